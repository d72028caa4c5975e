package velnonix.apkdelete;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views of one list entry. The byte argument is ignored.
 */
final class ViewHolder
{

	final ApkAdapter adapter;
	ImageView icon;
	TextView label;
	TextView version;
	TextView size;
	TextView path;

	private ViewHolder(ApkAdapter apkadapter)
	{
		this.adapter = apkadapter;
	}

	ViewHolder(ApkAdapter apkadapter, byte unused)
	{
		this(apkadapter);
	}
}
