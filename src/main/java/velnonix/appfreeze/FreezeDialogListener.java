/*
 * Disables the chosen package through ShellUtils, flips the entry's frozen flag and notifies the
 * adapter. The row then shows the new state without the list being rebuilt.
 */
package velnonix.appfreeze;

import android.content.DialogInterface;

import velnonix.commonfuncs.ShellUtils;

final class FreezeDialogListener implements DialogInterface.OnClickListener {
	final ActivityMain activity;

	FreezeDialogListener(ActivityMain context) {
		this.activity = context;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ShellUtils.disablePackage(activity.selectedEntry.packageName);
		activity.selectedEntry.frozen = !activity.selectedEntry.frozen;
		activity.adapter.notifyDataSetChanged();
	}
}
