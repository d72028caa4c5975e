/*
 * Holds one list row's views so a recycled row can be rebound without looking them up again.
 */
package velnonix.sysuninstall;

import android.widget.ImageView;
import android.widget.TextView;

final class AppViewHolder {
    final AppListAdapter adapter;
    TextView categoryView;
    ImageView iconView;
    TextView labelView;
    TextView notesView;
    TextView sizeView;

    AppViewHolder(AppListAdapter appListAdapter) {
        adapter = appListAdapter;
    }
}
