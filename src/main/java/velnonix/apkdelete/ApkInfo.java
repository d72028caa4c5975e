/*
 * Snapshot of one .apk file for the list: the constructor copies fields out of the cached
 * AppInfoHolder and formats its time as yyyy-MM-dd, and compareTo orders entries for
 * Collections.sort.
 */
package velnonix.apkdelete;

import android.content.Context;
import android.text.format.DateFormat;

import java.io.File;

import velnonix.caches.AppInfoHolder;
import velnonix.caches.InfoCache;
import velnonix.commonfuncs.AppInfo;

final class ApkInfo extends AppInfo implements Comparable
{

	long fileSize;
	String sizeText;
	String date;

	public ApkInfo(File file, Context context)
	{
		AppInfoHolder appinfoholder = InfoCache.getInfo(file, context);
		packageName = appinfoholder.path;
		path = appinfoholder.label;
		icon = appinfoholder.icon;
		version = appinfoholder.version;
		fileSize = appinfoholder.size;
		sizeText = appinfoholder.dataDir;
		date = DateFormat.format("yyyy-MM-dd", appinfoholder.installTime).toString();
	}

	/**
	 * Larger fileSize sorts first, which makes the list descending by size.
	 */
	public final int compareTo(Object obj)
	{
		// E.g. this 2000 bytes, other 5000: 5000 - 2000 = 3000 is positive, so this sorts after
		// other.
		return (int) (((ApkInfo) obj).fileSize - fileSize);
	}
}
