/*
 * Reruns the storage scan on a worker thread, bracketed by message 0 and message 100.
 */
package velnonix.apkdelete;

import android.os.Environment;

final class RefreshThread extends Thread
{

	final RefreshClickListener listener;

	RefreshThread(RefreshClickListener refreshclicklistener)
	{
		listener = refreshclicklistener;
	}

	public final void run()
	{
		ActivityMain activitymain = listener.activity;
		activitymain.stopped = false;
		activitymain.handler.sendEmptyMessage(0);
		// Message 0 is sent even when storage is not mounted, so the dialog then ends on a summary
		// of 0 files and 0 bytes.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			activitymain.scanDirectory(Environment.getExternalStorageDirectory());
		activitymain.handler.sendEmptyMessage(100);
	}
}
