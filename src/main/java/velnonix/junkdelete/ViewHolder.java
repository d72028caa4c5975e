/*
 * Keeps one row's four views so JunkAdapter.getView skips findViewById when a row view is reused.
 */
package velnonix.junkdelete;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	final JunkAdapter adapter;

	ViewHolder(JunkAdapter adapter) {
		this.adapter = adapter;
	}

	TextView labelName;
	TextView pathView;
	TextView sizeView;
	ImageView icon;
}
