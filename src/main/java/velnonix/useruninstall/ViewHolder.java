/*
 * Holds one list row's child views, stored as that row's tag so a recycled row needs no
 * findViewById lookups.
 */
package velnonix.useruninstall;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {

	final PackageListAdapter adapter;
	ImageView icon;
	TextView labelView;
	TextView notesView;
	ImageView selectIcon;
	TextView sizeView;

	ViewHolder(PackageListAdapter packagelistadapter) {
		adapter = packagelistadapter;
	}
}
