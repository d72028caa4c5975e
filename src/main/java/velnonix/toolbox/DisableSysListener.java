/*
 * Dialog button handler that has the owning ToolBoxActivity launch
 * velnonix.sysdisable.ActivityMain through launchActivity, and so through Splash.
 */
package velnonix.toolbox;

import android.content.DialogInterface;

final class DisableSysListener implements DialogInterface.OnClickListener {
	DisableSysListener(ToolBoxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		activity.launchActivity( "velnonix.sysdisable.ActivityMain");
	}

	final ToolBoxActivity activity;
}
