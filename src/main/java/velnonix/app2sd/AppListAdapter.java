/*
 * Binds the list of AppEntry objects to rows of the app2sd screen. The list is shared with the
 * activity, so callers change it in place and then call notifyDataSetChanged. getView reuses row
 * views through a holder stored as the view tag.
 */
package velnonix.app2sd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zsj.android.uninstall.vip2.R;

final class AppListAdapter extends BaseAdapter {
	private List entries;

	public AppListAdapter(List entries) {
		this.entries = entries;
	}

	public final int getCount() {
		return this.entries.size();
	}

	public final Object getItem(int position) {
		return this.entries.get(position);
	}

	public final long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is built on every call, but for a recycled row it is replaced by the one
		// stored in the tag.
		EntryViewHolder holder = new EntryViewHolder(this);

		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.app2sd_main_entry, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.app2sd_main_entry_icon);
			holder.label = (TextView) convertView
					.findViewById(R.id.app2sd_main_entry_labelname);
			holder.notes = (TextView) convertView
					.findViewById(R.id.app2sd_main_entry_notes);
			holder.size = (TextView) convertView
					.findViewById(R.id.app2sd_main_entry_size);
			convertView.setTag(holder);
		} else {
			holder = (EntryViewHolder) convertView.getTag();
		}

		AppEntry entry = (AppEntry) this.entries.get(position);

		holder.icon.setImageBitmap(entry.icon);
		holder.label.setText(entry.label + " " + entry.version);

		holder.notes.setText(entry.getLocationTextRes());
		// dataDir holds the formatted APK size that AppInfoHolder computed, so this shows a size,
		// not a directory.
		holder.size.setText(entry.dataDir);

		return convertView;
	}
}
