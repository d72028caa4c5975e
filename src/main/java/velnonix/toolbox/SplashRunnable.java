/*
 * Starts the activity named by Splash.targetActivity, then finishes the splash so that going back
 * does not return to it.
 */
package velnonix.toolbox;

import android.content.Intent;

final class SplashRunnable implements Runnable {
	SplashRunnable(Splash splash) {
		this.splash = splash;
	}

	@Override
	public final void run() {
		Intent intent = new Intent();
		intent.setClassName(splash, Splash.targetActivity);
		splash.startActivity(intent);
		splash.finish();
	}

	final Splash splash;
}
