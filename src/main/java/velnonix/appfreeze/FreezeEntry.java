/*
 * Holds one package's display fields for the freeze list, copied from InfoCache, plus a frozen
 * flag. The flag is set by the activity and by the dialog listeners. getStatusTextRes picks s73
 * when frozen and s74 otherwise, and compareTo orders entries by label.
 */
package velnonix.appfreeze;

import android.content.Context;
import android.content.pm.PackageInfo;

import velnonix.caches.AppInfoHolder;
import velnonix.caches.InfoCache;
import velnonix.commonfuncs.AppInfo;
import velnonix.commonfuncs.NameComparator;

import zsj.android.uninstall.vip2.R;

final class FreezeEntry extends AppInfo implements Comparable {
	/**
	 * Starts false; onResume sets it from the package manager's enabled setting.
	 */
	boolean frozen = false;

	FreezeEntry(PackageInfo info, Context ctx) {
		AppInfoHolder holder = InfoCache.getInfo(info, ctx);

		this.packageName = holder.packageName;
		this.label = holder.label;
		this.dataDir = holder.dataDir;
		this.icon = holder.icon;
		this.version = holder.version;
	}

	final int getStatusTextRes() {
		return frozen ? R.string.s73 : R.string.s74;
	}

	/**
	 * 按应用名称排序
	 */
	public final int compareTo(Object another) {
		FreezeEntry co = (FreezeEntry) another;

		return NameComparator.getInstance()
				.compare(this.label, co.label);
	}
}
