/*
 * Scan started from onCreate, with the same steps as RescanThread. It resets cancelled, sends 0,
 * walks external storage when mounted, and ends with message 100 even when nothing was scanned.
 */
package velnonix.junkdelete;

import android.os.Environment;

final class ScanThread extends Thread {

	final ActivityMain activity;

	ScanThread(ActivityMain activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.cancelled = false;
		activity.handler.sendEmptyMessage(0); // 扫描初始化
		
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			activity.scanDirectory(Environment
					.getExternalStorageDirectory());
		}
		activity.handler.sendEmptyMessage(100); // 发送消息给handler,提示扫描结束
	}
}
