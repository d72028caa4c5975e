/*
 * Plain holder with no logic: three row view fields filled in by its owner, and a fixed reference
 * to the FreezeListAdapter.
 */
package velnonix.appfreeze;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views of one list entry.
 */
final class EntryViewHolder {
	final FreezeListAdapter adapter;
	ImageView icon;
	TextView label;
	TextView note;

	EntryViewHolder(FreezeListAdapter adapter) {
		this.adapter = adapter;
	}
}
