/*
 * Dialog button handler that has the owning ToolBoxActivity launch
 * velnonix.guide.MainActivityGuideOfAppFreeze through launchActivity; the dialog and button id are
 * ignored.
 */
package velnonix.toolbox;

import android.content.DialogInterface;

final class FreezeGuideListener implements DialogInterface.OnClickListener{
	FreezeGuideListener(ToolBoxActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int id){
		activity.launchActivity("velnonix.guide.MainActivityGuideOfAppFreeze");
	}

	final ToolBoxActivity activity;
}
