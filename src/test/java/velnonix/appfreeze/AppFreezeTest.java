/*
 * Drives the app freeze screen end to end. User and system packages are installed into the package
 * manager, and the activity lists them with a Normal or Frozen note. Tapping a row offers Freeze
 * or Unfreeze depending on the row's state. Confirming records a pm disable or pm enable root
 * command, which takeRootRequests drains so each assertion sees only the commands of its own step.
 */
package velnonix.appfreeze;

import static org.junit.Assert.*;
import static velnonix.TestSupport.*;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.widget.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zsj.android.uninstall.vip2.R;

@RunWith(RobolectricTestRunner.class)
public class AppFreezeTest
{
	ActivityMain activity;
	ListView list;

	@Before
	public void setUp() throws Exception
	{
		File dir = Files.createTempDirectory("fz").toFile();
		installPackage("f.user", "User", 0, dir, 100);
		installPackage("f.apps", "apps", 0, dir, 100);
		installPackage("f.sys", "Sys", ApplicationInfo.FLAG_SYSTEM, dir, 100);
		// The enabled system package f.on is left out of the list, while the disabled system
		// package f.sys and both user packages appear.
		installPackage("f.on", "On", ApplicationInfo.FLAG_SYSTEM, dir, 100);
		app().getPackageManager().setApplicationEnabledSetting("f.sys", PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
		// Drains any root commands left from earlier runs so the equality checks below see only
		// this test's commands.
		takeRootRequests();
		activity = Robolectric.buildActivity(ActivityMain.class, new Intent().setClassName(app(), "velnonix.appfreeze.ActivityMain")).setup().get();
		list = (ListView) activity.findViewById(R.id.app_freeze_main_listview);
	}

	private String states()
	{
		return rowTexts(list, R.id.app_freeze_main_entry_labelname) + " " + rowTexts(list, R.id.app_freeze_main_entry_note);
	}

	private String offered()
	{
		return dialogText(R.id.positiveButton);
	}

	@Test
	public void freezesAndUnfreezes() throws Exception
	{
		// Rows come out as apps, Sys, User, which only a case-insensitive label order gives; the
		// second list is each row's state note.
		assertEquals("[apps v1.0, Sys v1.0, User v1.0] [Normal, Frozen, Normal]", states());
		// The frozen row's note is drawn in red.
		assertEquals(Color.RED, ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.app_freeze_main_entry_note)).getCurrentTextColor());
		tapRow(list, 2);
		assertEquals("Freeze", offered());
		clickDialogButton(R.id.positiveButton);
		assertEquals(Arrays.asList("pm disable f.user"), takeRootRequests());
		tapRow(list, 1);
		assertEquals("Unfreeze", offered());
		clickDialogButton(R.id.positiveButton);
		assertEquals(Arrays.asList("pm enable f.sys"), takeRootRequests());
		// The package manager's enabled settings are never changed after setUp, so the notes
		// change from the confirmed action itself: User now reads Frozen and Sys reads Normal.
		assertTrue(states().endsWith("[Normal, Normal, Frozen]"));

		// The help button opens the freeze guide activity.
		activity.findViewById(R.id.apk_clean_main_bt_freeze_test).performClick();
		assertEquals("velnonix.guide.MainActivityGuideOfAppFreeze", nextStarted(activity).getComponent().getClassName());
	}

	/**
	 * Closing the dialog with the negative button must neither send a root command nor change any
	 * row's state.
	 */
	@Test
	public void closeChangesNothing() throws Exception
	{
		tapRow(list, 2);
		clickDialogButton(R.id.negativeButton);
		assertFalse(dialog().isShowing());
		assertTrue(takeRootRequests().isEmpty());
		assertTrue(states().endsWith("[Normal, Frozen, Normal]"));
	}
}
