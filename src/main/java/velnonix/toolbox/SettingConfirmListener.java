/*
 * Confirm handler that opens the market details URI for package zsj.android.uninstall.vip2 from
 * the activity held by the owning SettingClickListener, or shows a message dialog when no app
 * resolves that intent.
 */
package velnonix.toolbox;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import velnonix.commonfuncs.MessageDialog;
import velnonix.commonfuncs.PackageUtils;

import zsj.android.uninstall.vip2.R;

final class SettingConfirmListener implements DialogInterface.OnClickListener {
	SettingConfirmListener(final SettingClickListener settingClickListener) {
		this.owner = settingClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		Uri uri = Uri.parse("market://details?id=zsj.android.uninstall.vip2");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// setFlags replaces any earlier flags, so FLAG_ACTIVITY_NEW_TASK is the only flag set.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Checking first keeps startActivity from failing when no installed app handles this URI.
		if (PackageUtils.isIntentAvailable(owner.activity.getApplicationContext(), intent))
			owner.activity.startActivity(intent);
		else {
			MessageDialog messagedialog = new MessageDialog(owner.activity);
			messagedialog.setMessage(R.string.s60);
			messagedialog.show();
		}
	}

	final SettingClickListener owner;
}
