/*
 * Covers small static rules in three classes: AppHelper cycles a mode through a given list and
 * tells Chinese locales apart. SearchUrl picks a search engine by the default locale. Throttle
 * refuses calls that come too soon after the last allowed one.
 */
package velnonix.commonfuncs;

import static org.junit.Assert.*;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppHelperRulesTest
{
	/**
	 * Captured at construction so that restore can put the default locale back after tests that
	 * change it.
	 */
	private final Locale locale = Locale.getDefault();

	@After
	public void restore()
	{
		Locale.setDefault(locale);
	}

	@Test
	public void cycleModeMovesOnWrapsAndResets()
	{
		AppHelper.mode = 1;
		// From 1 in the list 1, 2, 3 the mode moves to the next value, 2; from 3, the last, it
		// wraps round to 1.
		AppHelper.cycleMode(1, 2, 3);
		assertEquals(2, AppHelper.getMode());
		AppHelper.mode = 3;
		AppHelper.cycleMode(1, 2, 3);
		assertEquals(1, AppHelper.getMode());
		// A current mode that is not in the list restarts at the list's first value, here 4.
		AppHelper.mode = 9;
		AppHelper.cycleMode(4, 5);
		assertEquals(4, AppHelper.getMode());
	}

	@Test
	public void localePicksBaiduOrGoogle()
	{
		for(Locale l : new Locale[] {Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, Locale.US})
		{
			Locale.setDefault(l);
			// Both Chinese locales count as Chinese and get the Baidu URL, while US gets Google;
			// the terms are joined with encoded spaces.
			boolean zh = l != Locale.US;
			assertEquals(zh, AppHelper.isChineseLocale());
			assertEquals(!zh, AppHelper.isNotChinese());
			assertEquals(zh ? "http://www.baidu.com/s?wd=a%20b%20c" : "http://www.google.com/search?q=a%20b%20c",
					SearchUrl.buildSearchUrl("a", "b", "c"));
		}
		// US is still the default after the loop, so a single term gives the Google URL.
		assertEquals("http://www.google.com/search?q=root", SearchUrl.buildSearchUrl("root"));
	}

	@Test
	public void throttleRefusesWithin20msAndRefusalsKeepTheTimer()
	{
		// A last call set ahead of the clock keeps every call within the window, whatever the pace.
		long last = System.currentTimeMillis() + 10;
		Throttle.lastCall = last;
		assertFalse(Throttle.allow());
		// The refusal leaves lastCall where it was, so refused calls never extend the window.
		assertEquals(last, Throttle.lastCall);
		long before = System.currentTimeMillis();
		// Twenty milliseconds back is already outside the window, so the call is allowed and
		// lastCall moves up to the current time.
		Throttle.lastCall = before - 20;
		assertTrue(Throttle.allow());
		assertTrue(Throttle.lastCall >= before);
	}
}
