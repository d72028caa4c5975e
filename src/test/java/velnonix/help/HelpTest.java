/*
 * Opens the help activity and checks its WebView. The help text is loaded as single-line HTML, and
 * the two method buttons load root search pages built for the locale and device model. Link clicks
 * are kept inside the same WebView.
 */
package velnonix.help;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static velnonix.TestSupport.app;

import android.content.Intent;
import android.os.Build;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import zsj.android.uninstall.vip2.R;

@RunWith(RobolectricTestRunner.class)
public class HelpTest
{
	private final Locale locale = Locale.getDefault();

	@After
	public void restore()
	{
		Locale.setDefault(locale);
	}

	@Test
	public void showsHelpTextAndSearchesForRoot()
	{
		// The US locale makes the search URLs use Google, matching the expected strings below.
		Locale.setDefault(Locale.US);
		Intent intent = new Intent().setClassName(app(), "velnonix.help.ActivityMain");
		ActivityMain a = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
		ShadowWebView web = shadowOf(a.webView);
		ShadowWebView.LoadDataWithBaseURL text = web.getLastLoadDataWithBaseURL();
		assertEquals("text/html", text.mimeType);
		// The loaded data must contain no newline, so the help text arrives as one HTML line.
		assertTrue(text.data, text.data.startsWith("<b>These tools need root access.</b><br>Without root") && !text.data.contains("\n"));
		a.findViewById(R.id.help_webview_bt_common_method).performClick();
		assertEquals("http://www.google.com/search?q=root%20android", web.getLastLoadedUrl());
		a.findViewById(R.id.help_webview_bt_special_method).performClick();
		// The special-method search appends the device model from Build.MODEL.
		assertEquals("http://www.google.com/search?q=root%20" + Build.MODEL, web.getLastLoadedUrl());
		// Returning true means the client handled the link itself, which it did by loading it into
		// this WebView.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(a.webView, "http://link.example/"));
		assertEquals("http://link.example/", web.getLastLoadedUrl());
	}
}
