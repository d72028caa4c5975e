/*
 * Handles a tap on a .bak row with a dialog whose only action is restore. The tapped entry and the
 * activity are kept in fields, which BakRestoreClickListener reads when its button is pressed.
 */
package velnonix.sysdisable;

import android.view.View;
import android.widget.AdapterView;

import velnonix.commonfuncs.MessageDialog;
import zsj.android.uninstall.vip2.R;

final class BakItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i,
            long l)
    {
        // One instance serves the whole list, so these fields always hold the latest tap.
        m_activity = (ActivityMain)view.getContext();
        m_appInfo = (AppInfo)adapterview.getItemAtPosition(i);
        MessageDialog messagedialog = new MessageDialog(m_activity);
        messagedialog.setTitle(m_appInfo.path);
        messagedialog.appendMessage(m_appInfo.label).appendMessage(m_appInfo.packageName).appendMessage(m_appInfo.description).appendMessage(m_appInfo.notesText);
        messagedialog.setPositiveButton(R.string.s22, new BakRestoreClickListener(this));
        messagedialog.show();
    } 

    AppInfo m_appInfo;
    ActivityMain m_activity;
}
