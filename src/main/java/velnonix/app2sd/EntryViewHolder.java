/*
 * Plain holder with no logic: four row view fields filled in by its owner, plus a fixed reference
 * to the AppListAdapter passed in.
 */
package velnonix.app2sd;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views of one list entry.
 */
final class EntryViewHolder {
	final AppListAdapter adapter;
	ImageView icon;
	TextView label;
	TextView notes;
	TextView size;

	EntryViewHolder(AppListAdapter adapter) {
		this.adapter = adapter;
	}
}
