/*
 * Drives the system app disabling screen. It lists the APK files in /system/app and backs one up
 * by renaming it to .bak, or restores a .bak to .apk, after remounting /system writable through a
 * root command. The test writes real files under /system/app, using a unique name per run, and
 * tearDown removes them along with any directories it created. An APK whose file name is also the
 * name of an installed, updated system package is offered uninstall through the system delete
 * intent instead of a rename. A failed rename opens the help screen.
 */
package velnonix.sysdisable;

import static org.junit.Assert.*;
import static velnonix.TestSupport.*;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zsj.android.uninstall.vip2.R;

@RunWith(RobolectricTestRunner.class)
public class SysDisableTest
{
	/**
	 * Real paths; the screen reads /system/app directly, so the files it lists must be written
	 * there.
	 */
	static final File SYS = new File("/system"), DIR = new File(SYS, "app");
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Records whether setUp had to create /system and /system/app, so tearDown removes only
	 * directories made here.
	 */
	boolean madeSys, madeDir;
	String name;
	File apk, bak, blocker;

	@Before
	public void setUp() throws Exception
	{
		madeSys = !SYS.exists();
		madeDir = !DIR.exists();
		// A name based on nanoTime keeps this run's files apart from anything else in /system/app.
		name = "Vx" + System.nanoTime();
		apk = writeFile(new File(DIR, name + ".apk"), 64);
		bak = new File(DIR, name + ".bak");
		// A directory at this path is made only in failedRenameOpensHelp, where it blocks the
		// backup rename; tearDown deletes it before bak.
		blocker = new File(bak, name + ".apk");
		takeRootRequests();
	}

	@After
	public void tearDown()
	{
		// Children are deleted before their parents so the directory deletes can succeed; files
		// that were never created simply fail to delete.
		for(File f : new File[] { apk, blocker, bak, new File(DIR, name + "widget.apk"), new File(DIR, name + "theme.apk") })
			f.delete();
		if(madeDir)
			DIR.delete();
		if(madeSys)
			SYS.delete();
	}

	ActivityMain start()
	{
		return Robolectric.buildActivity(ActivityMain.class,
				new Intent().setClassName(app(), "velnonix.sysdisable.ActivityMain")).setup().get();
	}

	static View row(ListView list, int i)
	{
		return list.getAdapter().getView(i, null, list);
	}

	/**
	 * Position of the row with this label, or -1 when the list lacks it.
	 */
	static int indexOf(ListView list, String label)
	{
		return rowTexts(list, R.id.romdiy_main_entry_labelname).indexOf(label);
	}

	static void tap(ListView list, String label)
	{
		tapRow(list, indexOf(list, label));
	}

	@Test
	public void backupToBakAndRestore() throws Exception
	{
		ActivityMain a = start();
		ListView apks = (ListView) a.findViewById(R.id.romdiy_main_listview_apk);
		ListView baks = (ListView) a.findViewById(R.id.romdiy_main_listview_bak);
		tap(apks, name + ".apk");
		// An APK row's dialog carries the s23 string on its positive button, while a .bak row uses
		// s22.
		assertEquals(a.getString(R.string.s23), dialogText(R.id.positiveButton));
		clickDialogButton(R.id.positiveButton);
		assertFalse(apk.exists());
		assertTrue(bak.isFile());
		// The remount of /system as read-write is among the root commands sent for the backup.
		assertTrue(takeRootRequests().contains("mount -o remount,rw /system"));
		// The backed-up APK drops out of the APK list straight away.
		assertEquals(-1, indexOf(apks, name + ".apk"));

		// The two buttons switch between the APK list and the backup list, hiding one and showing
		// the other.
		a.findViewById(R.id.romdiy_main_bt_sys_bak).performClick();
		assertEquals(View.GONE, apks.getVisibility());
		assertEquals(View.VISIBLE, baks.getVisibility());
		tap(baks, name + ".bak");
		assertEquals(a.getString(R.string.s22), dialogText(R.id.positiveButton));
		clickDialogButton(R.id.positiveButton);
		assertTrue(apk.isFile());
		assertFalse(bak.exists());
		assertEquals(-1, indexOf(baks, name + ".bak"));
		a.findViewById(R.id.romdiy_main_bt_sys_apk).performClick();
		// After switching back, the restored APK is listed again.
		assertTrue(indexOf(apks, name + ".apk") >= 0);
	}

	@Test
	public void sortsByCategorySearchesAndOffersUninstallForUpdatedApp() throws Exception
	{
		File widget = writeFile(new File(DIR, name + "widget.apk"), 64), theme = writeFile(new File(DIR, name + "theme.apk"), 64);
		// Installed under the same name as the plain APK file and flagged as an updated system
		// app, with its own APK kept in the temporary folder.
		installPackage(name + ".apk", "Upd", ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP, tmp.getRoot(), 10);
		ActivityMain a = start();
		ListView apks = (ListView) a.findViewById(R.id.romdiy_main_listview_apk);
		int t = indexOf(apks, theme.getName()), w = indexOf(apks, widget.getName()), u = indexOf(apks, apk.getName());
		// The theme APK sorts before the widget APK, and both before the plain APK.
		assertTrue(t >= 0 && t < w && w < u);
		TextView header = (TextView) row(apks, w).findViewById(R.id.romdiy_main_entry_category_name);
		// The widget row's category text is the s45 string.
		assertEquals(a.getString(R.string.s45), header.getText().toString());
		// The row whose file name matches the updated package has a note ending in (updated).
		assertTrue(((TextView) row(apks, u).findViewById(R.id.romdiy_main_entry_notes)).getText().toString().endsWith("(updated)"));

		((EditText) a.findViewById(R.id.common_titlebar_edittext_search)).setText(name.toUpperCase() + "W");
		assertEquals(-1, indexOf(apks, apk.getName()));
		assertTrue(indexOf(apks, widget.getName()) >= 0);
		((EditText) a.findViewById(R.id.common_titlebar_edittext_search)).setText("");

		tap(apks, apk.getName());
		// For the updated package the positive button is the uninstall action s97 rather than a
		// backup.
		assertEquals(a.getString(R.string.s97), dialogText(R.id.positiveButton));
		clickDialogButton(R.id.positiveButton);
		Intent del = nextStarted(a);
		assertEquals(Intent.ACTION_DELETE, del.getAction());
		// The delete intent names the package, and the APK file is left untouched.
		assertEquals("package:" + name + ".apk", del.getDataString());
		assertTrue(apk.exists());

		// The negative button on the same dialog opens a web search instead.
		tap(apks, apk.getName());
		clickDialogButton(R.id.negativeButton);
		Intent web = nextStarted(a);
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		// The query is the APK's file name, sent to Google, as for a non-Chinese default locale.
		assertEquals("http://www.google.com/search?q=" + name + ".apk", web.getDataString());
	}

	@Test
	public void failedRenameOpensHelp() throws Exception
	{
		// The blocking directory inside the .bak path makes the rename fail.
		blocker.mkdirs();
		ActivityMain a = start();
		tap((ListView) a.findViewById(R.id.romdiy_main_listview_apk), apk.getName());
		clickDialogButton(R.id.positiveButton);
		assertTrue(apk.exists());
		// On failure the APK stays where it was and the help screen is started.
		assertEquals("velnonix.help.ActivityMain", nextStarted(a).getComponent().getClassName());
	}
}
