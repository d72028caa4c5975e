/*
 * Exercises the junk cleaner on external storage. A background scan finds files and folders whose
 * names contain cache, lists them largest first, and reports the entry count and total size in a
 * dialog. Tapping a row deletes that entry, the delete-all button removes every entry on its own
 * thread, and refresh scans again. The scan and delete threads are joined and the main looper
 * idled before each check, so the list and dialog reflect finished work.
 */
package velnonix.junkdelete;

import static org.junit.Assert.*;
import static velnonix.TestSupport.*;

import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import zsj.android.uninstall.vip2.R;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanerTest
{
	File ext;

	@Before
	public void setUp()
	{
		// Storage is reported as mounted by default so scans see the external directory; one test
		// switches it off.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ext = Environment.getExternalStorageDirectory();
	}

	ActivityMain start() throws Exception
	{
		Intent intent = new Intent().setClassName(app(), "velnonix.junkdelete.ActivityMain");
		ActivityMain a = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
		a.scanThread.join();
		idle();
		return a;
	}

	ListView list(ActivityMain a)
	{
		return (ListView) a.findViewById(R.id.apk_clean_main_listview);
	}

	/**
	 * Uses Android's size formatter so the expected figures read as the dialog's text does.
	 */
	String size(long bytes)
	{
		return Formatter.formatFileSize(app(), bytes);
	}

	@Test
	public void scanListsJunkLargestFirstAndTapDeletes() throws Exception
	{
		File file = writeFile(new File(ext, "app1/data.CACHE"), 2000);
		File dir = new File(ext, "app2/Cache");
		writeFile(new File(dir, "f1"), 3000);
		writeFile(new File(dir, "sub/f2"), 2000);
		// a.txt has no cache in its name and is not listed, even though it is the largest file.
		writeFile(new File(ext, "notes/a.txt"), 9000);
		// A .cache file under DCIM/Camera is not listed either, so that folder is passed over.
		writeFile(new File(ext, "DCIM/Camera/c.cache"), 100);
		ActivityMain a = start();
		ListView lv = list(a);
		// Two entries remain: app2/Cache as a folder and app1/data.CACHE as a file, matched
		// regardless of case.
		assertEquals(2, lv.getAdapter().getCount());
		TextView label = (TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.apk_clean_main_entry_labelname);
		// The folder holds 3000 + 2000 = 5000 bytes, more than the 2000-byte file, so it comes
		// first.
		assertEquals(dir.getPath(), label.getText().toString());
		// The summary counts entries, not the files inside folders: 2 entries totalling 5000 +
		// 2000 = 7000 bytes.
		assertEquals("2 files, " + size(7000), dialogMessage());
		dialog().cancel();

		tapRow(lv, 0);
		clickDialogButton(R.id.positiveButton);
		// Deleting the folder row removes the folder with its subfolder, while the other entry's
		// file stays.
		assertFalse(dir.exists());
		assertTrue(file.exists());
		assertEquals(1, lv.getAdapter().getCount());
	}

	@Test
	public void deleteAllAndRescanShowTheirOwnTotals() throws Exception
	{
		File one = writeFile(new File(ext, "x/one.cache"), 1000);
		// A folder named cache in lower case is matched too, and holds 2000 bytes.
		File two = writeFile(new File(ext, "y/cache/two"), 2000);
		ActivityMain a = start();
		a.findViewById(R.id.apk_clean_main_bt_delete_all).performClick();
		idle();
		assertEquals(a.getString(R.string.s55), dialogText(R.id.title));
		clickDialogButton(R.id.positiveButton);
		// Delete all runs on deleteThread, so it is joined before the files are checked.
		a.deleteThread.join();
		idle();
		assertFalse(one.exists() || two.getParentFile().exists());
		assertEquals(0, list(a).getAdapter().getCount());
		// The dialog now reports what was removed, 2 entries of 1000 + 2000 = 3000 bytes, even
		// though the list is empty.
		assertEquals("2 files, " + size(3000), dialogMessage());

		writeFile(new File(ext, "z/three.cache"), 500);
		a.findViewById(R.id.apk_clean_main_bt_refresh).performClick();
		a.scanThread.join();
		idle();
		assertEquals(1, list(a).getAdapter().getCount());
		// The rescan's dialog shows only the new 500-byte find, not the earlier total.
		assertEquals("1 files, " + size(500), dialogMessage());
	}

	@Test
	public void unmountedStorageListsNothingAndCancelStopsTheScan() throws Exception
	{
		writeFile(new File(ext, "w/x.cache"), 100);
		// With storage reported removed the scan lists nothing, although the cache file exists.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		ActivityMain a = start();
		assertEquals(0, list(a).getAdapter().getCount());
		assertEquals("0 files, " + size(0), dialogMessage());

		// Cancelling the scan dialog stops scanning, so a later direct scanDirectory call on the
		// storage root adds nothing to the list.
		dialog().cancel();
		idle();
		a.scanDirectory(ext);
		idle();
		assertEquals(0, list(a).getAdapter().getCount());
	}
}
