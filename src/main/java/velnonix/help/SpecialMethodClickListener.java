/*
 * Special-method button: loads into the help WebView a search for "root" together with
 * Build.MODEL, so the results are specific to this device's model.
 */
package velnonix.help;

import android.os.Build;
import android.view.View;

import velnonix.commonfuncs.SearchUrl;

final class SpecialMethodClickListener implements View.OnClickListener {
	final ActivityMain activity;

	SpecialMethodClickListener(ActivityMain activityMain) {
		this.activity = activityMain;
	}

	public final void onClick(View v) {
		activity.webView.loadUrl(SearchUrl.buildSearchUrl("root",
				Build.MODEL));
	}
}
