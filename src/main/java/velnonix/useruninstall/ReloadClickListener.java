/*
 * Sort-button handler that calls AppHelper.cycleMode(0, 1), then reloads, re-sorts and refilters
 * the activity's list.
 */
package velnonix.useruninstall;

import android.view.View;

import velnonix.commonfuncs.AppHelper;

final class ReloadClickListener implements View.OnClickListener {

	final ActivityMain activity;

	ReloadClickListener(ActivityMain mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onClick(View v) {
		AppHelper.cycleMode(0, 1);
		activity.loadUserApps();
		activity.applyFilter();
	}
}
