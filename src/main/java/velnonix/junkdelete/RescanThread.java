/*
 * Runs a fresh scan on demand. It clears cancelled, sends 0 to reset the list and counters, walks
 * external storage from its root when mounted, and then sends 100.
 */
package velnonix.junkdelete;

import android.os.Environment;

final class RescanThread extends Thread {
	final RescanClickListener rescanListener;

	RescanThread(RescanClickListener rescanListener) {
		this.rescanListener = rescanListener;
	}

	public final void run() {
		ActivityMain activity = rescanListener.activity;
		// Cleared first so an earlier cancel does not stop this scan at its first directory.
		activity.cancelled = false;
		
		activity.handler.sendEmptyMessage(0); // 扫描初始化
		
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			activity.scanDirectory(Environment.getExternalStorageDirectory());
		}
		// Sent whether the storage was mounted, scanned fully or cancelled, so a showing dialog
		// always gets its summary.
		activity.handler.sendEmptyMessage(100); // 指示扫描结束
	}
}
