/*
 * Drives the system uninstall screen, which lists only installed system packages grouped by
 * category. It uninstalls a package by first renaming its APK to .bak, then asking the system to
 * delete the package through an activity started for a result. When that result comes back OK the
 * backup is removed, unless the package's data directory still exists; then a dialog asks whether
 * to delete the backup or restore it. Updated system apps skip the backup and get a plain delete
 * intent. The web-search button needs an activity that resolves the search intent.
 */
package velnonix.sysuninstall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static velnonix.TestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import zsj.android.uninstall.vip2.R;

@RunWith(RobolectricTestRunner.class)
public class SysUninstallTest
{
	/**
	 * Shorthand for the flag that marks a package as a system app.
	 */
	static final int SYS = android.content.pm.ApplicationInfo.FLAG_SYSTEM;
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	File dir;

	@Before
	public void setUp()
	{
		dir = tmp.getRoot();
	}

	ActivityMain start()
	{
		return Robolectric.buildActivity(ActivityMain.class,
				new Intent().setClassName(app(), "velnonix.sysuninstall.ActivityMain")).setup().get();
	}

	/**
	 * Collects the visible label of every row, or the visible category headers when headers is
	 * true. Headers are hidden on rows that continue a category, so each category appears once.
	 */
	static List<String> rows(ListView list, boolean headers)
	{
		List<String> out = new ArrayList<String>();
		for(int i = 0; i < list.getAdapter().getCount(); i++)
		{
			View v = list.getAdapter().getView(i, null, list);
			TextView t = (TextView) v.findViewById(headers ? R.id.sysuninstall_main_entry_category_name : R.id.sysuninstall_main_entry_labelname);
			if(t.getVisibility() == View.VISIBLE)
				out.add(t.getText().toString());
		}
		return out;
	}

	/**
	 * Taps the row whose label matches; a missing label gives index -1.
	 */
	static void tap(ActivityMain a, String label)
	{
		ListView list = (ListView) a.findViewById(R.id.sysuninstall_main_listview);
		tapRow(list, rows(list, false).indexOf(label));
	}

