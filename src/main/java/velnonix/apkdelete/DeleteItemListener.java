/*
 * Positive-button action for one entry: deletes the file whose path ApkInfo holds in packageName,
 * then drops the entry from the list on the main thread.
 */
package velnonix.apkdelete;

import android.content.DialogInterface;

import java.io.File;

final class DeleteItemListener implements DialogInterface.OnClickListener
{

	final ActivityMain activity;
	private final ApkInfo item;

	DeleteItemListener(ActivityMain activitymain, ApkInfo apkInfo)
	{
		this.activity = activitymain;
		item = apkInfo;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		File file = new File(item.packageName);
		if (file.exists())
			file.delete();
		// Runs whether or not the file existed, so entries whose file is already gone also leave
		// the list.
		activity.apkList.remove(item);
		activity.adapter.notifyDataSetChanged();
	}
}
