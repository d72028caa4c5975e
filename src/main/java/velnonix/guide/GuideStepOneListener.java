/*
 * Dialog button handler that forwards the click to the guide's static installTaskManager with the
 * activity held since construction; its arguments are ignored.
 */
package velnonix.guide;

import android.content.DialogInterface;

final class GuideStepOneListener implements DialogInterface.OnClickListener {
	final MainActivityGuideOfAppFreeze freeze;

	GuideStepOneListener(MainActivityGuideOfAppFreeze mainActivityGuideOfAppFreeze) {
		this.freeze = mainActivityGuideOfAppFreeze;
	}

	/**
	 * Step 1: install the test task manager from assets.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		MainActivityGuideOfAppFreeze.installTaskManager(freeze);
	}
}
