/*
 * Re-enables the chosen package through ShellUtils, flips the entry's frozen flag and notifies the
 * adapter. The row then shows the new state without the list being rebuilt.
 */
package velnonix.appfreeze;

import android.content.DialogInterface;

import velnonix.commonfuncs.ShellUtils;

final class UnfreezeDialogListener implements DialogInterface.OnClickListener {
	final ActivityMain activity;

	UnfreezeDialogListener(ActivityMain context) {
		this.activity = context;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ShellUtils.enablePackage(activity.selectedEntry.packageName);
		activity.selectedEntry.frozen = !activity.selectedEntry.frozen;
		activity.adapter.notifyDataSetChanged();
	}
}
