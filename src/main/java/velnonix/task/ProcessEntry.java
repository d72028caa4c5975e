/*
 * Represents one running package in the task list: its shown name, its icon and the short names of
 * its running services. ActivityMain fills the service list after construction, and that list
 * drives the row color, the status text and the sort order.
 */
package velnonix.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import velnonix.caches.InfoCache;
import velnonix.commonfuncs.BitmapUtils;
import velnonix.commonfuncs.NameComparator;

import zsj.android.uninstall.vip2.R;

final class ProcessEntry implements Comparable {
    String label;
    String packageName;
    Bitmap icon;
    List serviceNames = new ArrayList();

    /**
     * If the package cannot be found, the package name stands in as the label and a fallback
     * bitmap as the icon; otherwise both come from InfoCache.
     */
    public ProcessEntry(String p, Context context) {
        packageName = p;
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(p, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info == null) {
            label = p;
            icon = BitmapUtils.getRedVipBitmap(context);
        } else {
            label = InfoCache.getInfo(info, context).label;
            icon = InfoCache.getInfo(info, context).icon;
        }

    }

    /**
     * Green when no services are attached, red otherwise.
     */
    final int getStatusColor() {
        if (serviceNames.size() == 0) {
            return Color.GREEN;
        }
        return Color.RED;
    }

    /**
     * With services "A" and "B" the result is the s39 string followed by "\n[ A ]\n[ B ]".
     */
    final String getStatusText(Context context) {
        String result = "";
        if (serviceNames.size() == 0) {
            result = context.getResources().getString(R.string.s38);
        } else {
            result = context.getResources().getString(R.string.s39);
            for (String s : (List<String>) serviceNames)
                result = result + "\n[ " + s + " ]";
        }
        return result;
    }

    /** Entries with running services come first, then sorted by label. */
    @Override
    public final int compareTo(final Object another) {
        ProcessEntry anotherApp = (ProcessEntry) another;
        if ((serviceNames.size() > 0) && (anotherApp.serviceNames.size() == 0)) {
            return -1;
        }
        if ((serviceNames.size() == 0) && (anotherApp.serviceNames.size() > 0)) {
            return 1;
        }
        // Reached when both entries have services or both have none.
        return NameComparator.getInstance().compare(label, anotherApp.label);
    }
    @Override
    public boolean equals(Object o) {
        if(o==null){
            return false;
        }else{
            return ((ProcessEntry)o).packageName.equals(this.packageName);
        }
    }
}
