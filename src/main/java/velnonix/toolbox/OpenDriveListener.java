/*
 * Dialog button handler that opens the web address written in onClick with an ACTION_VIEW intent,
 * started from the owning ToolBoxActivity so the system picks an app to view it.
 */
package velnonix.toolbox;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenDriveListener implements DialogInterface.OnClickListener {
	OpenDriveListener(ToolBoxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		Uri uri = Uri.parse("http://www.opendrive.com/folders?MV8xMjUzNDEwOF9MQ1lYOA");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
	}

	final ToolBoxActivity activity;
}
