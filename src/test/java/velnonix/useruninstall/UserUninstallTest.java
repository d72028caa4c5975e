/*
 * Checks the user-app uninstall screen: it lists only non-system apps, shows its two uninstall
 * buttons only while some row is checked, and uninstalls checked apps either through the system
 * delete screen or through a root command after confirmation. setUp installs three user apps and
 * one system app and clears any queued root requests before building the activity. shown() and
 * buttons() read back the rows and the button state.
 */
package velnonix.useruninstall;

import static org.junit.Assert.*;
import static velnonix.TestSupport.*;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.*;
import android.widget.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import velnonix.commonfuncs.AppHelper;
import zsj.android.uninstall.vip2.R;

@RunWith(RobolectricTestRunner.class)
public class UserUninstallTest
{
	ActivityController<ActivityMain> controller;
	ActivityMain activity;
	ListView list;

	@Before
	public void setUp() throws Exception
	{
		// mode is static, so it is reset before each activity is built.
		AppHelper.mode = 0;
		File dir = Files.createTempDirectory("uu").toFile();
		installPackage("u.beta", "Beta", 0, dir, 3000);
		installPackage("u.alpha", "alpha", 0, dir, 1000);
		installPackage("u.gamma", "Gamma", 0, dir, 2000);
		installPackage("u.sys", "Sys", ApplicationInfo.FLAG_SYSTEM, dir, 10);
		// Drains root commands recorded earlier so the later check sees only this test's.
		takeRootRequests();
		controller = Robolectric.buildActivity(ActivityMain.class,
				new Intent().setClassName(app(), "velnonix.useruninstall.ActivityMain")).setup();
		activity = controller.get();
		list = (ListView) activity.findViewById(R.id.quickuninstall_main_mode_list_listview);
	}

	private String shown()
	{
		return rowTexts(list, R.id.quickuninstall_main_mode_list_entry_labelname).toString();
	}

	private int buttons()
	{
		// VISIBLE is 0 and GONE is 8, so the sum is 0 when both buttons show and 16 when both are
		// hidden.
		return activity.findViewById(R.id.quickuninstall_main_button_uninstall).getVisibility()
				+ activity.findViewById(R.id.quickuninstall_main_button_uninstall_root).getVisibility();
	}

	@Test
	public void uninstallsCheckedUserApps() throws Exception
	{
		// u.sys carries FLAG_SYSTEM and is left out; the rest sort by label ignoring case.
		assertEquals("[alpha, Beta, Gamma]", shown());
		assertEquals(2 * View.GONE, buttons());
		tapRow(list, 1);
		assertEquals(View.VISIBLE, buttons());
		tapRow(list, 1);
		assertEquals(2 * View.GONE, buttons());
		tapRow(list, 0);
		tapRow(list, 2);
		activity.findViewById(R.id.quickuninstall_main_button_uninstall).performClick();
		for(String pkg : Arrays.asList("u.gamma", "u.alpha")) // a stack: the last started comes first
		{
			Intent delete = nextStarted(activity);
			assertEquals(Intent.ACTION_DELETE, delete.getAction());
			assertEquals("package:" + pkg, delete.getDataString());
		}
		assertNull(nextStarted(activity));
		// A pause and resume afterwards must not start the delete screens again.
		controller.pause().resume();
		assertNull(nextStarted(activity));

		tapRow(list, 1);
		activity.findViewById(R.id.quickuninstall_main_button_uninstall_root).performClick();
		assertEquals(activity.getString(R.string.s69), dialogMessage());
		clickDialogButton(R.id.positiveButton);
		assertEquals(Arrays.asList("pm uninstall u.beta"), takeRootRequests());
		// After the root uninstall no row stays checked, so both buttons hide.
		assertEquals(2 * View.GONE, buttons());

		tapRow(list, 0);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		controller.pause().resume();
		assertNull(nextStarted(activity));
	}

	@Test
	public void sortAndSearch()
	{
		View sort = activity.findViewById(R.id.common_titlebar_icon_sort);
		sort.performClick();
		// The sort button orders rows by the last installPackage argument, largest first (3000,
		// 2000, 1000), and a second press restores name order.
		assertEquals("[Beta, Gamma, alpha]", shown());
		sort.performClick();
		assertEquals("[alpha, Beta, Gamma]", shown());

		activity.findViewById(R.id.common_titlebar_icon_search).performClick();
		EditText search = (EditText) activity.findViewById(R.id.common_titlebar_edittext_search);
		search.setText("MM");
		// MM finds Gamma, so the filter ignores case.
		assertEquals("[Gamma]", shown());
		tapRow(list, 0);
		search.setText("");
		assertEquals("[alpha, Beta, Gamma]", shown());
		activity.findViewById(R.id.quickuninstall_main_button_uninstall).performClick();
		// The check set on Gamma while the list was filtered survives clearing the search.
		assertEquals("package:u.gamma", nextStarted(activity).getDataString());
	}
}
