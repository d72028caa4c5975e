/*
 * Button handler that opens the help screen by class name through ToolBoxActivity.launchActivity;
 * the clicked view is unused.
 */
package velnonix.toolbox;

import android.view.View;

final class HelpClickListener implements View.OnClickListener {
	HelpClickListener(ToolBoxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.launchActivity("velnonix.help.ActivityMain");
	}

	final ToolBoxActivity activity;
}
