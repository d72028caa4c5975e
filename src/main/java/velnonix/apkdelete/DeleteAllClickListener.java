/*
 * Handles the delete-all button by asking for confirmation first; only the dialog's positive
 * button, through DeleteAllConfirmListener, starts deleting, so dismissing the dialog deletes
 * nothing.
 */
package velnonix.apkdelete;

import android.view.View;

import velnonix.commonfuncs.MessageDialog;

import zsj.android.uninstall.vip2.R;

final class DeleteAllClickListener implements android.view.View.OnClickListener
{

	final ActivityMain activity;

	DeleteAllClickListener(ActivityMain activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		MessageDialog messagedialog = new MessageDialog(view.getContext());
		messagedialog.setMessage(R.string.s55);
		messagedialog.setPositiveButton(R.string.s33, new DeleteAllConfirmListener(this));
		messagedialog.show();
	}
}
