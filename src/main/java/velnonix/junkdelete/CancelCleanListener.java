/*
 * When the progress dialog is cancelled, sets the activity's cancelled flag so the running scan
 * stops at its next scanDirectory call.
 */
package velnonix.junkdelete;

import android.content.DialogInterface;

final class CancelCleanListener implements DialogInterface.OnCancelListener {
	final ProgressHandler progressHandler;

	CancelCleanListener(ProgressHandler progressHandler) {
		this.progressHandler = progressHandler;
	}

	public final void onCancel(DialogInterface dialog) {
		progressHandler.activity.cancelled = true;
	}
}
