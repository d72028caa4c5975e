/*
 * Calls restartPackage for each listed package except this app's own, then rebuilds the list and
 * the memory text.
 */
package velnonix.task;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

import java.util.List;

final class KillAllListener implements View.OnClickListener {
    final ActivityMain activity;

    KillAllListener(final ActivityMain activity1) {
        activity = activity1;
    }

    @Override
    public final void onClick(final View v) {
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        for (ProcessEntry pe : (List<ProcessEntry>) ActivityMain.processes) {
            // Skip this app's own package
            if (!pe.packageName.contains("zsj"))
                activityManager.restartPackage(pe.packageName);
        }
        // The rebuild comes after the loop because it clears and refills the same list being
        // iterated.
        activity.refreshProcessList();
        activity.titleBar.setPromote(MemoryUtils.getMemoryText(activity));
    }
}
