/*
 * Drives the task manager screen under Robolectric against a shadowed ActivityManager whose
 * processes, services and memory each test sets before start() launches the activity. run() and
 * service() build the fake records, and names() and text() read back the list rows and title bar.
 * Swapping the processes after start checks that kill-all and refresh re-read them.
 */
package velnonix.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static velnonix.TestSupport.*;

import android.app.ActivityManager;
import android.app.ActivityManager.*;
import android.content.*;
import android.text.format.Formatter;
import android.widget.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivityManager;

import velnonix.commonfuncs.BitmapUtils;
import zsj.android.uninstall.vip2.R;

@RunWith(RobolectricTestRunner.class)
public class TaskTest
{
	ShadowActivityManager am;
	ActivityMain activity;

	@Before
	public void setUp() throws Exception
	{
		File dir = Files.createTempDirectory("tk").toFile();
		for(String name : Arrays.asList("Alpha", "beta", "Gamma", "Delta", "echo")) installPackage("t." + name.toLowerCase(), name, 0, dir, 100);
		am = shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE));
	}

	private void run(String[]... pkgLists)
	{
		List<RunningAppProcessInfo> procs = new ArrayList<RunningAppProcessInfo>();
		// Each array becomes one process named after its first package, with pids 1, 2, … in
		// order; each call replaces the earlier set.
		for(String[] pkgs : pkgLists) procs.add(new RunningAppProcessInfo(pkgs[0], procs.size() + 1, pkgs));
		am.setProcesses(procs);
	}

	private static RunningServiceInfo service(String pkg, String cls)
	{
		RunningServiceInfo info = new RunningServiceInfo();
		info.service = new ComponentName(pkg, cls);
		return info;
	}

	private ListView start()
	{
		// setup() runs create, start and resume, so the rows come from whatever was set before
		// this call.
		activity = Robolectric.buildActivity(ActivityMain.class, new Intent().setClassName(app(), "velnonix.task.ActivityMain")).setup().get();
		return (ListView) activity.findViewById(R.id.task_main_listview);
	}

	private static String names(ListView list)
	{
		return rowTexts(list, R.id.task_main_entry_labelname).toString();
	}

	private String text(int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void listsOpensAndKills()
	{
		run(new String[] { "t.gamma", "t.alpha" }, new String[] { "zsj.android.uninstall.vip2", "t.beta" });
		am.setServices(Arrays.asList(service("t.beta", "t.beta.sync.SyncService")));
		ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
		mem.availMem = 1 << 20;
		am.setMemoryInfo(mem);
		ListView list = start();
		// beta leads as the only package with a service; the rest follow by label ignoring case,
		// this app's own package among them.
		assertEquals("[beta, Alpha, Gamma, Root Toolbox]", names(list));
		assertEquals("[Running services:\n[ SyncService ], No running service]", rowTexts(list, R.id.task_main_entry_notes).subList(0, 2).toString());
		assertEquals("Task manager", text(R.id.common_titlebar_text_title));
		long total = MemoryUtils.totalMemory;
		// With availMem at 1 MiB the title shows total minus 1048576 bytes as used, over total,
		// both formatted.
		assertEquals("Memory : " + Formatter.formatFileSize(activity, total - (1 << 20)) + "/" + Formatter.formatFileSize(activity, total),
				text(R.id.common_titlebar_text_promote));

		tapRow(list, 0);
		Intent settings = nextStarted(activity);
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
		assertEquals("package:t.beta", settings.getDataString());

		run(new String[] { "t.delta" });
		activity.findViewById(R.id.task_main_bt_kill_all).performClick();
		// The shadow keeps the last package passed to killBackgroundProcesses, so t.gamma shows
		// kill-all walked the rows shown before the click and stopped short of the app's own last
		// row.
		assertEquals("t.gamma", am.getBackgroundPackage());
		assertEquals("[Delta]", names(list));
		run(new String[] { "t.echo" });
		activity.findViewById(R.id.task_main_bt_refresh_list).performClick();
		assertEquals("[echo]", names(list));
	}

	@Test
	public void servicesFirstThenNamesAndUnknownPackages()
	{
		run(new String[] { "t.gamma", "t.ghost" }, new String[] { "t.echo", "t.alpha" }, new String[] { "t.delta", "t.gamma" });
		am.setServices(Arrays.asList(service("t.gamma", "Sync"), service("T.DELTA", ".a.Push"), service("t.delta", "Work"),
				service("t.none", "Lost")));
		ListView list = start();
		// gamma sits in two processes yet shows once, the T.DELTA service still counts for
		// t.delta, the t.none service adds no row, and uninstalled t.ghost keeps its package name
		// as label.
		assertEquals("[Delta, Gamma, Alpha, echo, t.ghost]", names(list));
		// Only the text after the last dot of a service class is shown, so .a.Push becomes Push.
		assertEquals("Running services:\n[ Push ]\n[ Work ]", rowTexts(list, R.id.task_main_entry_notes).get(0));
		ProcessEntry ghost = (ProcessEntry) list.getAdapter().getItem(4);
		// A package with no installed app gets the red VIP bitmap as icon; an installed one keeps
		// a different icon.
		assertTrue(ghost.icon.sameAs(BitmapUtils.getRedVipBitmap(activity)));
		assertFalse(((ProcessEntry) list.getAdapter().getItem(3)).icon.sameAs(ghost.icon));
	}
}
