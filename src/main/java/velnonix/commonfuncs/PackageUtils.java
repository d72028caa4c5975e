/*
 * Wraps two package manager queries. isIntentAvailable is true when at least one activity matches
 * under MATCH_DEFAULT_ONLY, and isPackageInstalled turns a NameNotFoundException into false.
 */
package velnonix.commonfuncs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class PackageUtils
{
	public static boolean isIntentAvailable(final Context context, final Intent intent)
	{
		return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}

	public static boolean isPackageInstalled(final Context context, final String packageName)
	{
		try
		{
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		}
		catch(final PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}
}
