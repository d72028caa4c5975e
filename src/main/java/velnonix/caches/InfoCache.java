/*
 * Keeps AppInfoHolder objects in one static map shared by every screen. Installed packages are
 * keyed by package name and APK files by absolute path. Each getInfo builds a holder on a miss or
 * when isStale reports a change, and saveCache serializes the whole map into the cache directory.
 */
package velnonix.caches;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public final class InfoCache {
	private static HashMap cache = new HashMap();

	/**
	 * get info for an installed package
	 * 
	 * @param packageInfo
	 *            package info
	 * @param context
	 *            application context
	 * @return data holder
	 */
	public static AppInfoHolder getInfo(
			PackageInfo packageInfo,
			Context context) {
		// Example: after an update changes the versionCode, isStale returns true and a fresh
		// holder replaces the old one under the same key.
		if (cache.get(packageInfo.packageName) == null
				|| ((AppInfoHolder) cache.get(packageInfo.packageName))
						.isStale(packageInfo)) {
			cache.put(packageInfo.packageName, new AppInfoHolder(packageInfo,
					context));
		}

		return (AppInfoHolder) cache.get(packageInfo.packageName);
	}

	/**
	 * get info for an apk file
	 * 
	 * @param file
	 * @return data holder
	 */
	public static AppInfoHolder getInfo(File file, Context ctx) {
		if (cache.get(file.getAbsolutePath()) == null
				|| ((AppInfoHolder) cache.get(file.getAbsolutePath()))
						.isStale(file)) {
			cache.put(file.getAbsolutePath(), new AppInfoHolder(file, ctx));
		}

		return (AppInfoHolder) cache.get(file.getAbsolutePath());
	}

	static void saveCache(Context context) {
		File cacheDir = context.getCacheDir();
		File cacheFile = null;
		// Nothing is written unless the cache directory exists.
		if (cacheDir != null && cacheDir.exists()) {
			cacheFile = new File(cacheDir.getAbsolutePath() + "/cache_infoholder_se.dat");
		}

		if (cacheFile != null) {
			try {
				ObjectOutputStream os = new ObjectOutputStream(
						new FileOutputStream(cacheFile));

				os.writeObject(cache);

				os.flush();
				os.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
