/*
 * Static table of fixed categories and descriptions for well-known system packages, keyed by exact
 * package name. The static initializer fills it once, when the class is first used, so every
 * lookup sees all the entries. Each entry is a CategoryInfo built through its chained setters. The
 * categories used run from 1 to 5 and are grouped in that order; no entry here uses 0.
 */
package velnonix.appcategory;

import java.util.HashMap;

/**
 * Well-known system packages; an entry here wins over the name rules in AppCategory.
 */
final class KnownApps
{
	/**
	 * Raw HashMap from a package-name String to a CategoryInfo; callers must cast what get
	 * returns, and get gives null for a package that is not listed.
	 */
	static HashMap	map	= new HashMap();

	/**
	 * A second put for the same package would replace the first; each name below appears only
	 * once.
	 */
	private static void put(String packageName, int category, String description)
	{
		map.put(packageName, new CategoryInfo().setPackageName(packageName).setCategory(category).setDescription(description));
	}

	static
	{
		put("com.android.phone", 1, "电话服务，负责通话和移动网络，删除后无法打电话");
		put("com.android.systemui", 1, "系统界面，负责状态栏和通知栏，缺失可能引起黑屏");
		put("com.android.settings", 1, "系统设置，删除后无法修改系统设置");
		put("com.android.launcher", 1, "安卓自带桌面程序，缺失可能引起黑屏");
		put("com.android.packageinstaller", 1, "软件包安装程序，删除后无法安装或卸载应用");
		put("com.android.providers.settings", 1, "安卓系统组件，保存系统设置，缺失可能无法开机");
		put("com.android.providers.contacts", 2, "安卓系统组件，为电话、短信等提供联系人数据");
		put("com.android.providers.telephony", 2, "安卓系统组件，保存短信和APN，删除后无法收发短信");
		put("com.android.providers.media", 2, "安卓系统组件，为图库、音乐等提供媒体文件数据");
		put("com.android.providers.downloads", 2, "安卓系统组件，为电子市场、浏览器等提供下载服务");
		put("com.android.providers.calendar", 2, "安卓系统组件，为日历提供数据");
		put("com.android.providers.userdictionary", 2, "安卓系统组件，为输入法提供用户词典");
		put("com.android.bluetooth", 2, "蓝牙服务，删除后无法使用蓝牙");
		put("com.google.android.gsf", 2, "谷歌服务框架，谷歌应用都依赖它");
		put("com.android.contacts", 3, "联系人和拨号程序，删除后无法使用拨号盘");
		put("com.android.mms", 3, "短信程序，删除后无法查看和发送短信");
		put("com.android.inputmethod.latin", 3, "安卓自带输入法，没有其它输入法时不可删除");
		put("com.android.browser", 3, "安卓自带浏览器，有些应用用它打开网页，删除需谨慎");
		put("com.android.camera", 3, "相机，删除后无法拍照");
		put("com.android.gallery", 3, "图库，有些应用用它选择图片，删除需谨慎");
		put("com.android.deskclock", 3, "时钟和闹钟，删除后闹钟失效");
		put("com.android.stk", 3, "SIM卡应用工具，提供运营商的SIM卡菜单");
		put("com.android.vending", 3, "谷歌电子市场，删除后无法从市场安装和更新应用");
		put("com.android.wallpaper.livepicker", 4, "动态壁纸选择器，插件/壁纸/主题");
		put("com.android.email", 5, "安卓自带电子邮件，可用其它邮件程序代替");
		put("com.android.music", 5, "安卓自带音乐播放器，可用其它播放器代替");
		put("com.android.calculator2", 5, "计算器，可以放心删除");
		put("com.android.calendar", 5, "日历，可以放心删除");
		put("com.google.android.gm", 5, "谷歌邮件客户端，可以放心删除");
		put("com.google.android.youtube", 5, "YouTube视频客户端，可以放心删除");
		put("com.google.android.apps.maps", 5, "谷歌地图，可以放心删除");
	}
}
