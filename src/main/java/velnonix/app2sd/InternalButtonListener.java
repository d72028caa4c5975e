/*
 * Switches the app2sd screen to /data/app packages by setting internalMode on the activity and
 * reloading its list.
 */
package velnonix.app2sd;

import android.view.View;

final class InternalButtonListener implements View.OnClickListener {
	final ActivityMain activity;

	InternalButtonListener(ActivityMain context) {
		this.activity = context;
	}

	public final void onClick(View v) {
		activity.internalMode = true;
		activity.loadApps();
	}
}
