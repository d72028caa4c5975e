package velnonix.app2sd;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views of one list entry. The byte argument is ignored.
 */
final class EntryViewHolder {
	final AppListAdapter adapter;
	ImageView icon;
	TextView label;
	TextView notes;
	TextView size;

	EntryViewHolder(AppListAdapter adapter, byte unused) {
		this.adapter = adapter;
	}
}
