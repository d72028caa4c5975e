/*
 * Confirm handler for restoring a package. It takes the package from the static
 * ActivityMain.selectedApp, which must be set before the click, and refreshes the list whatever
 * restoreApk returns.
 */
package velnonix.sysuninstall;

import android.content.DialogInterface;

import velnonix.commonfuncs.ShellUtils;

final class RestoreApkListener implements DialogInterface.OnClickListener {
    final ActivityMain activity;

    RestoreApkListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Calls restoreApk for the selected package, then reloads and refilters so the list shows
        // the result.
        ShellUtils.restoreApk(ActivityMain.selectedApp.packageName);
        activity.loadPackages();
        activity.filterApps();
    }
}
