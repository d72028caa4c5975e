/*
 * Every public lookup goes through getCategoryInfo, which uses the KnownApps entry when present
 * and otherwise builds a CategoryInfo from the package name alone; nothing is cached, so unknown
 * names are classified afresh on each call. The category found indexes the three parallel arrays,
 * and getDescription adds the description only for a Chinese locale, returning a fixed English
 * notice otherwise.
 */
package velnonix.appcategory;

import android.graphics.Color;

import velnonix.commonfuncs.AppHelper;

import zsj.android.uninstall.vip2.R;

/**
 * Maps a category index to a colour, title and note, with rules for package names that are not in
 * KnownApps. The three arrays are parallel and indexed by CategoryInfo.category, so every category
 * used must stay within 0..5 and all arrays must keep the same length.
 */
public final class AppCategory
{
	/**
	 * Indexes 4 and 5 share a colour, so colour alone cannot separate them.
	 */
	private static int[] categoryColors =
	{ Color.WHITE, Color.RED, 0xFFFF9900, Color.YELLOW, Color.GREEN, Color.GREEN };
	private static int[] categoryTitleIds =
	{ R.string.s44, R.string.s41, R.string.s42, R.string.s43, R.string.s45, R.string.s46 };
	private static int[] categoryNoteIds =
	{ R.string.s50, R.string.s47, R.string.s48, R.string.s49, R.string.s51, R.string.s52 };

	public static int getCategoryTitleId(String packageName)
	{
		return categoryTitleIds[getCategoryInfo(packageName).category];
	}

	public static int getCategoryNoteId(String packageName)
	{
		return categoryNoteIds[getCategoryInfo(packageName).category];
	}

	public static int getCategoryColor(String packageName)
	{
		return categoryColors[getCategoryInfo(packageName).category];
	}

	public static String getDescription(String packageName)
	{
		// Outside a Chinese locale getCategoryInfo is not called at all.
		return AppHelper.isChineseLocale() ? "【清道夫鉴定资料】\n" + getCategoryInfo(packageName).description : "[detail]\n description found, only in Chinese temporarily, wating for Volunteers to translate";
	}

	public static int getCategoryIndex(String packageName)
	{
		return getCategoryInfo(packageName).category;
	}

	private static CategoryInfo getCategoryInfo(String packageName)
	{
		CategoryInfo info;
		// A key mapped to null falls through to the name rules just like an absent one.
		if (KnownApps.map.get(packageName) != null)
		{
			info = (CategoryInfo) KnownApps.map.get(packageName);
		} else
		{
			info = (new CategoryInfo()).setPackageName(packageName);
			// toLowerCase uses the default locale. Tests run top to bottom and the first match
			// wins, e.g. com.example.launcher.widget contains launcher and gets category 1, not 4.
			String lower = packageName.toLowerCase();
			// Each provider prefix gives category 2 with a description naming the platform or
			// vendor.
			if (lower.startsWith("com.android.provider"))
			{//安卓系统组件
				info = info.setCategory(2).setDescription("安卓系统组件，为其它应用提供所需数据");
			} else if (lower.startsWith("com.google.android.provider"))
			{//谷歌系统组件
				info = info.setCategory(2).setDescription("谷歌系统组件，为其它应用提供所需数据");
			} else if (lower.startsWith("com.sec.android.provider"))
			{//三星
				info = info.setCategory(2).setDescription("三星系统组件，为其它应用提供所需数据");
			} else if (lower.startsWith("com.sonyericsson.provider"))
			{//索尼
				info = info.setCategory(2).setDescription("索爱系统组件，为其它应用提供所需数据");
			} else if (lower.startsWith("com.motorola.provider"))
			{//摩托罗拉
				info = info.setCategory(2).setDescription("MOTO系统组件，为其它应用提供所需数据");
			} else if (lower.startsWith("com.htc.provider"))
			{//htc
				info = info.setCategory(2).setDescription("HTC系统组件，为其它应用提供所需数据");
			} else if (lower.startsWith("com.miui.provider"))
			{//小米
				info = info.setCategory(2).setDescription("MIUI系统组件，为其它应用提供所需数据");
			} else if (lower.contains("launcher"))
			{//桌面程序
				// Category 1 carries a note that removing this app may leave a black screen.
				info = info.setCategory(1).setDescription("可能是自带桌面程序，缺失可能引起黑屏");
			} else if (lower.contains("widget"))
			{
				// The widget, wallpaper, plugin and theme tests all give category 4 with one
				// shared description.
				info = info.setCategory(4).setDescription("插件/壁纸/主题");
			} else if (lower.contains("wallpaper"))
			{
				info = info.setCategory(4).setDescription("插件/壁纸/主题");
			} else if (lower.contains("plugin"))
			{
				info = info.setCategory(4).setDescription("插件/壁纸/主题");
			} else if (lower.contains("theme"))
			{
				info = info.setCategory(4).setDescription("插件/壁纸/主题");
			} else
			{
				// Names matching no rule get category 0.
				info = info.setCategory(0).setDescription("暂无详细描述");
			}
		}
		return info;
	}
}
