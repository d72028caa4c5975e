/*
 * Shows the help text in a WebView with two buttons below it. Each button replaces the page with a
 * web search built by SearchUrl: one general, one for this device's model. The buttons reach the
 * WebView through the activity's package-visible field.
 */
package velnonix.help;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import velnonix.commonfuncs.InAppWebViewClient;

import zsj.android.uninstall.vip2.R;

public class ActivityMain extends Activity {
	WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_webview_titlebar_buttons);
		if (webView == null) {
			webView = (WebView) findViewById(R.id.help_main_webView); // 初始化webView
			webView.setWebViewClient(new InAppWebViewClient());
		}
		// HTML collapses plain newlines, so they become <br> to keep the resource's line breaks.
		String s = getString(R.string.s05).replace("\n", "<br>");
		// No base URL or history URL, so the string is loaded as standalone inline HTML in UTF-8.
		webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);

		findViewById(R.id.help_webview_bt_common_method).setOnClickListener(new CommonMethodClickListener(this));
		findViewById(R.id.help_webview_bt_special_method).setOnClickListener(new SpecialMethodClickListener(this));
	}
}
