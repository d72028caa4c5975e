/*
 * Opens a web search for the tapped APK's file name. The name comes from the entry's packageName
 * field, which holds the file path, and goes to SearchUrl.buildSearchUrl. The resulting URL opens
 * in a new task via ACTION_VIEW.
 */
package velnonix.sysdisable;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import velnonix.commonfuncs.SearchUrl;

final class OpenUrlClickListener implements android.content.DialogInterface.OnClickListener{

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        String s = m_parent.m_appInfo.packageName;
        // Keeps the text after the last "/": "/system/app/Foo/Foo.apk" becomes "Foo.apk". With no
        // "/", lastIndexOf gives -1, so the whole string is kept.
        s = s.substring(s.lastIndexOf("/") + 1);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(SearchUrl.buildSearchUrl(s)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        m_parent.m_activity.startActivity(intent);
    }  
        
    final ApkItemClickListener m_parent;

    OpenUrlClickListener(ApkItemClickListener apkitemclicklistener)
    {
        m_parent = apkitemclicklistener;
    }
}
