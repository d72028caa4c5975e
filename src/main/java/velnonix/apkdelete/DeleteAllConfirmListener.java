/*
 * Confirmation callback that starts a DeleteAllThread and stores it in the activity's
 * deleteThread; each confirmation starts a fresh thread.
 */
package velnonix.apkdelete;

import android.content.DialogInterface;

final class DeleteAllConfirmListener implements DialogInterface.OnClickListener
{

	final DeleteAllClickListener parent;

	DeleteAllConfirmListener(DeleteAllClickListener deleteallclicklistener)
	{
		parent = deleteallclicklistener;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		parent.activity.deleteThread = new DeleteAllThread(this);
		parent.activity.deleteThread.start();
	}
}
