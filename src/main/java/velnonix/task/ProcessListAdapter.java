/*
 * Binds the running-package list to rows that show an icon, a label and the service status. It
 * reads the static processes list by reference, so ActivityMain changes that list and then calls
 * notifyDataSetChanged.
 */
package velnonix.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zsj.android.uninstall.vip2.R;

final class ProcessListAdapter extends BaseAdapter {
    private List items;

    public ProcessListAdapter(List data) {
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
        // Every row reports id 0.
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        ProcessViewHolder viewholder = new ProcessViewHolder(this);
        // A new row caches its views in a ProcessViewHolder set as the view tag; a recycled row
        // reuses it.
        if (view == null) {
            view = LayoutInflater.from(viewgroup.getContext()).inflate(
                    R.layout.task_main_entry, null);
            viewholder.iconView = (ImageView) view.findViewById(R.id.task_main_entry_icon);
            viewholder.labelView = (TextView) view.findViewById(R.id.task_main_entry_labelname);
            viewholder.notesView = (TextView) view.findViewById(R.id.task_main_entry_notes);
            view.setTag(viewholder);
        } else {
            viewholder = (ProcessViewHolder) view.getTag();
        }
        ProcessEntry pe = (ProcessEntry) items.get(i);
        viewholder.iconView.setImageBitmap(pe.icon);
        // The label turns green or red from getStatusColor, and the notes line lists the running
        // services.
        viewholder.labelView.setTextColor(pe.getStatusColor());
        viewholder.labelView.setText(pe.label);
        viewholder.notesView.setText(pe.getStatusText(viewgroup.getContext()));
        return view;
    }
}
