/*
 * Binds the filtered system-app list to list rows and shows a category header above the first app
 * of each category. It reads the list it was given by reference, so its owner changes that list
 * and then calls notifyDataSetChanged.
 */
package velnonix.sysuninstall;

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
    /**
     * Same List object as ActivityMain.filteredApps; it is not copied.
     */
    private List items;

    public AppListAdapter(List data) {
        items = data;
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        AppViewHolder viewholder = new AppViewHolder(this);
        // A new row caches its views in an AppViewHolder stored as the view tag; a recycled row
        // reuses that holder.
        if (view == null) {
            view = LayoutInflater.from(viewgroup.getContext()).inflate(
                    R.layout.sysuninstall_main_entry, null);
            viewholder.categoryView = (TextView) view
                    .findViewById(R.id.sysuninstall_main_entry_category_name);
            viewholder.iconView = (ImageView) view
                    .findViewById(R.id.sysuninstall_main_entry_icon);
            viewholder.labelView = (TextView) view
                    .findViewById(R.id.sysuninstall_main_entry_labelname);
            viewholder.notesView = (TextView) view
                    .findViewById(R.id.sysuninstall_main_entry_notes);
            viewholder.sizeView = (TextView) view
                    .findViewById(R.id.sysuninstall_main_entry_size);
            view.setTag(viewholder);
        } else {
            viewholder = (AppViewHolder) view.getTag();
        }
        SystemAppInfo appInfo = (SystemAppInfo) items.get(i);
        viewholder.iconView.setImageBitmap(appInfo.icon);
        // The label color and the header decision both come from label, which holds the package
        // name, while the visible text is path, the shown name.
        viewholder.labelView.setTextColor(AppCategory.getCategoryColor(appInfo.label));
        viewholder.labelView.setText(appInfo.path);
        viewholder.notesView.setText(appInfo.version + appInfo.getUpdateLabel());
        viewholder.sizeView.setText(appInfo.dataDir);
        viewholder.categoryView.setText(appInfo.categoryName);
        // Show the category header only on the first entry of each category
        if (i == 0) {
            viewholder.categoryView.setVisibility(View.VISIBLE);
        } else {
            // Comparing with the previous row works only because the list is sorted by category
            // index first. For example, if rows 4 and 5 have indices 3 and 1, row 5 shows its
            // header; if both have 3, it hides it. Visibility is set in both branches because
            // recycled rows carry their previous state.
            SystemAppInfo appInfo2 = (SystemAppInfo) getItem(i - 1);
            if(AppCategory.getCategoryIndex(appInfo.label)!=AppCategory.getCategoryIndex(appInfo2.label)){
                viewholder.categoryView.setVisibility(View.VISIBLE);
            }else{
                viewholder.categoryView.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
