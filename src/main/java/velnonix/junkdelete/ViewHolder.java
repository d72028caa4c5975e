package velnonix.junkdelete;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	final JunkAdapter adapter;

	private ViewHolder(JunkAdapter adapter) {
		this.adapter = adapter;
	}

	TextView labelName;
	TextView pathView;
	TextView sizeView;
	ImageView icon;

	/**
	 * The byte argument is ignored.
	 */
	ViewHolder(JunkAdapter adapter, byte b) {
		this(adapter);
	}
}
