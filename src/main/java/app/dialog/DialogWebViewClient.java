package app.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The WebViewClient subclass used by the dialog's web view to load non-HTTP links itself.
 */
final class DialogWebViewClient extends WebViewClient
{
	/**
	 * The custom dialog instance associated with this {@code DialogWebViewClient}
	 * object.
	 */
	final CustomDialog dialog;

	/**
	 * Creates a new instance of the {@code DialogWebViewClient} class for use with
	 * a specified {@code CustomDialog} object.
	 *
	 * @param dialog The dialog that owns the web view.
	 */
	DialogWebViewClient(CustomDialog dialog)
	{
		this.dialog = dialog;
	}

	/**
	 * Give the host application a chance to take over the control when a new
	 * url is about to be loaded in the current WebView.
	 *
	 * @param view The WebView that is initiating the callback.
	 * @param url  The url to be loaded.
	 * @return True if the url was handled here, otherwise false.
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// Addresses starting with "http" (https included) return false, so the web view loads them
		// itself. Any other scheme is loaded into the same view here and reported as handled.
		boolean wasLinkHandled = false;

		/* Open URL procedure depends on the URL format. */
		if (!url.startsWith("http"))
		{
			view.loadUrl(url);
			wasLinkHandled = true;
		}

		return wasLinkHandled;
	}
}
