/*
 * General-method button: loads into the help WebView a search URL that SearchUrl.buildSearchUrl
 * builds from the terms "root" and "android".
 */
package velnonix.help;

import android.view.View;

import velnonix.commonfuncs.SearchUrl;

final class CommonMethodClickListener implements View.OnClickListener {
	final ActivityMain activity;

	CommonMethodClickListener(ActivityMain activityMain) {
		this.activity = activityMain;
	}

	public final void onClick(View v) {
		activity.webView.loadUrl(SearchUrl.buildSearchUrl("root", "android"));
	}
}
