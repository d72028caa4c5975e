/*
 * Tests InfoCache, which builds an AppInfoHolder (label, version, size, icon and install time) for
 * an installed package or a bare APK file and keeps it for reuse. A cached holder comes back as
 * the same object until the package's version code or the file's modification time changes; then a
 * new holder replaces it. CacheService serialises the cached holders, keyed by package name, into
 * a file in the cache directory.
 */
package velnonix.caches;

import static org.junit.Assert.*;
import static velnonix.TestSupport.*;

import android.content.pm.PackageInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import velnonix.commonfuncs.BitmapUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoCacheTest
{
	@Test
	public void versionTextAndBrokenApk() throws Exception
	{
		File dir = Files.createTempDirectory("ic").toFile();
		PackageInfo info = installPackage("com.ic.version", "Versioned", 0, dir, 300);
		AppInfoHolder holder = InfoCache.getInfo(info, app());
		assertEquals("v1.0", holder.version);
		assertEquals("Versioned", holder.label);
		// The size equals the 300 bytes written for the package's APK.
		assertEquals(300, holder.size);

		// A 50-byte file from writeFile cannot be parsed as a package. The holder then falls back
		// to the file name as label, Broken as version and the red bitmap from BitmapUtils as
		// icon.
		File broken = writeFile(new File(dir, "junk.apk"), 50);
		holder = InfoCache.getInfo(broken, app());
		assertEquals("Broken", holder.version);
		assertEquals("junk.apk", holder.label);
		assertTrue(holder.icon.sameAs(BitmapUtils.getRedVipBitmap(app())));
	}

	@Test
	public void staleEntriesAreRebuilt() throws Exception
	{
		File dir = Files.createTempDirectory("ic").toFile();
		PackageInfo info = installPackage("com.ic.stale", "Stale", 0, dir, 100);
		AppInfoHolder first = InfoCache.getInfo(info, app());
		// A second lookup with nothing changed returns the very same holder object.
		assertSame(first, InfoCache.getInfo(info, app()));
		// Changing versionCode alone is enough to make the cached entry stale.
		info.versionCode = 2;
		AppInfoHolder second = InfoCache.getInfo(info, app());
		assertNotSame(first, second);
		File apk = new File(info.applicationInfo.sourceDir);
		// Moving the APK's modification time back a minute also invalidates the entry with the
		// version unchanged, so both values are compared.
		apk.setLastModified(apk.lastModified() - 60000);
		assertNotSame(second, InfoCache.getInfo(info, app()));

		// Entries built from a bare file follow the same rule, keyed on the file's modification
		// time.
		File file = writeFile(new File(dir, "f.apk"), 10);
		AppInfoHolder fromFile = InfoCache.getInfo(file, app());
		assertSame(fromFile, InfoCache.getInfo(file, app()));
		file.setLastModified(file.lastModified() - 60000);
		assertNotSame(fromFile, InfoCache.getInfo(file, app()));
	}

	@Test
	public void cacheServiceWritesReadableCacheWithIcons() throws Exception
	{
		File dir = Files.createTempDirectory("ic").toFile();
		AppInfoHolder holder = InfoCache.getInfo(installPackage("com.ic.saved", "Saved", 0, dir, 100), app());
		File cacheFile = new File(app().getCacheDir(), "cache_infoholder_se.dat");
		// Deleting the cache file first ensures that what is read back was written by this service
		// run.
		cacheFile.delete();
		// The file is read straight after startCommand returns, so this relies on the save
		// finishing within the call.
		Robolectric.buildService(CacheService.class).create().startCommand(0, 1);
		try(ObjectInputStream in = new ObjectInputStream(new FileInputStream(cacheFile)))
		{
			// The stored object is a map from package name to holder, and the icon must survive
			// serialisation pixel for pixel.
			AppInfoHolder read = (AppInfoHolder) ((Map) in.readObject()).get("com.ic.saved");
			assertTrue(read.icon.sameAs(holder.icon));
			assertEquals("Saved", read.label);
			assertEquals(holder.installTime, read.installTime);
		}
	}
}
