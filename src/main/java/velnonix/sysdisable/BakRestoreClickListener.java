/*
 * Restores the backup for the entry last tapped in the .bak list by passing its packageName, which
 * holds the file path, to ShellUtils.restoreApk. The result decides between refreshing the list
 * and leaving for another screen.
 */
package velnonix.sysdisable;

import android.content.DialogInterface;
import android.content.Intent;

import velnonix.commonfuncs.ShellUtils;

final class BakRestoreClickListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // On success the current tab is rescanned and refiltered. On failure the help screen
        // opens.
        if(ShellUtils.restoreApk(m_parent.m_appInfo.packageName))
        {
            m_parent.m_activity.reloadApps();
            m_parent.m_activity.applyFilter();
        } else
        {
            // The target activity is named by a class-name string. FLAG_ACTIVITY_NEW_TASK starts
            // it in a new task.
            Intent intent = new Intent();
            intent.setClassName(m_parent.m_activity, "velnonix.help.ActivityMain");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            m_parent.m_activity.startActivity(intent);
        }
    }

    final BakItemClickListener m_parent;

    BakRestoreClickListener(BakItemClickListener bakitemclicklistener)
    {
        m_parent = bakitemclicklistener;
    }
}
