/*
 * Runs on the main looper and owns the progress dialog and the counters for one scan or delete
 * pass. Message 0 resets everything and shows a new dialog; 1 counts a scanned or deleted file; 2
 * adds a found JunkFile; 3 removes a deleted one; 100 and 101 show the scan or delete summary.
 * Each worker sends 0 first, because 0 creates the dialog that 1, 100 and 101 update.
 */
package velnonix.junkdelete;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;

import java.util.Collections;

import app.dialog.CustomDialog;

import velnonix.commonfuncs.MessageDialog;
import velnonix.commonfuncs.Throttle;

import zsj.android.uninstall.vip2.R;

final class ProgressHandler extends Handler {
	final ActivityMain activity;

	private CustomDialog progressDialog;

	private int scannedCount;
	private int junkCount;
	private int deletedCount;
	private long junkSize;
	private long deletedSize;
	private String sizeText;
	private String deletedSizeText;

	ProgressHandler(ActivityMain activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	public final void handleMessage(Message msg) { // 处理来自handler的消息
		super.handleMessage(msg);
		switch (msg.what) {
		default:
			break;
		case 0: // 初始化
			// A new dialog on every pass; the reference to the previous one is replaced.
			progressDialog = new MessageDialog(activity).setMessage("").create();
			// Outside touches cannot close it while work is running; 100 or 101 lift this.
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog
					.setOnCancelListener(new CancelCleanListener(this));
			progressDialog.show();
			// Clearing the list here means a scan rebuilds it from scratch.
			activity.junkItems.clear();
			activity.adapter.notifyDataSetChanged();
			deletedCount = 0;
			junkCount = 0;
			scannedCount = 0;
			deletedSize = junkSize = 0;
			break;

		case 1: // 已扫描+1
			scannedCount++;
			// The counter rises on every message, but the text changes only when Throttle.allow()
			// returns true and the dialog is still showing.
			if (Throttle.allow() && progressDialog != null
					&& progressDialog.isShowing()) {
				progressDialog
						.setMessage(String.format(activity.getResources()
								.getString(R.string.s70), scannedCount));
			}
			break;

		case 2: // 发现垃圾文件,+1
			JunkFile file = (JunkFile) msg.obj;
			activity.junkItems.add(file);
			// Re-sorting after each add keeps the largest first, at the cost of a full sort per
			// find.
			Collections.sort(activity.junkItems);
			activity.adapter.notifyDataSetChanged();
			junkCount++;
			junkSize += file.size;
			break;

		case 3: // 已删除,+1
			JunkFile dir = (JunkFile) msg.obj;
			// Removal is by identity; an absent item leaves the list unchanged but is still
			// counted.
			activity.junkItems.remove(dir);
			activity.adapter.notifyDataSetChanged();
			deletedCount++;
			// Adds the size measured at scan time; nothing is measured again after deletion.
			deletedSize += dir.size;
			break;

		case 100: // 扫描完毕，流程结束
			if (progressDialog != null && progressDialog.isShowing()) {
				// e.g. junkCount 3 and junkSize 1536 bytes fill s71 with 3 and Formatter's text
				// for 1536 bytes.
				sizeText = Formatter.formatFileSize(
						activity.getApplicationContext(), junkSize);

				progressDialog
						.setMessage(String.format(activity.getResources()
								.getString(R.string.s71), junkCount, sizeText));
				progressDialog.setCanceledOnTouchOutside(true);
			}
			break;
		case 101: // 删除完毕，流程结束
			// A cancelled or never-created dialog gets no summary, and the counts are simply kept
			// until the next 0.
			if (progressDialog != null && progressDialog.isShowing()) {
				deletedSizeText = Formatter.formatFileSize(activity
						.getApplicationContext(), deletedSize);
				progressDialog
						.setMessage(String.format(activity.getResources()
								.getString(R.string.s71), deletedCount,
								deletedSizeText));
				progressDialog.setCanceledOnTouchOutside(true);
			}
			break;
		}
	}
}
