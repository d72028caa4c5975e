/*
 * Exercises the toolbox home screen: its eight-tile grid per locale, the help, thanks, rate and
 * setting images, and the dialogs some tiles raise before opening a screen. Most screens are
 * reached through Splash, so viaSplash() takes the intent the home started, runs Splash on the
 * main looper clock and returns the class it opens. Tests change the default locale and restore()
 * puts it back after each one. click() idles after each click so posted work and dialogs settle.
 */
package velnonix.toolbox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static velnonix.TestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import velnonix.caches.CacheService;
import zsj.android.uninstall.vip2.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTest
{
	/**
	 * Captured when the test instance is built, before any test changes the default locale.
	 */
	private final Locale locale = Locale.getDefault();

	@After
	public void restore()
	{
		Locale.setDefault(locale);
	}

	private ActivityController<ToolBoxActivity> start()
	{
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		return Robolectric.buildActivity(ToolBoxActivity.class, launch).setup();
	}

	private void click(Activity a, int id)
	{
		a.findViewById(id).performClick();
		idle();
	}

	/** Runs the Splash the home just started; returns the class it opens after its delay. */
	private String viaSplash(Activity home)
	{
		Intent intent = nextStarted(home);
		assertEquals(Splash.class.getName(), intent.getComponent().getClassName());
		Splash splash = Robolectric.buildActivity(Splash.class, intent).setup().get();
		// Nothing may start at 800 ms but the target must be started by 1000 ms, which pins the
		// Splash delay into that window.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		assertNull(nextStarted(splash));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(splash.isFinishing());
		return nextStarted(splash).getComponent().getClassName();
	}

	@Test
	public void gridShowsEightToolsAndLogoOnlyInChinese()
	{
		int[] titles = {R.string.s06, R.string.s08, R.string.s09, R.string.s10, R.string.s72, R.string.s54, R.string.s11, R.string.s07};
		int[] icons = {R.drawable.dl_icon_rom_diy, R.drawable.dl_icon_uninstall_user, R.drawable.dl_icon_task, R.drawable.dl_icon_clear_sd,
				R.drawable.icon_ice_96, R.drawable.icon_cache, R.drawable.dl_icon_app2sd, R.drawable.icon_rootdashi};
		for(Locale l : new Locale[] {Locale.US, Locale.SIMPLIFIED_CHINESE})
		{
			Locale.setDefault(l);
			// Each locale gets a fresh activity so its layout is built under that locale.
			ToolBoxActivity a = start().get();
			GridView grid = (GridView) a.findViewById(R.id.toolbox_main_gridview);
			assertEquals(8, grid.getAdapter().getCount());
			for(int i = 0; i < 8; i++)
			{
				View tile = grid.getAdapter().getView(i, null, grid);
				assertEquals(a.getString(titles[i]), ((TextView) tile.findViewById(R.id.toolbox_main_entry_textview)).getText().toString());
				ImageView icon = (ImageView) tile.findViewById(R.id.toolbox_main_entry_imageButton);
				assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
			}
			// The logo is hidden for US English and shown for Simplified Chinese.
			assertEquals(l == Locale.US ? View.GONE : View.VISIBLE, a.findViewById(R.id.toolbox_main_logo_touming).getVisibility());
		}
	}

	@Test
	public void helpImageOpensHelp()
	{
		ToolBoxActivity a = start().get();
		click(a, R.id.toolbox_main_img_help);
		assertEquals("velnonix.help.ActivityMain", viaSplash(a));
	}

	@Test
	public void thanksImageShowsCredits()
	{
		Locale.setDefault(Locale.US);
		ToolBoxActivity a = start().get();
		click(a, R.id.toolbox_main_img_thanks_to);
		assertEquals("Thanks", dialogText(R.id.title));
		String credits = dialogMessage();
		// The credits are ten paragraphs separated by blank lines, starting with a fixed greeting.
		assertTrue(credits, credits.startsWith("thanks to all") && credits.contains("\n\n[German] Anna Berger")
				&& credits.endsWith("\n\n[English] Alex Smith") && credits.split("\n\n").length == 10);
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		click(a, R.id.toolbox_main_img_thanks_to);
		// Clicking again on the same activity after the locale switch shows text built at click
		// time: a Chinese lead-in followed by the whole English credits.
		assertTrue(dialogMessage().startsWith("感谢MIUI") && dialogMessage().endsWith(credits));
	}

	@Test
	public void rateAndSettingOpenMarketOrSayThereIsNone()
	{
		ToolBoxActivity a = start().get();
		// The setting image is hidden, yet performClick still runs its listener, so it is tested
		// alongside rate.
		assertEquals(View.GONE, a.findViewById(R.id.toolbox_main_img_setting).getVisibility());
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=zsj.android.uninstall.vip2"));
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "com.android.vending";
		store.activityInfo.name = "com.android.vending.Details";
		for(int id : new int[] {R.id.toolbox_main_img_rate, R.id.toolbox_main_img_setting})
		{
			// With no store activity resolving the market link, the neutral button leads to a
			// second message and starts nothing.
			shadowOf(a.getPackageManager()).removeResolveInfosForIntent(market, "com.android.vending");
			click(a, id);
			assertEquals(a.getString(R.string.s15), dialogMessage());
			clickDialogButton(R.id.neutralButton);
			assertEquals(a.getString(R.string.s60), dialogMessage());
			assertNull(nextStarted(a));
			shadowOf(a.getPackageManager()).addResolveInfoForIntent(market, store);
			click(a, id);
			clickDialogButton(R.id.neutralButton);
			Intent sent = nextStarted(a);
			assertTrue(sent.filterEquals(market));
			// filterEquals compares action, data and component but not flags, so the new-task flag
			// is checked separately.
			assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, sent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
		}
	}

	@Test
	public void tilesOpenTheirScreensThroughSplash()
	{
		ToolBoxActivity a = start().get();
		GridView grid = (GridView) a.findViewById(R.id.toolbox_main_gridview);
		// Index is tile position; null marks tiles 0 and 4, which ask first and are tested below,
		// and tile 7 lies past the array.
		String[] screens = {null, "useruninstall", "task", "apkdelete", null, "junkdelete", "app2sd"};
		for(int i = 1; i < screens.length; i++)
		{
			if(screens[i] == null)
				continue;
			grid.performItemClick(null, i, 0);
			assertEquals("velnonix." + screens[i] + ".ActivityMain", viaSplash(a));
		}
		grid.performItemClick(null, 0, 0);
		assertEquals(a.getString(R.string.s64), dialogMessage());
		// Tile 0 branches on its dialog: positive opens sysdisable, negative opens sysuninstall.
		clickDialogButton(R.id.positiveButton);
		assertEquals("velnonix.sysdisable.ActivityMain", viaSplash(a));
		grid.performItemClick(null, 0, 0);
		clickDialogButton(R.id.negativeButton);
		assertEquals("velnonix.sysuninstall.ActivityMain", viaSplash(a));

		SharedPreferences freeze = a.getSharedPreferences("appFreezeAvailable", 0);
		// With the appFreezeAvailable flag unset, tile 4 offers the guide; once the flag is true
		// the tile goes straight to the freeze screen.
		freeze.edit().clear().commit();
		grid.performItemClick(null, 4, 0);
		assertEquals(a.getString(R.string.s78), dialogMessage());
		clickDialogButton(R.id.positiveButton);
		assertEquals("velnonix.guide.MainActivityGuideOfAppFreeze", viaSplash(a));
		freeze.edit().putBoolean("appFreezeAvailable", true).commit();
		grid.performItemClick(null, 4, 0);
		assertEquals("velnonix.appfreeze.ActivityMain", viaSplash(a));

		grid.performItemClick(null, 7, 0);
		assertEquals(a.getString(R.string.s98), dialogMessage());
		// Tile 7 starts nothing until its dialog is confirmed, and then opens the link directly,
		// not through Splash.
		assertNull(nextStarted(a));
		clickDialogButton(R.id.positiveButton);
		Intent link = nextStarted(a);
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://www.opendrive.com/folders?MV8xMjUzNDEwOF9MQ1lYOA", link.getDataString());
	}

	@Test
	public void splashWithoutTargetClosesAtOnce()
	{
		// targetActivity is static, so it is cleared here rather than left over from an earlier
		// Splash; with no target Splash is already finishing after setup and starts nothing even
		// after idling.
		Splash.targetActivity = null;
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertTrue(splash.isFinishing());
		idle();
		assertNull(nextStarted(splash));
	}

	@Test
	public void leavingHomeWritesTheCacheFile()
	{
		File file = new File(app().getCacheDir(), "cache_infoholder_se.dat");
		// Deleting first means a non-empty file can only come from this run.
		file.delete();
		start().pause().stop().destroy();
		Intent service = shadowOf(app()).getNextStartedService();
		assertEquals(CacheService.class.getName(), service.getComponent().getClassName());
		// Robolectric only records the started service, so the service is built from that intent
		// and given one start command (flags 0, startId 1) to write the file.
		Robolectric.buildService(CacheService.class, service).create().startCommand(0, 1);
		assertTrue(file.length() > 0);
	}
}
