package velnonix.useruninstall;

import android.content.Context;
import android.content.pm.PackageInfo;

import velnonix.caches.AppInfoHolder;
import velnonix.caches.InfoCache;
import velnonix.commonfuncs.AppHelper;
import velnonix.commonfuncs.NameComparator;

/**
 * An installed package plus a checked flag. Its ordering follows the mode from AppHelper.getMode.
 */
final class AppInfo extends velnonix.commonfuncs.AppInfo implements
		Comparable {
	boolean selected;

	AppInfo(PackageInfo packageinfo, Context context) {
		selected = false;
		AppInfoHolder holder = InfoCache.getInfo(packageinfo, context);
		label = holder.packageName;
		path = holder.label;
		size = holder.size;
		dataDir = holder.dataDir;
		version = holder.version;
		icon = holder.icon;
		packageName = holder.path;
	}

	@Override
	public final int compareTo(Object obj) {
		AppInfo appinfo;
		int i;
		appinfo = (AppInfo) obj;
		// Mode 0 sorts by the shown name in path. Mode 1 puts larger sizes first:
		// comparing a 10 app with a 30 app gives 30 - 10 = 20, so the 30 app sorts first. Any
		// other mode treats all apps as equal.
		switch (AppHelper.getMode()) {
		default:
			i = 0;
			break;
		case 0:
			i = NameComparator.getInstance().compare(path, appinfo.path); 
			break;
		
		case 1:
			i = (int) (appinfo.size - size); 
			break;
		} 
		return i;
	}

}
