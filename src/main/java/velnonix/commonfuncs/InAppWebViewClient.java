/*
 * Keeps navigation inside the same WebView: it loads each URL itself and returns true, so nothing
 * else handles the link.
 */
package velnonix.commonfuncs;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InAppWebViewClient extends WebViewClient
{
	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url)
	{
		view.loadUrl(url);
		return true;
	}
}
