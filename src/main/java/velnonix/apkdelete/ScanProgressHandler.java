/*
 * Applies, on the main thread, the messages the scan and delete threads post: 0 opens a progress
 * dialog and resets the list and counters, 1 counts a visited entry, 2 adds a found file, 3
 * removes a deleted one, and 100 or 101 turns the dialog into a scan or delete summary. The
 * counters therefore cover only the run begun by the latest message 0.
 */
package velnonix.apkdelete;

import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;

import java.util.Collections;

import app.dialog.CustomDialog;
import velnonix.commonfuncs.MessageDialog;
import velnonix.commonfuncs.Throttle;

import zsj.android.uninstall.vip2.R;

final class ScanProgressHandler implements Handler.Callback
{

	private long totalSize;
	private long deletedSize;
	private int scannedCount;
	private int apkCount;
	private int deletedCount;
	private String totalSizeText;
	private String deletedSizeText;
	/**
	 * Replaced on every message 0; the null and isShowing checks skip updates once the dialog is
	 * gone or cancelled.
	 */
	private CustomDialog progressDialog = null;
	final ActivityMain activity;

	ScanProgressHandler(ActivityMain activity)
	{
		this.activity = activity;
	}

	public final boolean handleMessage(Message message)
	{

		switch (message.what)
		{
		case 0:
			progressDialog = new MessageDialog(activity).setMessage("").create();
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new ScanCancelListener(this));
			progressDialog.show();
			activity.apkList.clear();
			activity.adapter.notifyDataSetChanged();
			deletedCount = 0;
			apkCount = 0;
			scannedCount = 0;
			deletedSize = 0L;
			totalSize = 0L;
			break;
		case 1:
			scannedCount++;
			// Throttle limits how often the text is rebuilt; scannedCount still rises on every
			// message.
			if (Throttle.allow() && progressDialog != null && progressDialog.isShowing())
			{
				progressDialog.setMessage(String.format(activity.getResources().getString(R.string.s70), scannedCount));
			}
			break;
		case 2:
		{
			ApkInfo apkinfo = (ApkInfo) message.obj;
			activity.apkList.add(apkinfo);
			// The whole list is re-sorted on each add so it stays ordered by size, largest first.
			Collections.sort(activity.apkList);
			activity.adapter.notifyDataSetChanged();
			apkCount++;
			totalSize = totalSize + apkinfo.fileSize;
			break;
		}
		case 100:
			// A cancelled dialog is not showing, so a stopped scan ends without a summary.
			if (progressDialog != null && progressDialog.isShowing())
			{
				totalSizeText = Formatter.formatFileSize(activity.getApplicationContext(), totalSize);
				progressDialog.setMessage(String.format(activity.getResources().getString(R.string.s71), apkCount, totalSizeText));
				progressDialog.setCanceledOnTouchOutside(true);
			}
			break;
		case 101:
			if (progressDialog != null && progressDialog.isShowing())
			{
				deletedSizeText = Formatter.formatFileSize(activity.getApplicationContext(), deletedSize);
				progressDialog.setMessage(String.format(activity.getResources().getString(R.string.s71), deletedCount, deletedSizeText));
				progressDialog.setCanceledOnTouchOutside(true);
			}
			break;
		case 3:
		{
			ApkInfo apkinfo = (ApkInfo) message.obj;
			activity.apkList.remove(apkinfo);
			activity.adapter.notifyDataSetChanged();
			deletedCount++;
			deletedSize = deletedSize + apkinfo.fileSize;
			break;
		}
		}

		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
}
