package velnonix.sysuninstall;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import velnonix.appcategory.AppCategory;
import velnonix.caches.AppInfoHolder;
import velnonix.caches.InfoCache;
import velnonix.commonfuncs.AppHelper;
import velnonix.commonfuncs.NameComparator;

final class SystemAppInfo extends velnonix.commonfuncs.AppInfo implements Comparable {
    int categoryColor;
    String categoryName;
    String notes;
    String summary;
    private int appFlags;

    /**
     * Copies the cached fields from InfoCache (label holds the package name, packageName the APK
     * path, path the name shown) and derives all category data from label. appFlags is kept only
     * for isUpdated.
     */
    SystemAppInfo(final PackageInfo pkgInfo, final Context context) {
        AppInfoHolder holder = InfoCache.getInfo(pkgInfo, context);
        label = holder.packageName;
        packageName = holder.path;
        path = holder.label;
        dataDir = holder.dataDir;
        icon = holder.icon;
        version = holder.version;
        appFlags = pkgInfo.applicationInfo.flags;
        categoryColor = AppCategory.getCategoryColor(label);
        categoryName = context.getString(AppCategory.getCategoryTitleId(label));
        notes = context.getString(AppCategory.getCategoryNoteId(label));
        summary = AppCategory.getDescription(label);
    }

    final String getUpdateLabel() {
        if (isUpdated()) {
            if (AppHelper.isChineseLocale()) {
                return " （已更新）";
            } else {
                return " (updated)";
            }
        }
        return "";
    }

    final boolean isUpdated() {
        // FLAG_UPDATED_SYSTEM_APP is set when an update is installed over the system image copy.
        return (appFlags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) > 0;
    }

    @Override
    public final int compareTo(final Object another) {
        SystemAppInfo anotherApp = (SystemAppInfo) another;
        int category1 = AppCategory.getCategoryIndex(label);
        int category2 = AppCategory.getCategoryIndex(anotherApp.label);
        if (category1 != category2) {
            // A higher category index sorts first. For example, indices 3 and 1 give 1 - 3 = -2,
            // so the index-3 app comes first. Equal categories are ordered by name.
            return category2 - category1;
        } else {
            return NameComparator.getInstance().compare(path, anotherApp.path);
        }
    }
}
