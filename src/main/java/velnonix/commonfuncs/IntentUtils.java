package velnonix.commonfuncs;

import android.content.Intent;
import android.net.Uri;

public final class IntentUtils
{
	public static Intent getAppSettingsIntent(final String packageName)
	{
		return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + packageName));
	}
}