	/**
	 * Backs up a package from its dialog's neutral button and checks that the APK became .bak and
	 * that a delete request was started with request code 0. It then returns RESULT_OK and idles
	 * so the activity handles the result, and hands back the .bak file for the caller to check.
	 */
	File backUpAndReturn(ActivityMain a, String pkg, String label) throws Exception
	{
		File apk = new File(dir, pkg + ".apk"), bak = new File(dir, pkg + ".bak");
		tap(a, label);
		assertEquals(a.getString(R.string.s36), dialogText(R.id.neutralButton));
		clickDialogButton(R.id.neutralButton);
		assertFalse(apk.exists());
		assertTrue(bak.exists());
		ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_DELETE, r.intent.getAction());
		assertEquals("package:" + pkg, r.intent.getDataString());
		assertEquals(0, r.requestCode);
		shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
		idle();
		return bak;
	}

	@Test
	public void listsByCategoryAndBacksUpBeforeUninstall() throws Exception
	{
		installPackage("zz.t.widget", "Wid", SYS, dir, 10);
		installPackage("com.android.provider.zz", "Prov", SYS, dir, 10);
		installPackage("zz.t.launcher.b", "Home B", SYS, dir, 10);
		installPackage("zz.t.launcher.a", "Home A", SYS, dir, 10);
		installPackage("zz.t.plain", "Plain", SYS, dir, 10);
		// The user package lacks FLAG_SYSTEM and is left out of the list.
		installPackage("zz.t.user", "User", 0, dir, 10);
		ActivityMain a = start();
		ListView list = (ListView) a.findViewById(R.id.sysuninstall_main_listview);
		// The widget comes first, then the com.android provider, then the two launchers, with Home
		// A before Home B although B was installed first; the unmatched package comes last.
		assertEquals(Arrays.asList("Wid", "Prov", "Home A", "Home B", "Plain"), rows(list, false));
		// Four headers for five rows because the launchers share one; s44 is the same fallback
		// title given to unmatched packages.
		assertEquals(Arrays.asList(a.getString(R.string.s45), a.getString(R.string.s42), a.getString(R.string.s41),
				a.getString(R.string.s44)), rows(list, true));

		((EditText) a.findViewById(R.id.common_titlebar_edittext_search)).setText("HOME");
		// Search ignores case: HOME matches both launcher labels and hides the rest.
		assertEquals(Arrays.asList("Home A", "Home B"), rows(list, false));

		File bak = backUpAndReturn(a, "zz.t.launcher.a", "Home A");
		// After an OK result with no data directory left, both the .bak and the APK are gone.
		assertFalse(bak.exists());
		assertFalse(new File(dir, "zz.t.launcher.a.apk").exists());
	}

	@Test
	public void updatedAppAndWebSearch() throws Exception
	{
		installPackage("zz.t.upd", "Upd", SYS | android.content.pm.ApplicationInfo.FLAG_UPDATED_SYSTEM_APP, dir, 10);
		ActivityMain a = start();
		tap(a, "Upd");
		// An updated system app shows s97 on the neutral button, which starts a plain delete
		// intent with no backup, so the APK stays.
		assertEquals(a.getString(R.string.s97), dialogText(R.id.neutralButton));
		clickDialogButton(R.id.neutralButton);
		Intent del = nextStarted(a);
		assertEquals(Intent.ACTION_DELETE, del.getAction());
		assertEquals("package:zz.t.upd", del.getDataString());
		assertTrue(new File(dir, "zz.t.upd.apk").exists());

		// The positive button opens a web search, but with no activity resolving the intent
		// nothing starts and the s61 toast is shown instead.
		tap(a, "Upd");
		clickDialogButton(R.id.positiveButton);
		assertNull(nextStarted(a));
		assertEquals(a.getString(R.string.s61), ShadowToast.getTextOfLatestToast());

		// Registers a browser for exactly the search URL for the APK name; after that the same
		// button starts it.
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com/search?q=zz.t.upd.apk"));
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.packageName = ri.activityInfo.name = "browser";
		shadowOf(a.getPackageManager()).addResolveInfoForIntent(view, ri);
		tap(a, "Upd");
		clickDialogButton(R.id.positiveButton);
		assertEquals(view.getData(), nextStarted(a).getData());
	}

	@Test
	public void dataLeftChoosesDeleteOrRestoreOfBackup() throws Exception
	{
		installPackage("zz.t.kept", "Kept", SYS, dir, 10);
		// An existing data directory for the package is what makes the screen ask before
		// discarding the backup.
		File data = new File(Environment.getDataDirectory(), "data/zz.t.kept");
		List<File> made = new ArrayList<File>();
		// Records each missing directory from the deepest upward, so finally deletes exactly what
		// mkdirs creates, children first.
		for(File f = data; !f.exists(); f = f.getParentFile())
			made.add(f);
		data.mkdirs();
		try
		{
			ActivityMain a = start();
			File bak = backUpAndReturn(a, "zz.t.kept", "Kept");
			// The s56 question appears instead of the backup being removed.
			assertEquals(a.getString(R.string.s56), dialogMessage());
			// Negative restores the backup: the .bak is gone and the APK is back.
			clickDialogButton(R.id.negativeButton);
			assertFalse(bak.exists());
			assertTrue(new File(dir, "zz.t.kept.apk").exists());

			// The restored APK allows a second backup of the same package; this time positive
			// deletes the backup, leaving neither file.
			backUpAndReturn(a, "zz.t.kept", "Kept");
			clickDialogButton(R.id.positiveButton);
			assertFalse(bak.exists());
			assertFalse(new File(dir, "zz.t.kept.apk").exists());
		} finally
		{
			for(File f : made)
				f.delete();
		}
	}
}
