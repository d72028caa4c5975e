/*
 * Removes the selected app's APK through ShellUtils, then reloads and refilters the list; it
 * relies on a tap having set ActivityMain.selectedApp.
 */
package velnonix.sysuninstall;

import android.content.DialogInterface;

import velnonix.commonfuncs.ShellUtils;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ActivityMain activity;

    DeleteConfirmListener(final ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        ShellUtils.removeApk(ActivityMain.selectedApp.packageName);
        activity.loadPackages();
        activity.filterApps();
    }
}
