/*
 * Refresh button: starts a RescanThread and stores it in activity.scanThread, replacing the
 * reference to the earlier scan thread.
 */
package velnonix.junkdelete;

import android.view.View;

final class RescanClickListener implements android.view.View.OnClickListener {
	final ActivityMain activity;

	RescanClickListener(ActivityMain activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.scanThread = new RescanThread(this);
		activity.scanThread.start();
	}
}
