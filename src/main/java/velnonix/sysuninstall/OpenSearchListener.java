/*
 * Opens a web search for the selected app's APK file name, or shows a short toast when no activity
 * can handle the link.
 */
package velnonix.sysuninstall;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import velnonix.commonfuncs.PackageUtils;
import velnonix.commonfuncs.SearchUrl;

import zsj.android.uninstall.vip2.R;

final class OpenSearchListener implements DialogInterface.OnClickListener {
    final ActivityMain activity;

    OpenSearchListener(final ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialoginterface, final int i) {
        String tmpPath = ActivityMain.selectedApp.packageName;
        // packageName holds the APK path, so this keeps only the part after the last slash:
        // "/system/app/Foo.apk" gives "Foo.apk". With no slash, lastIndexOf returns -1 and the
        // whole string is kept.
        tmpPath = tmpPath.substring(tmpPath.lastIndexOf("/") + 1);
        Intent searchinWeb = new Intent();
        searchinWeb.setAction(Intent.ACTION_VIEW);
        searchinWeb.setData(Uri.parse(SearchUrl.buildSearchUrl(tmpPath)));
        searchinWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking first avoids an ActivityNotFoundException from startActivity.
        if (PackageUtils.isIntentAvailable(activity, searchinWeb)) {
            activity.startActivity(searchinWeb);
        } else {
            Toast.makeText(activity, R.string.s61, Toast.LENGTH_SHORT).show();
        }
    }
}
