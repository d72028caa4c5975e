/*
 * Builds the "used/total" memory text for the title bar. Total memory is read once when the class
 * loads; available memory comes from ActivityManager at each call.
 */
package velnonix.task;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import zsj.android.uninstall.vip2.R;

final class MemoryUtils {

	public static long totalMemory = 0;

	// Reads total memory from the first line of /proc/meminfo (value in kB)
	static {
		try {
			BufferedReader reader = new BufferedReader(
					new FileReader("/proc/meminfo"), 8192);
			String firstLine = reader.readLine();
			if (firstLine != null) {
				String[] parts = firstLine.split("\\s+");
				// For example, "MemTotal: 2048000 kB" splits into three parts, and 2048000 * 1024L
				// gives 2097152000 bytes; the long factor keeps the product from overflowing int.
				// If reading fails, totalMemory stays 0.
				totalMemory = (Integer.parseInt(parts[1]) * 1024L);
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	static String getMemoryText(Context context) {
		StringBuilder builder = new StringBuilder(context.getResources().getString(R.string.s40));
		builder.append(" : ");

		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(mi);
		// Used memory is total minus availMem.
		builder.append(Formatter.formatFileSize(context, totalMemory
				- mi.availMem));
		builder.append("/");
		builder.append(Formatter.formatFileSize(context, totalMemory));
		return builder.toString();
	}
}
