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

    private AppViewHolder(AppListAdapter appListAdapter) {
        adapter = appListAdapter;
    }

    /**
     * The byte argument is ignored. It only selects this constructor, which delegates to the
     * private one.
     */
    AppViewHolder(AppListAdapter appListAdapter, byte marker) {
        this(appListAdapter);
    }
}
