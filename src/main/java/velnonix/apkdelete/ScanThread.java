/*
 * First scan after onCreate: clears stopped, opens the dialog with message 0, walks external
 * storage when mounted and always finishes with message 100.
 */
package velnonix.apkdelete;

import android.os.Environment;

final class ScanThread extends Thread
{

	final ActivityMain activity;

	ScanThread(ActivityMain activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		activity.stopped = false;
		activity.handler.sendEmptyMessage(0);
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			activity.scanDirectory(Environment.getExternalStorageDirectory());
		}
		activity.handler.sendEmptyMessage(100);
	}
}
