/*
 * Plain holder with no logic: three view fields for a process row, filled in by its owner, plus a
 * fixed reference to the ProcessListAdapter.
 */
package velnonix.task;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views of one process entry.
 */
final class ProcessViewHolder {
    final ProcessListAdapter adapter;
    ImageView iconView;
    TextView labelView;
    TextView notesView;

    ProcessViewHolder(ProcessListAdapter adapter) {
        this.adapter = adapter;
    }
}
