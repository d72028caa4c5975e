/*
 * Refresh button handler: starts a new RefreshThread and stores it as the activity's scanThread,
 * replacing the previous reference.
 */
package velnonix.apkdelete;

import android.view.View;

final class RefreshClickListener implements android.view.View.OnClickListener
{

	final ActivityMain activity;

	RefreshClickListener(ActivityMain activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		activity.scanThread = new RefreshThread(this);
		activity.scanThread.start();
	}
}
