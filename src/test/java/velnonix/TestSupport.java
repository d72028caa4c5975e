/*
 * Static helpers the Robolectric tests import. They install packages backed by real files, read
 * and clear the log named by ROOT_STUB_LOG, advance the main looper, and reach the latest dialog,
 * its texts and buttons, started intents and list rows.
 */
package velnonix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zsj.android.uninstall.vip2.R;

/** What the tests share: packages, files, the root stand-in's log and the open dialog. */
public final class TestSupport
{
	public static Application app()
	{
		return RuntimeEnvironment.getApplication();
	}

	/** Installs a package whose APK is a real file of the given size under dir. */
	public static PackageInfo installPackage(String packageName, String label, int flags, File dir, int size) throws Exception
	{
		// The file is named after the package and holds size zero bytes. sourceDir and
		// publicSourceDir both point at it, while the version (1.0 / 1) is fixed here and the
		// label and flags come from the caller.
		File apk = writeFile(new File(dir, packageName + ".apk"), size);
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionName = "1.0";
		info.versionCode = 1;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.flags = flags;
		info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.getPath();
		shadowOf(app().getPackageManager()).installPackage(info);
		return info;
	}

	public static File writeFile(File file, int size) throws Exception
	{
		// Missing parent folders are created first; a size of 0 gives an empty file, and an
		// existing file is overwritten.
		file.getParentFile().mkdirs();
		try(FileOutputStream out = new FileOutputStream(file))
		{
			out.write(new byte[size]);
		}
		return file;
	}

	/** The requests that stubs/pm, mount and stop received since the last call. */
	public static List<String> takeRootRequests() throws Exception
	{
		// ROOT_STUB_LOG must be set, because new File(null) throws NullPointerException. A missing
		// log yields an empty list, and deleting the log afterwards makes the next call see only
		// newer requests.
		File log = new File(System.getenv("ROOT_STUB_LOG"));
		List<String> lines = log.exists() ? Files.readAllLines(log.toPath()) : new ArrayList<String>();
		log.delete();
		return lines;
	}

	public static void idle()
	{
		// Runs the main-looper work that falls due within the next two seconds of the paused
		// clock, so posted and briefly delayed UI updates have run when this returns.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	public static Dialog dialog()
	{
		// The most recent dialog Robolectric saw created; it may already be dismissed, which is
		// why tests check isShowing.
		return ShadowDialog.getLatestDialog();
	}

	/** Clicks a button of the latest dialog: R.id.positiveButton, neutralButton or negativeButton. */
	public static void clickDialogButton(int buttonId)
	{
		dialog().findViewById(buttonId).performClick();
		idle();
	}

	public static String dialogMessage()
	{
		return dialogText(R.id.message);
	}

	/** The text of a view of the latest dialog, such as R.id.title or a button. */
	public static String dialogText(int id)
	{
		return ((android.widget.TextView) dialog().findViewById(id)).getText().toString();
	}

	public static Intent nextStarted(Activity activity)
	{
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The text of the view textId in each row the list shows. */
	public static List<String> rowTexts(android.widget.ListView list, int textId)
	{
		List<String> texts = new ArrayList<String>();
		for(int i = 0; i < list.getAdapter().getCount(); i++)
		{
			// Each row is built anew with a null convertView, so this reads the adapter's data
			// rather than the views on screen.
			texts.add(((android.widget.TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
		}
		return texts;
	}

	public static void tapRow(android.widget.ListView list, int position)
	{
		// The freshly built row is passed as the clicked view, and the looper is idled afterwards
		// so the click's dialogs or intents are ready.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		idle();
	}
}
