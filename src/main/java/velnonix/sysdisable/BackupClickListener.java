/*
 * Dialog click handler that runs ShellUtils.backupApk for the app held by the parent
 * ApkItemClickListener, reaching the activity through that same parent, and branches on the
 * boolean result.
 */
package velnonix.sysdisable;

import android.content.DialogInterface;
import android.content.Intent;

import velnonix.commonfuncs.ShellUtils;

final class BackupClickListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // On success the current tab is rescanned and refiltered so the change shows in the list.
        if(ShellUtils.backupApk(m_parent.m_appInfo.packageName))
        {
            // reloadApps must run before applyFilter so that the filter works over the rescanned
            // list.
            m_parent.m_activity.reloadApps();
            m_parent.m_activity.applyFilter();
        } else
        {
            // On failure the help screen opens instead.
            Intent intent = new Intent();
            // The help activity is named by a string, so this class needs no compile-time
            // reference to it.
            intent.setClassName(m_parent.m_activity, "velnonix.help.ActivityMain");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            m_parent.m_activity.startActivity(intent);
        }
    }

    final ApkItemClickListener m_parent;

    BackupClickListener(ApkItemClickListener apkitemclicklistener)
    {
        m_parent = apkitemclicklistener;
    }
}
