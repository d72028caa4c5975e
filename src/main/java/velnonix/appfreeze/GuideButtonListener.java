/*
 * Opens the freeze guide screen by a class name string. The target activity is therefore resolved
 * at run time within the application's package, not checked at compile time.
 */
package velnonix.appfreeze;

import android.content.Intent;
import android.view.View;

final class GuideButtonListener implements View.OnClickListener {
	final ActivityMain activity;

	GuideButtonListener(ActivityMain context) {
		this.activity = context;
	}

	public final void onClick(View v) {
		Intent i = new Intent();

		i.setClassName(activity.getApplicationContext(),
				"velnonix.guide.MainActivityGuideOfAppFreeze");

		activity.startActivity(i);
	}
}
