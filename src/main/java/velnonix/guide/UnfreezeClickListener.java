/*
 * Confirm handler for the fifth guide step: re-enables the task manager package through
 * ShellUtils.enablePackage, undoing the disable from step three.
 */
package velnonix.guide;

import android.content.DialogInterface;

import velnonix.commonfuncs.ShellUtils;

final class UnfreezeClickListener implements DialogInterface.OnClickListener {
	final MainActivityGuideOfAppFreeze freeze;

	UnfreezeClickListener(MainActivityGuideOfAppFreeze mainActivityGuideOfAppFreeze) {
		this.freeze = mainActivityGuideOfAppFreeze;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ShellUtils.enablePackage("zsj.android.taskmanager");
	}
}
