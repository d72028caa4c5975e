/*
 * Delete-all button: asks for confirmation in a MessageDialog. Only its positive button, through
 * DeleteAllConfirmListener, starts deletion; the activity is kept so that listener can reach it.
 */
package velnonix.junkdelete;

import android.view.View;

import velnonix.commonfuncs.MessageDialog;

import zsj.android.uninstall.vip2.R;

final class DeleteAllClickListener implements android.view.View.OnClickListener {
	final ActivityMain activity;

	DeleteAllClickListener(ActivityMain activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		MessageDialog dialog = new MessageDialog(v.getContext());
		dialog.setTitle(R.string.s55);
		dialog.setPositiveButton(R.string.s33, new DeleteAllConfirmListener(this));
		dialog.show();
	}
}
