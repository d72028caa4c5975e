package velnonix.junkdelete;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import velnonix.commonfuncs.FileUtils;

final class DeleteAllThread extends Thread {
	final DeleteAllConfirmListener parentListener;

	DeleteAllThread(DeleteAllConfirmListener parentListener) {
		this.parentListener = parentListener;
	}

	public final void run() {
		ActivityMain activity = parentListener.parentListener.activity;
		// If storage is not mounted, nothing is sent, not even message 101.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			activity.cancelled = false;
			
			// Iterate a copy, because the handler removes items from junkItems on the main thread
			// during this loop. It is taken before message 0, which empties junkItems.
			List list = new ArrayList();
			list.addAll(activity.junkItems);
			activity.handler.sendEmptyMessage(0); // 清理初始化
			// For each item: delete it, send 1, then send 3 with that item so its size is added to
			// the deleted total.
			for (Object item : list) {
				JunkFile dir = (JunkFile) item;
				FileUtils.deleteRecursive(new File(dir.path));
				
				activity.handler.sendEmptyMessage(1);//删除统计, +1
				activity.handler.sendMessage(activity.handler.obtainMessage(3, dir));
			}

			activity.handler.sendEmptyMessage(101);
		}
	}
}
