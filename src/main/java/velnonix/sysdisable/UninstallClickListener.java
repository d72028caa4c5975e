/*
 * Asks the system to uninstall the tapped entry's package. It builds a package URI from label,
 * which holds the package name, and starts ACTION_DELETE. It is attached only for updated system
 * apps.
 */
package velnonix.sysdisable;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UninstallClickListener implements android.content.DialogInterface.OnClickListener{

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // For example, "com.example.app" becomes "package:com.example.app".
        String s = "package:" + m_parent.m_appInfo.label;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DELETE);
        intent.setData(Uri.parse(s));
        m_parent.m_activity.startActivity(intent);
    }   
        
    final ApkItemClickListener m_parent;
        
    UninstallClickListener(ApkItemClickListener apkitemclicklistener)
    {
        m_parent = apkitemclicklistener;
    }

}
