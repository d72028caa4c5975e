/*
 * Binds the shared FreezeEntry list to rows of the freeze screen, reusing row views through a
 * holder kept in the view tag. Each row shows the icon, the label with its version, and a status
 * note colored red when frozen and green otherwise.
 */
package velnonix.appfreeze;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zsj.android.uninstall.vip2.R;

final class FreezeListAdapter extends BaseAdapter {

	private List entries;

	public FreezeListAdapter(List entries) {
		this.entries = entries;
	}

	public final int getCount() {
		return entries.size();
	}

	public final Object getItem(int position) {
		return entries.get(position);
	}

	public final long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// For a recycled row this fresh holder is discarded in favor of the tagged one.
		EntryViewHolder holder = new EntryViewHolder(this);

		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.app_freeze_main_entry, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.app_freeze_main_entry_icon);

			holder.label = (TextView) convertView
					.findViewById(R.id.app_freeze_main_entry_labelname);

			holder.note = (TextView) convertView
					.findViewById(R.id.app_freeze_main_entry_note);
			convertView.setTag(holder);
		} else {
			holder = (EntryViewHolder) convertView.getTag();
		}

		FreezeEntry entry = (FreezeEntry) entries.get(position);

		holder.icon.setImageBitmap(entry.icon);
		holder.label.setText(entry.label + " " + entry.version);
		holder.note.setText(entry.getStatusTextRes());

		// Both branches set a color because a recycled row would otherwise keep the color of the
		// row it last showed.
		if (entry.frozen)
			holder.note.setTextColor(Color.RED);
		else
			holder.note.setTextColor(Color.GREEN);

		return convertView;
	}
}
