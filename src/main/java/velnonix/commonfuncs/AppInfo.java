/*
 * Serializable record of one installed app; the transient icon is not serialized and is null after
 * deserialization.
 */
package velnonix.commonfuncs;

import android.graphics.Bitmap;

public class AppInfo implements java.io.Serializable
{
    private final String status = "Broken";
    public String label;
    public String packageName;
    public String version;
    public String path;
    public String dataDir;
    public long installTime;
    public long size;
    public transient Bitmap icon;
}
