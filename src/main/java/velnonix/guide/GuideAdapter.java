/*
 * Feeds the guide's ListView seven rows, one per step string, each drawn as a new centered
 * TextView; rows are identified only by position.
 */
package velnonix.guide;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zsj.android.uninstall.vip2.R;

final class GuideAdapter extends BaseAdapter {
	/**
	 * Array order fixes the step numbering: index 0 becomes case 1 in
	 * MainActivityGuideOfAppFreeze.onItemClick, and so on up to index 6 and case 7.
	 */
	int[] resIds = new int[] { R.string.s87, R.string.s88, R.string.s89,
			R.string.s90, R.string.s91, R.string.s92, R.string.s93 };

	public final int getCount() {
		return resIds.length;
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call builds a new view.
		TextView textView = new TextView(parent.getContext());
		// setPadding takes pixels and setTextSize(float) takes sp, so rows get 40 px above and
		// below and 20 sp text.
		textView.setPadding(0, 40, 0, 40);
		textView.setTextSize(20);
		textView.setGravity(Gravity.CENTER);
		textView.setText(resIds[position]);
		return textView;
	}
}
