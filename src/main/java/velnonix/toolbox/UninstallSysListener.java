/*
 * Dialog button handler that has the owning ToolBoxActivity launch
 * velnonix.sysuninstall.ActivityMain through launchActivity, and so through Splash.
 */
package velnonix.toolbox;

import android.content.DialogInterface;

final class UninstallSysListener implements DialogInterface.OnClickListener {
	UninstallSysListener(ToolBoxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		activity.launchActivity("velnonix.sysuninstall.ActivityMain");	
	}

	final ToolBoxActivity activity;
}
