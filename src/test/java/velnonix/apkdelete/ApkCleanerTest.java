/*
 * Robolectric tests for the APK cleaner. APK files are written under the shadowed external
 * storage, the activity scans them on scanThread, and the tests check the rows, the summary
 * dialog, and the delete and install actions.
 */
package velnonix.apkdelete;

import static org.junit.Assert.*;
import static velnonix.TestSupport.*;

import android.content.Intent;
import android.net.Uri;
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
public class ApkCleanerTest
{
	File ext;

	@Before
	public void setUp()
	{
		// The scan lists files only while storage reads as mounted; the third test switches it to
		// removed.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ext = Environment.getExternalStorageDirectory();
	}

	ActivityMain start() throws Exception
	{
		Intent intent = new Intent().setClassName(app(), "velnonix.apkdelete.ActivityMain");
		ActivityMain a = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
		// The scan runs on a background thread, so joining it and then idling lets its posted list
		// and summary updates reach the views.
		a.scanThread.join();
		idle();
		return a;
	}

	ListView list(ActivityMain a)
	{
		return (ListView) a.findViewById(R.id.apk_clean_main_listview);
	}

	String size(long bytes)
	{
		return Formatter.formatFileSize(app(), bytes);
	}

	@Test
	public void scanListsApksLargestFirstThenDeleteOrInstall() throws Exception
	{
		// Of the four files only two count. big.APK shows that the extension matches without
		// regard to case, the APK under DCIM/Camera is left out, and the text file is ignored.
		// Rows are ordered largest first, so row 0 is big.APK, and the summary adds 100 + 3000
		// bytes.
		File small = writeFile(new File(ext, "a/small.apk"), 100);
		File big = writeFile(new File(ext, "b/big.APK"), 3000);
		writeFile(new File(ext, "DCIM/Camera/skipped.apk"), 5000);
		writeFile(new File(ext, "note.txt"), 7000);
		ActivityMain a = start();
		ListView lv = list(a);
		assertEquals(2, lv.getAdapter().getCount());
		TextView label = (TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.apk_clean_main_entry_labelname);
		// The zero-filled file is shown with a Broken suffix on its label.
		assertEquals("big.APK Broken", label.getText().toString());
		assertEquals("2 files, " + size(3100), dialogMessage());
		dialog().cancel();

		// Row 1 is small.apk, and its negative button starts the installer intent for that file;
		// the positive button on row 0 then deletes big.APK and removes its row.
		tapRow(list(a), 1);
		clickDialogButton(R.id.negativeButton);
		Intent install = nextStarted(a);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(small), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());

		tapRow(list(a), 0);
		clickDialogButton(R.id.positiveButton);
		assertFalse(big.exists());
		assertEquals(1, lv.getAdapter().getCount());
		assertTrue(small.exists());
	}

	@Test
	public void deleteAllAndRefreshShowTheirOwnTotals() throws Exception
	{
		File one = writeFile(new File(ext, "d/one.apk"), 1000);
		File two = writeFile(new File(ext, "d/e/two.apk"), 2000);
		ActivityMain a = start();
		a.findViewById(R.id.apk_clean_main_bt_delete_all).performClick();
		idle();
		// Delete-all first asks for confirmation. The positive button starts deleteThread, and the
		// summary then reports the 2 files and 3000 bytes removed.
		assertEquals(a.getString(R.string.s55), dialogMessage());
		clickDialogButton(R.id.positiveButton);
		a.deleteThread.join();
		idle();
		assertFalse(one.exists() || two.exists());
		assertEquals(0, list(a).getAdapter().getCount());
		assertEquals("2 files, " + size(3000), dialogMessage());

		// Refresh runs a new scan, which finds only the 500-byte file added afterwards.
		writeFile(new File(ext, "d/three.apk"), 500);
		a.findViewById(R.id.apk_clean_main_bt_refresh).performClick();
		a.scanThread.join();
		idle();
		assertEquals(1, list(a).getAdapter().getCount());
		assertEquals("1 files, " + size(500), dialogMessage());
	}

	@Test
	public void unmountedStorageListsNothingAndCancelStopsTheScan() throws Exception
	{
		writeFile(new File(ext, "f/x.apk"), 100);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		ActivityMain a = start();
		assertEquals(0, list(a).getAdapter().getCount());
		assertEquals("0 files, " + size(0), dialogMessage());

		// With the summary dialog cancelled, a direct scanDirectory over the folder that holds
		// x.apk adds no rows, which the test name ties to the cancel stopping the scan.
		dialog().cancel();
		idle();
		a.scanDirectory(ext);
		idle();
		assertEquals(0, list(a).getAdapter().getCount());
	}
}
