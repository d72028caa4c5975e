/*
 * Rebuilds the running-package list and updates the memory usage text in the title bar.
 */
package velnonix.task;

import android.view.View;

final class RefreshListener implements View.OnClickListener {
    final ActivityMain activity;

    RefreshListener(final ActivityMain activity1) {
        activity = activity1;
    }

    @Override
    public final void onClick(final View v) {
        activity.refreshProcessList();
        activity.titleBar.setPromote(MemoryUtils.getMemoryText(activity));
    }
}
