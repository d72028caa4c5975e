/*
 * Robolectric tests for the app-to-SD screen. Packages are installed with chosen source paths, the
 * activity splits them by path into an internal list and an SD list, and tapping a row opens the
 * system details screen. A second test writes a minimal APK whose manifest carries one
 * installLocation value, then checks the location text that AppEntry derives from it.
 */
package velnonix.app2sd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static velnonix.TestSupport.*;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;

import java.io.*;
import java.nio.*;
import java.nio.file.Files;
import java.util.zip.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zsj.android.uninstall.vip2.R;

@RunWith(RobolectricTestRunner.class)
public class App2sdTest
{
	/**
	 * Installs a package with a 10-byte file in a new temp folder. When a sourceDir is given it
	 * replaces the file's path, and the info is registered again so the package manager reports
	 * that path.
	 */
	private static PackageInfo install(String pkg, String label, String sourceDir) throws Exception
	{
		PackageInfo info = installPackage(pkg, label, 0, Files.createTempDirectory("a2").toFile(), 10);
		info.applicationInfo.sourceDir = sourceDir != null ? sourceDir : info.applicationInfo.sourceDir;
		shadowOf(app().getPackageManager()).installPackage(info);
		return info;
	}

	/** Writes the package's APK with a compiled manifest: {@code <manifest installLocation="value"/>}. */
	private static void writeApk(PackageInfo info, String value) throws Exception
	{
		// Each pool entry is written as two length bytes, the text and a NUL, then padded to a
		// multiple of 4. For value "2" the entries take 11 + 18 + 4 = 33 bytes, padded to 36, so
		// poolSize is 76 and the buffer is 8 + 76 + 56 + 24 = 164 bytes.
		ByteArrayOutputStream strings = new ByteArrayOutputStream();
		for(String text : new String[] { "manifest", "installLocation", value })
		{
			strings.write(new byte[] { (byte) text.length(), (byte) text.length() });
			strings.write((text + "\0").getBytes());
		}
		while(strings.size() % 4 != 0) strings.write(0);
		int poolSize = 40 + strings.size();
		// The buffer is little-endian and exactly as large as needed, and putInt(xml.capacity())
		// writes that total into the header.
		ByteBuffer xml = ByteBuffer.allocate(8 + poolSize + 56 + 24).order(ByteOrder.LITTLE_ENDIAN);
		xml.putShort((short) 3).putShort((short) 8).putInt(xml.capacity());
		xml.putShort((short) 1).putShort((short) 28).putInt(poolSize).putInt(3).putInt(0).putInt(0x100).putInt(40).putInt(0);
		xml.putInt(0).putInt(11).putInt(29);
		xml.put(strings.toByteArray());
		xml.putShort((short) 0x102).putShort((short) 16).putInt(56).putInt(1).putInt(-1).putInt(-1).putInt(0);
		xml.putShort((short) 20).putShort((short) 20).putShort((short) 1).putShort((short) 0).putInt(0);
		xml.putInt(-1).putInt(1).putInt(2).putShort((short) 8).put((byte) 0).put((byte) 3).putInt(2);
		xml.putShort((short) 0x103).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(-1).putInt(0);
		// The bytes become the only entry, AndroidManifest.xml, of a zip written over the
		// package's sourceDir.
		try(ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(info.applicationInfo.sourceDir)))
		{
			zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
			zip.write(xml.array());
		}
	}

	private static String shown(ListView list)
	{
		return rowTexts(list, R.id.app2sd_main_entry_labelname) + " " + rowTexts(list, R.id.app2sd_main_entry_notes);
	}

	@Test
	public void listsByLocationAndOpensSettings() throws Exception
	{
		install("a2.inner", "Inner", "/data/app/a2.inner-1.apk");
		install("a2.apple", "apple", "/data/app/a2.apple-1.apk");
		install("a2.outer", "Outer", "/mnt/asec/a2.outer-1/pkg.apk");
		install("a2.sys", "Sys", "/system/app/Sys.apk");
		ActivityMain activity = Robolectric.buildActivity(ActivityMain.class, new Intent().setClassName(app(), "velnonix.app2sd.ActivityMain")).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.app2sd_main_listview);
		// Inner and apple, both under /data/app, form the internal list, sorted apple before
		// Inner. Outer, under /mnt/asec, forms the SD list, and Sys, under /system/app, appears in
		// neither list. Each label adds v and the versionName.
		assertEquals("[apple v1.0, Inner v1.0] [Internal only, Internal only]", shown(list));
		activity.findViewById(R.id.app2sd_main_bt_sd).performClick();
		assertEquals("[Outer v1.0] [On SD card]", shown(list));
		// Tapping a row opens the details screen for that package through a package: URI.
		tapRow(list, 0);
		Intent settings = nextStarted(activity);
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
		assertEquals("package:a2.outer", settings.getDataString());
		activity.findViewById(R.id.app2sd_main_bt_inside).performClick();
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void locationFromManifest() throws Exception
	{
		// Each case pairs an installLocation value with the location text expected for it.
		String[][] cases = { { "2", "Can move to SD" }, { "7", "" }, { "auto", "Internal only" } };
		for(String[] c : cases)
		{
			PackageInfo info = install("a2.loc" + c[0], "Loc", null);
			writeApk(info, c[0]);
			// path is set to a /data/app path after construction, while the value itself comes
			// from the APK written above.
			AppEntry entry = new AppEntry(info, app());
			entry.path = "/data/app/a2.loc-1.apk";
			// The value also serves as the assertion message, so a failure names its case.
			assertEquals(c[0], c[1], app().getString(entry.getLocationTextRes()));
		}
	}
}
