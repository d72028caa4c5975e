/*
 * Walks the seven-step freeze guide, whose rows must be done in order. The steps install a bundled
 * task manager APK, open it, freeze it, see it refuse to open while frozen, unfreeze it and open
 * it again. Each step is a row tap confirmed with the positive button. Freeze and unfreeze go out
 * as recorded pm commands, so the test sets the package's enabled state itself to match. The last
 * step marks freezing as available and moves on to the freeze screen.
 */
package velnonix.guide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static velnonix.TestSupport.*;

import android.content.*;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velnonix.commonfuncs.AppHelper;
import zsj.android.uninstall.vip2.R;

@RunWith(RobolectricTestRunner.class)
public class GuideTest
{
	/**
	 * Package that the guide installs, opens and freezes; LAUNCHER is its main activity.
	 */
	static final String TM = "zsj.android.taskmanager";
	static final ComponentName LAUNCHER = new ComponentName(TM, TM + ".Main");
	MainActivityGuideOfAppFreeze activity;
	ListView list;

	@Before
	public void setUp() throws Exception
	{
		takeRootRequests();
		activity = Robolectric.buildActivity(MainActivityGuideOfAppFreeze.class,
				new Intent().setClassName(app(), "velnonix.guide.MainActivityGuideOfAppFreeze")).setup().get();
		list = (ListView) activity.findViewById(R.id.guide_listview);
	}

	/**
	 * Steps are numbered from 1 as on screen, while list rows are indexed from 0.
	 */
	private void step(int number)
	{
		tapRow(list, number - 1);
		clickDialogButton(R.id.positiveButton);
	}

	/**
	 * Makes the package launchable: installed, with a main activity answering MAIN and LAUNCHER,
	 * so the open steps can resolve it.
	 */
	private void installTaskManager() throws Exception
	{
		installPackage(TM, "iTask", 0, Files.createTempDirectory("gd").toFile(), 10);
		shadowOf(app().getPackageManager()).addActivityIfNotPresent(LAUNCHER);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app().getPackageManager()).addIntentFilterForActivity(LAUNCHER, filter);
	}

	@Test
	public void sevenSteps() throws Exception
	{
		String rows = "";
		for(int i = 0; i < list.getAdapter().getCount(); i++) rows += ((TextView) list.getAdapter().getView(i, null, list)).getText() + ";";
		assertEquals("1. Install;2. Open;3. Freeze;4. Open (frozen);5. Unfreeze;6. Open again;7. Done;", rows);

		step(1);
		// The first step copies the bundled asset byte for byte into the files directory and
		// starts the package installer on that file.
		File apk = new File(activity.getFilesDir(), "iTask_1.3.apk");
		assertArrayEquals(activity.getAssets().open("iTask_1.3.apk").readAllBytes(), Files.readAllBytes(apk.toPath()));
		Intent install = nextStarted(activity);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(Uri.fromFile(apk), install.getData());

		installTaskManager();
		step(2);
		assertEquals(LAUNCHER, nextStarted(activity).getComponent());
		step(3);
		assertEquals(Arrays.asList("pm disable " + TM), takeRootRequests());
		// The pm command is only recorded, so the disabled state is applied to the package manager
		// directly before step 4 checks it.
		app().getPackageManager().setApplicationEnabledSetting(TM, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
		step(4);
		// While the package is frozen nothing is started, and a dialog titled Frozen is shown
		// instead.
		assertNull(nextStarted(activity));
		assertEquals("Frozen", dialogText(R.id.title));
		step(5);
		assertEquals(Arrays.asList("pm enable " + TM), takeRootRequests());
		// Re-enabling by hand likewise matches the recorded pm enable, so step 6 can launch the
		// app again.
		app().getPackageManager().setApplicationEnabledSetting(TM, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
		step(6);
		assertEquals(LAUNCHER, nextStarted(activity).getComponent());

		// The availability flag stays off until the final step is confirmed.
		assertFalse(AppHelper.isFreezeAvailable(activity));
		step(7);
		assertTrue(AppHelper.isFreezeAvailable(activity));
		assertEquals("velnonix.appfreeze.ActivityMain", nextStarted(activity).getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	/**
	 * A step tapped before its turn starts nothing: step 2 without step 1, and step 1 once the
	 * task manager is already installed, neither launch anything nor copy the APK.
	 */
	@Test
	public void stepsOutOfOrderDoNothing() throws Exception
	{
		step(2);
		assertNull(nextStarted(activity));
		installTaskManager();
		step(1);
		assertNull(nextStarted(activity));
		assertFalse(new File(activity.getFilesDir(), "iTask_1.3.apk").exists());
	}
}
