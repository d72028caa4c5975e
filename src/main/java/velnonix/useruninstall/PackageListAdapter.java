/*
 * Feeds a ListView from the list it is given, which the activity shares as visibleApps, drawing
 * each entry as a row with a check image, an icon and three text fields. getView inflates a row
 * only when no recycled view is passed, and stores the row's child views in a ViewHolder set as
 * its tag; a reused row takes its holder back from the tag. The check image follows the entry's
 * selected flag, so after a toggle the caller must call notifyDataSetChanged to redraw.
 */
package velnonix.useruninstall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zsj.android.uninstall.vip2.R;

final class PackageListAdapter extends BaseAdapter {

	private List<AppInfo> list;

	public PackageListAdapter(List<AppInfo> apps) {
		list = apps;
	}

	@Override
	public final int getCount() {
		return list.size();
	}

	@Override
	public final Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every item reports id 0, so rows are told apart only by position.
		return 0;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ViewHolder holder = new ViewHolder(this);
		final AppInfo app;
		if (view == null) {
			view = LayoutInflater.from(viewgroup.getContext()).inflate(
					R.layout.quickuninstall_main_mode_list_entry, null);

			holder.selectIcon = ((ImageView) view
					.findViewById(R.id.quickuninstall_main_mode_list_entry_icon_select));
			holder.icon = ((ImageView) view
					.findViewById(R.id.quickuninstall_main_mode_list_entry_icon));
			holder.labelView = ((TextView) view
					.findViewById(R.id.quickuninstall_main_mode_list_entry_labelname));
			holder.notesView = (TextView) view
					.findViewById(R.id.quickuninstall_main_mode_list_entry_notes);
			holder.sizeView = (TextView) view
					.findViewById(R.id.quickuninstall_main_mode_list_entry_size);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		app = (AppInfo) list.get(i);
		if (app.selected) {
			holder.selectIcon
					.setImageResource(R.drawable.btn_check_on_holo_light);
		} else {
			holder.selectIcon
					.setImageResource(R.drawable.btn_check_off_holo_light);
		}

		holder.icon.setImageBitmap(app.icon);
		holder.labelView.setText(app.path);
		holder.notesView.setText(app.version);
		holder.sizeView.setText(app.dataDir);

		return view;

	}
}
