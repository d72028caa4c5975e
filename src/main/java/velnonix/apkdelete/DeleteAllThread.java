package velnonix.apkdelete;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import velnonix.commonfuncs.FileUtils;

final class DeleteAllThread extends Thread
{

	final DeleteAllConfirmListener listener;

	DeleteAllThread(DeleteAllConfirmListener deleteallconfirmlistener)
	{
		listener = deleteallconfirmlistener;
	}

	/**
	 * Does nothing at all unless external storage is mounted, not even opening the dialog.
	 */
	public final void run()
	{
		ActivityMain activitymain = listener.parent.activity;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			activitymain.stopped = false;
			// Works on a copy, because message 3 removes items from apkList on the main thread
			// during this loop. It is taken before message 0, which empties apkList.
			List list = new ArrayList();
			list.addAll(activitymain.apkList);
			activitymain.handler.sendEmptyMessage(0);
			// For each item: delete the path, post a tick (1), then post its removal (3). Code 101
			// is sent at the end to show the totals.
			for (Object item : list)
			{
				ApkInfo apkinfo = (ApkInfo) item;
				FileUtils.deleteRecursive(new File(apkinfo.packageName));
				activitymain.handler.sendEmptyMessage(1);
				activitymain.handler.sendMessage(activitymain.handler.obtainMessage(3, apkinfo));
			}

			activitymain.handler.sendEmptyMessage(101);
		}
	}
}
