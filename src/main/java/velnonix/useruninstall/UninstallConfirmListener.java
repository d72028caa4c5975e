/*
 * Runs on the confirm dialog's positive button. It gathers the label values of checked visible
 * apps, unchecking each, and passes them to ShellUtils.uninstallPackages in one batch. It then
 * reloads and refilters the list.
 */
package velnonix.useruninstall;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Iterator;

import velnonix.commonfuncs.ShellUtils;

final class UninstallConfirmListener implements DialogInterface.OnClickListener {

	final ActivityMain activity;

	UninstallConfirmListener(ActivityMain mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		ArrayList<String> packageNames = new ArrayList<String>();
		AppInfo app;
		// Only the filtered list is scanned, so checked apps hidden by the search stay checked.
		for (Iterator<?> iter = activity.visibleApps.iterator(); iter.hasNext();) {
			app = (AppInfo) iter.next();
			if (!app.selected)
				continue;
			app.selected = false;
			packageNames.add(app.label);
		}

		ShellUtils.uninstallPackages(packageNames);
		activity.loadUserApps();
		activity.applyFilter();
	}
}
