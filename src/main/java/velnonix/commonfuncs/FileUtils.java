/*
 * File-size and storage helpers: a recursive size sum, a recursive delete, a two-level file
 * listing, and used/total summaries for /system and /data built from StatFs block counts. Missing,
 * unreadable or unlistable paths are skipped or count as zero rather than raising errors.
 */
package velnonix.commonfuncs;

import android.content.Context;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;
import java.util.ArrayList;

import zsj.android.uninstall.vip2.R;

public final class FileUtils
{
	/**
	 * Sums lengths depth-first: a plain file gives its own length, a directory the total of its
	 * children, and a null, missing or unreadable path gives 0.
	 */
	public static long getDirSize(final File file)
	{
		long size = 0;
		if(file == null || !file.exists() || !file.canRead())
		{
			return size;
		}

		if(!file.isDirectory())
		{
			size = file.length();
			return size;
		}

		// listFiles returns null when a directory cannot be listed; that case counts as empty.
		if(file.listFiles() == null)
		{
			return size;
		}

		final File[] fileList = file.listFiles();
		for(final File element : fileList)
		{
			size = size + FileUtils.getDirSize(element);
		}
		return size;
	}

	public static String getSystemStorageInfo(final Context context)
	{
		return String.format("%s %s/%s", context.getString(R.string.s13), FileUtils.formatUsedSpace(context, "/system"),
				FileUtils.formatTotalSpace(context, "/system"));
	}

	/**
	 * Collects regular files from each given directory and from its immediate subdirectories only;
	 * deeper levels and the subdirectories themselves are not added. For /a holding x.txt and
	 * b/y.txt, the result is x.txt and y.txt.
	 */
	@SuppressWarnings(
	{ "rawtypes", "unchecked" })
	public static ArrayList listFilesInSubdirs(final String... dirPaths)
	{
		final ArrayList<File> list = new ArrayList<File>();
		for(final String dirPath : dirPaths)
		{
			final File dir = new File(dirPath);
			if(!dir.isDirectory() || dir.listFiles() == null)
			{
				continue;
			}
			for(final File f : dir.listFiles())
			{
				if(f.isDirectory())
				{
					final File[] children = f.listFiles();
					if(children == null)
					{
						continue;
					}
					for(final File j : children)
					{
						if(!j.isDirectory())
						{
							list.add(j);
						}
					}
				}
				else
				{
					list.add(f);
				}
			}
		}
		return list;
	}

	public static String getDataStorageInfo(final Context context)
	{
		return String.format("%s %s/%s", context.getString(R.string.s14), FileUtils.formatUsedSpace(context, "/data"),
				FileUtils.formatTotalSpace(context, "/data"));
	}

	@SuppressWarnings("deprecation")
	private static String formatTotalSpace(final Context context, final String path)
	{
		final StatFs statTotal = new StatFs(path);
		final long blockSize = statTotal.getBlockSize();
		final long totalSize = statTotal.getBlockCount() * blockSize;
		return Formatter.formatFileSize(context, totalSize);
	}

	/**
	 * Children are deleted before their directory, since a non-empty directory cannot be removed;
	 * unreadable or unwritable entries stay, and delete results are not checked.
	 */
	public static void deleteRecursive(final File file)
	{
		if(file == null || !file.exists() || !file.canRead())
		{
			return;
		}

		if(file.isDirectory() && file.listFiles() != null)
		{
			final File[] fileList = file.listFiles();
			for(final File element : fileList)
			{
				FileUtils.deleteRecursive(element);
			}
		}
		if(file.canWrite())
		{
			file.delete();
		}
	}

	@SuppressWarnings("deprecation")
	private static String formatUsedSpace(final Context context, final String path)
	{
		final StatFs statTotal = new StatFs(path);
		final long blockSize = statTotal.getBlockSize();
		final long totalSize = statTotal.getBlockCount() * blockSize;
		// Used space is total minus available blocks, where available counts only blocks usable by
		// ordinary apps.
		final long availableSize = statTotal.getAvailableBlocks() * blockSize;
		return Formatter.formatFileSize(context, totalSize - availableSize);
	}
}
