/*
 * Describes one tool in the grid and builds the list of them. buildEntries refills a static list
 * with eight fixed entries (types 1 to 6, 9 and 10), each enabled and carrying its icon and title
 * resources, then returns only those whose region flags match the locale checks from AppHelper.
 */
package velnonix.toolbox;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import velnonix.commonfuncs.AppHelper;
import velnonix.commonfuncs.PackageUtils;

import zsj.android.uninstall.vip2.R;

final class ToolEntry {
	
	public static List buildEntries(Context ctx) {
		List visibleEntries = new ArrayList();
		// The static list is reused across calls and cleared first, so repeated calls never
		// duplicate entries; it is shared by every caller, whatever the context.
		if (entries == null) {
			entries = new ArrayList();
		} else {
			entries.clear();
		}
		ToolEntry entry = new ToolEntry();
		entry.type = 1;
		entry.iconRes = R.drawable.dl_icon_rom_diy;
		entry.titleRes = R.string.s06;
		entry.enabled = true;
		entries.add(entry);

		entry = new ToolEntry();
		entry.type = 2;
		entry.iconRes = R.drawable.dl_icon_uninstall_user;
		entry.titleRes = R.string.s08;
		entry.enabled = true;
		entries.add(entry);

		entry = new ToolEntry();
		entry.type = 3;
		entry.iconRes = R.drawable.dl_icon_task;
		entry.titleRes = R.string.s09;
		entry.enabled = true;
		entries.add(entry);
		
		entry = new ToolEntry();
		entry.type = 4;
		entry.iconRes = R.drawable.dl_icon_clear_sd;
		entry.titleRes = R.string.s10;
		entry.enabled = true;
		entries.add(entry);
		
		entry = new ToolEntry();
		entry.type = 5;
		entry.iconRes = R.drawable.icon_ice_96;
		entry.titleRes = R.string.s72;
		entry.enabled = true;
		entries.add(entry);
		
		entry = new ToolEntry();
		entry.type = 6;
		entry.iconRes = R.drawable.icon_cache;
		entry.titleRes = R.string.s54;				//Junk clear
		entry.enabled = true;
		entries.add(entry);
		
		entry = new ToolEntry();
		entry.type = 9;
		entry.iconRes = R.drawable.dl_icon_app2sd;          		// MoveApp
		entry.titleRes = R.string.s11;
		entry.enabled = true;
		entries.add(entry);
		
		entry = new ToolEntry();
		entry.type = 10;
		entry.iconRes = R.drawable.icon_rootdashi;
		entry.titleRes = R.string.s07;
		entry.enabled = true;
		entries.add(entry);
		
		//按区域筛选可见的条目
		for (ToolEntry entry_ : (List<ToolEntry>) entries) {
			// With both region flags at their default true, an entry is visible when isNotChinese
			// or isChineseLocale returns true; if both return false it is dropped.
			entry_.visible = (entry_.visibleOnOther && AppHelper.isNotChinese()) || (entry_.visibleOnMiui && AppHelper.isChineseLocale());
			// For type 0 the locale result is overridden by whether package com.android.vending is
			// installed.
			if (entry_.type == 0)
				entry_.visible = PackageUtils.isPackageInstalled(ctx, "com.android.vending");
			if (entry_.visible)
				visibleEntries.add(entry_);
		}
		return visibleEntries;
	}

	private static List entries = null;
	int type;
	int iconRes;
	int titleRes;
	boolean enabled = true;
	private boolean visibleOnMiui = true;
	private boolean visibleOnOther = true;
	private boolean visible = true;

}
