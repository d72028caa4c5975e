/*
 * Handles the uninstall button for system apps without updates. It first calls
 * ShellUtils.backupApk with the APK path, and opens the system uninstall screen for the package
 * name only when that returns true.
 */
package velnonix.sysuninstall;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import velnonix.commonfuncs.ShellUtils;

final class FallbackUninstallListener implements DialogInterface.OnClickListener {
    final ActivityMain activity;

    FallbackUninstallListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialoginterface, final int j) {
        boolean backedUp = ShellUtils.backupApk(ActivityMain.selectedApp.packageName);
        if (backedUp) {
            Intent intent = new Intent();
            String packageURI = "package:" + ActivityMain.selectedApp.label;
            intent.setAction(Intent.ACTION_DELETE);
            intent.setData(Uri.parse(packageURI));
            // Started for a result with request code 0 so that ActivityMain.onActivityResult runs
            // afterwards and finishes the removal.
            activity.startActivityForResult(intent, 0);
        } else {
            // Backup failed: show the help screen instead
            Intent intent2 = new Intent();
            // The help activity is named by a class string, so renaming that class breaks this
            // launch without a compile error.
            intent2.setClassName(activity, "velnonix.help.ActivityMain");
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent2);
        }
    }
}
