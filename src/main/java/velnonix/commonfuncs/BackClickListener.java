/*
 * Click handler that finishes the given activity; the title bar argument is accepted but not
 * stored.
 */
package velnonix.commonfuncs;

import android.app.Activity;
import android.view.View;

final class BackClickListener implements View.OnClickListener
{
	private final Activity	activity;

	BackClickListener(TitleBar titleBar, Activity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		this.activity.finish();
	}
}
