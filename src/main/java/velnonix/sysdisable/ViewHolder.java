/*
 * Caches the five views of a row, found once per inflated row, so AppListAdapter.getView skips
 * findViewById when it reuses a row.
 */
package velnonix.sysdisable;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	public TextView category;
	ImageView icon;
	TextView label;
	TextView notes;
	TextView size;

	ViewHolder()
	{
	}

}
