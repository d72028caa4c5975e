/*
 * Switches to the APK tab. showApk is set first because all three calls that follow branch on it.
 */
package velnonix.sysdisable;

import android.view.View;

final class ApkTabClickListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View view)
    {
        activity.showApk = true;
        activity.updateListVisibility();
        activity.reloadApps();
        activity.applyFilter();
    }

    final ActivityMain activity;

    ApkTabClickListener(ActivityMain mainclass)
    {
        activity = mainclass;
    }
}
