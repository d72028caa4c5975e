/*
 * Click handler that shows a titled MessageDialog whose neutral button hands off to a
 * RateConfirmListener, which receives this listener so it can reach the activity.
 */
package velnonix.toolbox;

import android.view.View;

import velnonix.commonfuncs.MessageDialog;

import zsj.android.uninstall.vip2.R;

final class RateClickListener implements View.OnClickListener {
	RateClickListener(ToolBoxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		new MessageDialog(activity).setTitle( "www.toolbox.example").setMessage(R.string.s15)
		.setNeutralButton(R.string.s16, new RateConfirmListener(this)).show();
	}

	final ToolBoxActivity activity;
}
