/*
 * Deletes one listed file or directory when its dialog is confirmed, then drops that entry from
 * junkItems and refreshes the list. Unlike delete-all, it sends no handler messages, so the
 * progress counters are untouched.
 */
package velnonix.junkdelete;

import android.content.DialogInterface;

import java.io.File;

import velnonix.commonfuncs.FileUtils;

final class DeleteItemConfirmListener implements DialogInterface.OnClickListener {
	final ActivityMain activity;
	private final JunkFile junkFile;

	DeleteItemConfirmListener(ActivityMain activity,
			JunkFile junkFile) {
		this.activity = activity;
		this.junkFile = junkFile;
	}

	public final void onClick(DialogInterface dialog, int which) {
		String filePath = junkFile.path;
		FileUtils.deleteRecursive(new File(filePath));
		// JunkFile does not override equals, so remove matches by identity and needs the same
		// instance that came from the list.
		activity.junkItems.remove(junkFile);
		activity.adapter.notifyDataSetChanged();
	}
	
}
