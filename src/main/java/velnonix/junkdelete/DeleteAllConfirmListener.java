/*
 * On confirm, starts a DeleteAllThread and stores it in activity.deleteThread. The thread reaches
 * the activity back through this listener's parentListener chain.
 */
package velnonix.junkdelete;

import android.content.DialogInterface;

final class DeleteAllConfirmListener implements DialogInterface.OnClickListener {
	final DeleteAllClickListener parentListener;

	DeleteAllConfirmListener(DeleteAllClickListener parentListener) {
		this.parentListener = parentListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		parentListener.activity.deleteThread = new DeleteAllThread(this);
		parentListener.activity.deleteThread.start();
	}
}
