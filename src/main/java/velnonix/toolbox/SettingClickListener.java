/*
 * Click handler that shows a titled MessageDialog whose neutral button passes this listener to a
 * SettingConfirmListener, which uses it to reach the activity.
 */
package velnonix.toolbox;

import android.view.View;

import velnonix.commonfuncs.MessageDialog;

import zsj.android.uninstall.vip2.R;

final class SettingClickListener implements View.OnClickListener {
	SettingClickListener(ToolBoxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		new MessageDialog(activity).setTitle( "www.toolbox.example").setMessage(R.string.s15)
		.setNeutralButton(R.string.s16, new SettingConfirmListener(this)).show();
	}

	final ToolBoxActivity activity;
}
