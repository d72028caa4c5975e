/*
 * Binds apkList entries to list rows, reading straight from the list it was given, so additions
 * and removals show once notifyDataSetChanged is called. Rows are recycled: a new row is inflated
 * once and its child views are cached in a ViewHolder tag, which reused rows read back.
 */
package velnonix.apkdelete;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zsj.android.uninstall.vip2.R;

public final class ApkAdapter extends BaseAdapter
{

	List items;

	public ApkAdapter(List list)
	{
		// The list passed in is shared, not copied.
		items = list;
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int i)
	{
		return items.get(i);
	}

	public final long getItemId(int i)
	{
		// Every row reports id 0, so ids cannot tell entries apart.
		return 0L;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		ViewHolder viewholder = new ViewHolder(this);
		if (view == null)
		{
			// With a null parent the row is not attached here; the ListView attaches it itself.
			view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.apk_clean_main_entry, null);
			viewholder.icon = (ImageView) view.findViewById(R.id.apk_clean_main_entry_icon);
			viewholder.label = (TextView) view.findViewById(R.id.apk_clean_main_entry_labelname);
			viewholder.version = (TextView) view.findViewById(R.id.apk_clean_main_entry_version);
			viewholder.size = (TextView) view.findViewById(R.id.apk_clean_main_entry_size);
			viewholder.path = (TextView) view.findViewById(R.id.apk_clean_main_entry_path);
			view.setTag(viewholder);
		} else
		{
			viewholder = (ViewHolder) view.getTag();
		}
		ApkInfo apkinfo = (ApkInfo) items.get(i);
		viewholder.icon.setImageBitmap(apkinfo.icon);
		viewholder.label.setText(apkinfo.path + " " + apkinfo.version);
		viewholder.version.setText(apkinfo.date);
		viewholder.size.setText(apkinfo.sizeText);
		viewholder.path.setText(apkinfo.packageName);
		return view;
	}
}
