/*
 * Renders the list it was given at construction. It keeps that reference, so changes ActivityMain
 * makes to the list contents appear after notifyDataSetChanged. Each row shows the icon, the shown
 * name in its category color, the version plus update suffix, dataDir in the size field, and a
 * category header.
 */
package velnonix.sysdisable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import velnonix.appcategory.AppCategory;
import zsj.android.uninstall.vip2.R;

final class AppListAdapter extends BaseAdapter {

    private List items;
    
    public AppListAdapter(List list)
    {
        items = list;
    }

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		// Every row reports id 0, so the adapter supplies no stable ids.
		return 0L;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		// When a view is recycled, this fresh holder is discarded in favour of the one stored in
		// the view's tag.
		ViewHolder viewHolder = new ViewHolder();
		AppInfo appInfo;
		// Rows are inflated and their child views looked up only once per new view. The holder
		// rides along in the view's tag.
		if(view == null){
			view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.romdiy_main_entry, null);
			viewHolder.category = (TextView)view.findViewById(R.id.romdiy_main_entry_category_name);
			viewHolder.icon = (ImageView)view.findViewById(R.id.romdiy_main_entry_icon);
			viewHolder.label = (TextView)view.findViewById(R.id.romdiy_main_entry_labelname);
			viewHolder.notes = (TextView)view.findViewById(R.id.romdiy_main_entry_notes);
			viewHolder.size = (TextView)view.findViewById(R.id.romdiy_main_entry_size);
			view.setTag(viewHolder);
		} else
		{
			viewHolder = (ViewHolder)view.getTag();
		}
		appInfo = (AppInfo)items.get(i);
		viewHolder.icon.setImageBitmap(appInfo.icon);
		viewHolder.label.setTextColor(AppCategory.getCategoryColor(appInfo.label));
		viewHolder.label.setText(appInfo.path);
		viewHolder.notes.setText(appInfo.version + " " + appInfo.getUpdateSuffix());
		viewHolder.size.setText(appInfo.dataDir);
		viewHolder.category.setText(appInfo.categoryName);
		// Show the category header only on the first entry of each category
		if(i == 0){
			viewHolder.category.setVisibility(View.VISIBLE);
		} else
		{
			// This relies on the list being sorted by category, so each category forms one run.
			// For category indexes 3,3,1, the header shows on rows 0 and 2. The GONE branch
			// matters because a recycled view may still have the header visible.
			AppInfo previous = (AppInfo)getItem(i - 1);
			if(AppCategory.getCategoryIndex(appInfo.label) != AppCategory.getCategoryIndex(previous.label))
				viewHolder.category.setVisibility(View.VISIBLE);
			else
				viewHolder.category.setVisibility(View.GONE);
		}
		return view;
	}

}
