/*
 * Grid adapter over a raw list of ToolEntry objects, which ToolBoxActivity replaces with the
 * output of ToolEntry.buildEntries; each cell shows an entry's icon and title resources, and
 * getEntry gives the click handler the entry at a grid position.
 */
package velnonix.toolbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zsj.android.uninstall.vip2.R;

final class ToolAdapter extends BaseAdapter {

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ToolEntry entry = (ToolEntry) items.get(position);
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View layout = inflater.inflate(R.layout.toolbox_main_entry, null);
		ImageView imageview = (ImageView) layout
				.findViewById(R.id.toolbox_main_entry_imageButton);
		
		TextView textview = (TextView) layout
				.findViewById(R.id.toolbox_main_entry_textview);
		imageview.setImageResource(entry.iconRes);
		textview.setText(entry.titleRes);
		return layout;
	}

	public final ToolEntry getEntry(int i) {
		// Positions outside items throw, as List.get does; callers pass grid positions.
		return (ToolEntry) items.get(i);
	}

	ToolAdapter() {
		// Starts empty, so getCount is 0 until items is assigned.
		items = new ArrayList();
	}

	List items;
}
