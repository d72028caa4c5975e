package velnonix.apkdelete;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views of one list entry.
 */
final class ViewHolder
{

	final ApkAdapter adapter;
	ImageView icon;
	TextView label;
	TextView version;
	TextView size;
	TextView path;

	ViewHolder(ApkAdapter apkadapter)
	{
		this.adapter = apkadapter;
	}
}
