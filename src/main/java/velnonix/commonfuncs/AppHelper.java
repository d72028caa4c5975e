/*
 * Static helpers: a mode value cycled through caller-given lists, Chinese-locale checks, and a
 * freeze flag kept in its own private preferences file that is only ever set to true.
 */
package velnonix.commonfuncs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public final class AppHelper
{
	public static int	mode	= 0;

	public static void cycleMode(final int... modes)
	{
		for(int i = 0; i < modes.length; i++)
		{
			if(modes[i] == AppHelper.mode)
			{
				// Steps to the next listed mode, wrapping: with modes 0,1,2 and mode 2, i becomes
				// 3 and 3 % 3 picks 0. A mode not in the list falls through to the first entry,
				// and an empty list throws there.
				i += 1;
				AppHelper.mode = modes[i % modes.length];
				return;
			}
		}
		AppHelper.mode = modes[0];
	}

	public static boolean isChineseLocale()
	{
		return Locale.getDefault().equals(Locale.SIMPLIFIED_CHINESE)
				|| Locale.getDefault().equals(Locale.TRADITIONAL_CHINESE);
	}

	public static boolean isFreezeAvailable(final Context ctx)
	{
		final SharedPreferences p = ctx.getSharedPreferences("appFreezeAvailable", Context.MODE_PRIVATE);
		return p.getBoolean("appFreezeAvailable", false);
	}

	public static void setFreezeAvailable(final Context ctx)
	{
		final SharedPreferences p = ctx.getSharedPreferences("appFreezeAvailable", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = p.edit();
		editor.putBoolean("appFreezeAvailable", true);
		editor.commit();
	}

	public static boolean isNotChinese()
	{
		return !AppHelper.isChineseLocale();
	}

	public static int getMode()
	{
		return AppHelper.mode;
	}
}
