/*
 * Draws each JunkFile from the shared list as a row with a fixed cache icon, its path, its
 * formatted size and its modification date. The list is held by reference, so count and rows
 * follow changes to activity.junkItems once notifyDataSetChanged runs. Inflated rows are reused
 * through a ViewHolder stored as the view's tag.
 */
package velnonix.junkdelete;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zsj.android.uninstall.vip2.R;

public final class JunkAdapter extends BaseAdapter {

	/**
	 * Same object as ActivityMain.junkItems, never copied here.
	 */
	List items;

	public JunkAdapter(List items) {
		this.items = items;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// Every item reports id 0, so rows are told apart only by position.
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A holder is made on every call, but it is kept only when a new row is inflated; on reuse
		// it is replaced by the tagged one.
		ViewHolder holder = new ViewHolder(this);
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.apk_clean_main_entry, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.apk_clean_main_entry_icon);
			holder.labelName = (TextView) convertView
					.findViewById(R.id.apk_clean_main_entry_labelname);
			holder.sizeView = (TextView) convertView
					.findViewById(R.id.apk_clean_main_entry_size);
			holder.pathView = (TextView) convertView
					.findViewById(R.id.apk_clean_main_entry_path);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		JunkFile file = (JunkFile) items.get(position);
		holder.icon.setImageResource(R.drawable.icon_cache);
		holder.labelName.setText(file.path);
		holder.sizeView.setText(file.sizeText);
		// The three text views receive path, size text and date text in that order; pathView holds
		// the date.
		holder.pathView.setText(file.dateText);
		return convertView;
	}

}
