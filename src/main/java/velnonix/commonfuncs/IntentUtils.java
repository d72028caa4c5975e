/*
 * Builds the intent that opens the system details screen for one package, using a package: URI.
 */
package velnonix.commonfuncs;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class IntentUtils
{
	public static Intent getAppSettingsIntent(final String packageName)
	{
		return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
	}
}
