/*
 * Handles a tap on an APK row by opening a dialog with the entry's stored fields. The tapped entry
 * and the activity are stored in fields, and the dialog's button listeners read them through their
 * parent reference when pressed. Updated system apps get an uninstall button and all others a
 * backup button; every dialog also gets a web-search button.
 */
package velnonix.sysdisable;

import android.view.View;
import android.widget.AdapterView;

import velnonix.commonfuncs.MessageDialog;
import zsj.android.uninstall.vip2.R;

final class ApkItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i,
            long l) {
        // One instance serves the whole list, so these fields are overwritten on every tap. Button
        // listeners therefore act on the most recently tapped entry.
        m_activity = (ActivityMain)view.getContext();
        m_appInfo = (AppInfo)adapterview.getItemAtPosition(i);
        MessageDialog messagedialog = new MessageDialog(view.getContext());
        messagedialog.setTitle(m_appInfo.path);
        messagedialog.appendMessage(m_appInfo.label).appendMessage(m_appInfo.packageName).appendMessage(m_appInfo.description).appendMessage(m_appInfo.notesText);
        if(m_appInfo.isUpdatedSystemApp())
            messagedialog.setPositiveButton(R.string.s97, new UninstallClickListener(this));
        else
            messagedialog.setPositiveButton(R.string.s23, new BackupClickListener(this));
        messagedialog.setNegativeButton(R.string.s24, new OpenUrlClickListener(this));
        messagedialog.show();
    }

    AppInfo m_appInfo;
    ActivityMain m_activity;
}
