/*
 * Cancelling the progress dialog sets stopped, so scanDirectory returns at its next call while the
 * scan thread still sends message 100.
 */
package velnonix.apkdelete;

import android.content.DialogInterface;

final class ScanCancelListener implements DialogInterface.OnCancelListener
{

	final ScanProgressHandler handler;

	ScanCancelListener(ScanProgressHandler handler)
	{
		this.handler = handler;
	}

	public final void onCancel(DialogInterface dialoginterface)
	{
		handler.activity.stopped = true;
	}
}
