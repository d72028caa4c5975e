/*
 * Checks how AppCategory sorts package names into numbered categories. A built-in table of known
 * packages is consulted before the substring rules on the name. Anything unmatched falls into
 * category 0, with a white colour and the generic title and note strings. Titles are resolved
 * through the application's resources.
 */
package velnonix.appcategory;

import static org.junit.Assert.*;

import android.graphics.Color;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velnonix.TestSupport;
import zsj.android.uninstall.vip2.R;

@RunWith(RobolectricTestRunner.class)
public class AppCategoryTest
{
	/**
	 * Turns the category title resource id for a package into text with the application's current
	 * resources, so the expected strings follow whichever default locale is in effect.
	 */
	static String title(String pkg)
	{
		return TestSupport.app().getString(AppCategory.getCategoryTitleId(pkg));
	}

	@Test
	public void knownAppBeatsNameRules()
	{
		assertEquals(1, AppCategory.getCategoryIndex("com.android.providers.settings"));
		assertEquals(Color.RED, AppCategory.getCategoryColor("com.android.providers.settings"));
		assertEquals("Must stay", title("com.android.providers.settings"));
		assertEquals(5, AppCategory.getCategoryIndex("com.android.calculator2"));
		// The default locale is switched to Simplified Chinese only around the description check
		// and restored in finally, so later tests keep their locale even if the assertion fails.
		Locale old = Locale.getDefault();
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		try
		{
			assertTrue(AppCategory.getDescription("com.android.calculator2").endsWith("\n计算器，可以放心删除"));
		} finally
		{
			Locale.setDefault(old);
		}
	}

	@Test
	public void nameRulesInOrderWithFallback()
	{
		assertEquals(2, AppCategory.getCategoryIndex("com.android.provider.launcher"));
		assertEquals(2, AppCategory.getCategoryIndex("com.htc.provider.widget"));
		// Mixed case still gives category 2, so the name rules match without regard to letter
		// case.
		assertEquals(2, AppCategory.getCategoryIndex("COM.MIUI.Provider.theme"));
		// A name containing both launcher and widget lands in 1, not 4, which shows that the
		// launcher rule is tried before the widget rule.
		assertEquals(1, AppCategory.getCategoryIndex("com.x.LauncherWidget"));
		assertEquals(4, AppCategory.getCategoryIndex("com.x.widget.theme"));
		assertEquals(4, AppCategory.getCategoryIndex("com.x.Wallpaper"));
		assertEquals(4, AppCategory.getCategoryIndex("org.example.plugin.weather"));
		assertEquals(4, AppCategory.getCategoryIndex("com.x.theme"));
		// With com.x as its prefix, a provider segment alone matches no rule and falls back to
		// category 0.
		assertEquals(0, AppCategory.getCategoryIndex("com.x.provider"));
		assertEquals(Color.WHITE, AppCategory.getCategoryColor("com.x.provider"));
		assertEquals(TestSupport.app().getString(R.string.s44), title("com.x.provider"));
		assertEquals(TestSupport.app().getString(R.string.s50),
				TestSupport.app().getString(AppCategory.getCategoryNoteId("com.x.provider")));
	}
}
