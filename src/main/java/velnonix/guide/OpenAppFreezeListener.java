/*
 * Confirm handler for the last guide step. It marks freeze as available through AppHelper, opens
 * the freeze screen's ActivityMain by class name, and then closes the guide.
 */
package velnonix.guide;

import android.content.DialogInterface;
import android.content.Intent;

import velnonix.commonfuncs.AppHelper;

final class OpenAppFreezeListener implements DialogInterface.OnClickListener {
	final MainActivityGuideOfAppFreeze freeze;

	OpenAppFreezeListener(MainActivityGuideOfAppFreeze mainActivityGuideOfAppFreeze) {
		this.freeze = mainActivityGuideOfAppFreeze;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Mark freeze available before opening velnonix.appfreeze.ActivityMain. finish() keeps
		// Back from returning to the guide.
		AppHelper.setFreezeAvailable(freeze.getApplicationContext());

		Intent i = new Intent();
		// setClassName with this app's context resolves the class inside this app's own package,
		// so the target activity must be declared by this app.
		i.setClassName(freeze.getApplicationContext(), "velnonix.appfreeze.ActivityMain");
		freeze.startActivity(i);
		
		freeze.finish();
	}
}
