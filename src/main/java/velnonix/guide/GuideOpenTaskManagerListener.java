/*
 * Dialog button handler that forwards the click to the guide's static openTaskManager, passing the
 * activity held since construction; the dialog and the button index are ignored.
 */
package velnonix.guide;

import android.content.DialogInterface;

final class GuideOpenTaskManagerListener implements DialogInterface.OnClickListener {
	final MainActivityGuideOfAppFreeze freeze;

	GuideOpenTaskManagerListener(MainActivityGuideOfAppFreeze mainActivityGuideOfAppFreeze) {
		this.freeze = mainActivityGuideOfAppFreeze;
	}

	/**
	 * Steps 2, 4 and 6: open the test task manager.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		MainActivityGuideOfAppFreeze.openTaskManager(freeze);
	}
}
