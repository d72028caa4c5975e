/*
 * Confirm handler that builds an ACTION_VIEW intent for the market details URI of package
 * zsj.android.uninstall.vip2 and starts it from the activity reached through the owning
 * RateClickListener; when nothing can resolve the intent, a message dialog is shown instead.
 */
package velnonix.toolbox;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import velnonix.commonfuncs.MessageDialog;
import velnonix.commonfuncs.PackageUtils;

import zsj.android.uninstall.vip2.R;

final class RateConfirmListener implements DialogInterface.OnClickListener {
	RateConfirmListener(final RateClickListener rateClickListener) {
		this.owner = rateClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		Uri uri = Uri.parse("market://details?id=zsj.android.uninstall.vip2");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// setFlags replaces any existing flags, leaving only FLAG_ACTIVITY_NEW_TASK.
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

	final RateClickListener owner;
}
