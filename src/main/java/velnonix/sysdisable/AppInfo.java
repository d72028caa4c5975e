/*
 * Builds a list entry from the InfoCache holder for a file. It then asks PackageManager for the
 * package's flags, which tell whether it is an updated system app. Category color, title, note and
 * description come from AppCategory, keyed by the package name stored in label.
 */
package velnonix.sysdisable;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;

import velnonix.appcategory.AppCategory;
import velnonix.caches.AppInfoHolder;
import velnonix.caches.InfoCache;
import velnonix.commonfuncs.AppHelper;
import velnonix.commonfuncs.NameComparator;

/**
 * Entry for one system file, filled from InfoCache: label holds the package name, packageName the
 * APK path, path the name shown. It sorts by category, then by that name.
 */
final class AppInfo extends velnonix.commonfuncs.AppInfo
	implements java.lang.Comparable
{

    AppInfo(File file, Context context)
    {
        // flags stays 0 if the package lookup below fails. isUpdatedSystemApp then returns false,
        // and the entry is offered backup rather than uninstall.
        flags = 0;
        AppInfoHolder holder = InfoCache.getInfo(file, context);
        label = holder.packageName;
        packageName = holder.path;
        path = holder.label;
        dataDir = holder.dataDir;
        icon = holder.icon;
        version = holder.version;
        try
        {
            // The lookup uses holder.packageName, the same value that was copied into label.
            ApplicationInfo applicationinfo = context.getPackageManager().getApplicationInfo(holder.packageName, 0);
            flags = applicationinfo != null ? applicationinfo.flags : 0;
        }
        catch(PackageManager.NameNotFoundException namenotfoundexception)
        {
            namenotfoundexception.printStackTrace();
        }
        categoryColor = AppCategory.getCategoryColor(label);
        categoryName = context.getString(AppCategory.getCategoryTitleId(label));
        notesText = context.getString(AppCategory.getCategoryNoteId(label));
        description = AppCategory.getDescription(label);
    }

    /**
     * AppListAdapter appends this after the version text. It returns a fixed string when
     * AppHelper.isChineseLocale() is true, "(updated)" in other locales, and an empty string when
     * the app is not an updated system app.
     */
    final String getUpdateSuffix()
    {
        if(isUpdatedSystemApp())
        {
            if(AppHelper.isChineseLocale())
                return "\uFF08\u5DF2\u66F4\u65B0\uFF09";
            else
                return "(updated)";
        } else
        {
            return "";
        }
    }

    /**
     * Tests a single bit of the flags read in the constructor.
     */
    final boolean isUpdatedSystemApp()
    {
        return (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
    }

    /**
     * Casts without checking, so comparing against a non-AppInfo object throws ClassCastException.
     */
    @Override
    public final int compareTo(Object obj)
    {
        AppInfo other = (AppInfo)obj;
        int i = AppCategory.getCategoryIndex(label);
        int j = AppCategory.getCategoryIndex(other.label);
        // j - i puts higher category indexes first, so index 3 sorts before index 1. Ties fall
        // back to comparing names.
        if(i != j)
            return j - i;
        else
            return NameComparator.getInstance().compare(path, other.path);
    }

    /**
     * The category fields are set once in the constructor from AppCategory and are read by the
     * dialogs and the adapter.
     */
    int categoryColor;
    String categoryName;
    String description;
    private int flags;
    String notesText;
}
