/*
 * Dialog button handler that hands one APK to the system installer. Here item.packageName is used
 * as the file path, and the APK cleaner test confirms this through the file's URI.
 */
package velnonix.apkdelete;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class InstallItemListener implements DialogInterface.OnClickListener
{

	final ActivityMain activity;
	private final ApkInfo item;

	InstallItemListener(ActivityMain activitymain, ApkInfo apkInfo)
	{
		this.activity = activitymain;
		item = apkInfo;
	}

	/**
	 * Opens the file behind the item with the package installer.
	 */
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// setDataAndType sets both values at once; the APK MIME type lets the installer claim the
		// view intent.
		intent.setDataAndType(Uri.fromFile(new File(item.packageName)), "application/vnd.android.package-archive");
		activity.startActivity(intent);
	}
}
