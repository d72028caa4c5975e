/*
 * Click handler that clears the activity's internalMode flag before calling loadApps, so the
 * reload already reads the new flag.
 */
package velnonix.app2sd;

import android.view.View;

final class ExternalButtonListener implements View.OnClickListener {
	final ActivityMain activity;

	ExternalButtonListener(ActivityMain context) {
		this.activity = context;
	}

	/**
	 * Switches to the SD card listing and reloads it at once.
	 */
	public final void onClick(View v) {
		activity.internalMode = false;
		activity.loadApps();
	}
}
