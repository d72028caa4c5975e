/*
 * Builds one list row for an installed package. Display fields are copied from the shared
 * InfoCache, and the constructor then reads installLocation from the package's compiled manifest.
 * getLocationTextRes combines the APK path prefix with that value to pick a status string, and
 * compareTo orders entries by label.
 */
package velnonix.app2sd;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import velnonix.caches.AppInfoHolder;
import velnonix.caches.InfoCache;
import velnonix.commonfuncs.AppInfo;
import velnonix.commonfuncs.NameComparator;

import zsj.android.uninstall.vip2.R;

/**
 * 已安装在内置NAND或外置SD中的应用
 */
final class AppEntry extends AppInfo implements Comparable {
	/**
	 * Stays -1 when the manifest has no installLocation attribute or cannot be read.
	 */
	int installLocation = -1;

	boolean selected = false;

	AppEntry(PackageInfo info, Context ctx) {
		AppInfoHolder holder = InfoCache.getInfo(info, ctx);

		this.label = holder.label;
		this.path = holder.path;
		this.dataDir = holder.dataDir;
		this.icon = holder.icon;
		this.packageName = holder.packageName;
		this.version = holder.version;

		// 读取位置：从 manifest 标签读取 installLocation，遇到其他标签即停止
		XmlResourceParser parser = null;
		// Any failure here is caught and printed, including a missing package context, a parse
		// error or a non-numeric value. installLocation then stays at -1, and the row is still
		// built.
		try {
			Context pkgCtx = ctx.createPackageContext(this.packageName, 0);
			parser = pkgCtx.getAssets().openXmlResourceParser(
					"AndroidManifest.xml");

			int etype = parser.getEventType();

			while (etype != XmlPullParser.END_DOCUMENT) {
				switch (etype) {
				case XmlPullParser.START_TAG:
					if (parser.getName().matches("manifest")) {
						for (int i = 0; i < parser.getAttributeCount(); i++) {
							if (parser.getAttributeName(i).matches(
									"installLocation")) {
								this.installLocation = Integer.parseInt(parser
										.getAttributeValue(i));
								break;
							}
						}
						break;
					}
					// A start tag other than manifest ends the scan early; the finally block still
					// closes the parser.
					return;
				}

				etype = parser.nextToken();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (parser != null)
				parser.close();
		}
	}

	/**
	 * 获取程序状态显示文本的资源ID,用于在应用列表中显示
	 */
	final int getLocationTextRes() {
		int t = R.string.s29;

		// The /mnt/asec prefix picks s28 regardless of installLocation.
		if (this.path.startsWith("/mnt/asec"))
			t = R.string.s28;
		else if (this.path.startsWith("/data/app")) {
			// Example: a /data/app APK whose manifest gives 0 or 2 shows s30. With no attribute
			// (-1) or with 1 it shows s29, and any other value shows blank.
			if (this.installLocation == -1 || this.installLocation == 1) {
				t = R.string.s29;
			} else if (this.installLocation == 0 || this.installLocation == 2) {
				t = R.string.s30;
			} else {
				t = R.string.blank;
			}
		} else
			t = R.string.blank;

		return t;
	}

	/**
	 * 按应用名称排序
	 */
	public final int compareTo(Object another) {
		AppEntry co = (AppEntry) another;

		return NameComparator.getInstance()
				.compare(this.label, co.label);
	}
}
