/*
 * Opens the system uninstall screen for the selected app, using the package name held in label. It
 * uses startActivity rather than asking for a result, so ActivityMain.onResume, not
 * onActivityResult, refreshes the list afterwards.
 */
package velnonix.sysuninstall;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UninstallListener implements DialogInterface.OnClickListener {
    final ActivityMain activity;

    UninstallListener(final ActivityMain activity1) {
        activity = activity1;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        String packageURI = "package:" + ActivityMain.selectedApp.label;
        Intent uninstallIntent = new Intent();
        uninstallIntent.setAction(Intent.ACTION_DELETE);
        uninstallIntent.setData(Uri.parse(packageURI));
        activity.startActivity(uninstallIntent);
    }
}
