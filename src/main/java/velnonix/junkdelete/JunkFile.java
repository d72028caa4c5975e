/*
 * Snapshot of one junk path, fixed at construction: its path, total size from
 * FileUtils.getDirSize, and display strings for size and date. compareTo orders by size descending
 * so Collections.sort puts the largest first.
 */
package velnonix.junkdelete;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.Formatter;

import java.io.File;

import velnonix.commonfuncs.FileUtils;

final class JunkFile implements Comparable {
	String path;
	long size;
	long modified;
	String sizeText;
	String dateText;

	public JunkFile(File file, Context context) {

		this.path = file.getPath();
		// Measuring happens here, so it runs on whichever thread creates the object, the scan
		// thread during a scan.
		this.size = FileUtils.getDirSize(file);
		this.sizeText = Formatter.formatFileSize(context, this.size);
		this.modified = file.lastModified();
		this.dateText = DateFormat.format("yyyy-MM-dd", this.modified).toString();
	}

	// 按大小降序排列
	public final int compareTo(Object obj) {
		long otherSize = ((JunkFile) obj).size;
		// With this.size 100 and other 300, this returns 1, so this item sorts after the larger
		// one; equal sizes return 0.
		return otherSize > this.size ? 1 : (otherSize < this.size ? -1 : 0);
	}
}
