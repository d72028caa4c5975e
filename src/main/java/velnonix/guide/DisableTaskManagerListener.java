/*
 * Confirm handler for the third guide step: disables the task manager package through
 * ShellUtils.disablePackage, whichever dialog or button triggered it.
 */
package velnonix.guide;

import android.content.DialogInterface;

import velnonix.commonfuncs.ShellUtils;

final class DisableTaskManagerListener implements DialogInterface.OnClickListener {
	final MainActivityGuideOfAppFreeze freeze;

	DisableTaskManagerListener(MainActivityGuideOfAppFreeze mainActivityGuideOfAppFreeze) {
		this.freeze = mainActivityGuideOfAppFreeze;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ShellUtils.disablePackage("zsj.android.taskmanager");
	}
}
