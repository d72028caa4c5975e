/*
 * Switches to the .bak tab. showApk is set first because the three calls that follow branch on it.
 */
package velnonix.sysdisable;

import android.view.View;

final class BakTabClickListener implements android.view.View.OnClickListener {
    final ActivityMain activity;
    
    BakTabClickListener(ActivityMain activitymain)
    {
        activity = activitymain;
    }
    
	@Override
	public final void onClick(View view) {
		activity.showApk = false;
		activity.updateListVisibility();
		activity.reloadApps();
		activity.applyFilter();
	}

}
