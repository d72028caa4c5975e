/*
 * Runs shell scripts through su to uninstall, disable or enable packages and to back up, restore
 * or remove APK files. Each public call builds a newline-separated script with every name or path
 * single-quoted by quote, then hands it to execRoot, which writes it to su's stdin and returns the
 * collected stderr and stdout. The APK operations judge success afterwards by checking from this
 * process whether the expected file is gone.
 */
package velnonix.commonfuncs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class ShellUtils
{
	/**
	 * Returns the non-empty lines, each ending in a newline; blank lines are dropped and a read
	 * error stops with what was collected so far.
	 */
	private static String readStream(final InputStream is)
	{
		final BufferedReader br = new BufferedReader(new InputStreamReader(is));
		final StringBuffer buffer = new StringBuffer();
		try
		{
			while(true)
			{
				final String line = br.readLine();
				if(line == null)
				{
					break;
				}
				if(line.length() <= 0)
				{
					continue;
				}
				buffer.append(line + "\n");
			}
		}
		catch(final IOException e)
		{
			e.printStackTrace();
		}
		return buffer.toString();
	}

	@SuppressWarnings("rawtypes")
	public static void uninstallPackages(final ArrayList actualPkgNames)
	{
		final StringBuffer pkgs = new StringBuffer();
		for(final Iterator localIterator = actualPkgNames.iterator(); localIterator.hasNext();)
		{
			final String pkg = (String) localIterator.next();
			pkgs.append("pm uninstall ");
			pkgs.append(ShellUtils.quote(pkg));
			pkgs.append("\n");
		}
		final String libPaths = "export LD_LIBRARY_PATH=/vendor/lib:/system/lib:$LD_LIBRARY_PATH\n";
		ShellUtils.execRoot(libPaths + pkgs.toString());
	}

	public static boolean removeApk(final String path)
	{
		return ShellUtils.runApkOp(path, -1);
	}

	/**
	 * Mode 0 renames .apk to .bak, mode 1 renames .bak back to .apk, and -1 deletes .bak plus any
	 * .odex; every mode first runs stop ric and remounts /system read-write.
	 */
	private static boolean runApkOp(final String path, final int mode)
	{
		// Stripping both extensions lets callers pass either path: /system/app/Foo.apk and
		// /system/app/Foo.bak both give base /system/app/Foo.
		final String basePath = path.replace(".apk", "").replace(".bak", "");
		final String apkPath = basePath + ".apk";
		final String bakPath = basePath + ".bak";
		final String odexPath = basePath + ".odex";
		final String stopRic = "stop ric\n";
		final String mountCmds = stopRic + "mount -o remount,rw a /system\n" + "mount -o remount,rw /system\n";
		// The last space-separated token of df's output is taken as the file's mount point, which
		// is remounted too; without a slash only /system is used.
		final String dfRes = ShellUtils.execRoot("df " + ShellUtils.quote(path));
		final String[] dfStats = dfRes.split(" ");
		String mount = dfStats[dfStats.length - 1];
		if(!mount.contains("/"))
		{
			mount = "/system";
		}
		String cmds = mountCmds;
		if(!mount.equals("/system"))
		{
			cmds = cmds + String.format("mount -o remount,rw a %s\n", ShellUtils.quote(mount.trim()));
			cmds = cmds + String.format("mount -o remount,rw %s\n", ShellUtils.quote(mount.trim()));
		}
		if(mode == -1)
		{
			cmds = cmds + "rm " + ShellUtils.quote(bakPath) + "\n";
			if(new File(odexPath).exists())
			{
				cmds = cmds + "rm " + ShellUtils.quote(odexPath) + "\n";
			}
		}
		if(mode == 1)
		{
			cmds = cmds + "mv " + ShellUtils.quote(bakPath) + " " + ShellUtils.quote(apkPath) + "\n";
		}
		String script = "";
		if(mode == 0)
		{
			script = cmds + "mv " + ShellUtils.quote(apkPath) + " " + ShellUtils.quote(bakPath) + "\n";
		}
		else
		{
			script = cmds;
		}
		ShellUtils.execRoot(script);
		// Success means the source file is gone: the .bak for modes -1 and 1, the .apk for mode 0;
		// any other mode reports true.
		return mode == -1 ? !new File(bakPath).exists() : mode == 1 ? !new File(bakPath).exists()
				: mode == 0 ? !new File(apkPath).exists() : true;
	}

	/**
	 * Wraps the argument in single quotes, turning each embedded quote into '\'', so it's becomes
	 * 'it'\''s'.
	 */
	private static String quote(final String arg)
	{
		return "'" + arg.replace("'", "'\\''") + "'";
	}

	public static boolean backupApk(final String path)
	{
		return ShellUtils.runApkOp(path, 0);
	}

	public static boolean restoreApk(final String path)
	{
		return ShellUtils.runApkOp(path, 1);
	}

	public static void disablePackage(final String pkgName)
	{
		final String libPaths = "export LD_LIBRARY_PATH=/vendor/lib:/system/lib:$LD_LIBRARY_PATH\n";
		ShellUtils.execRoot(libPaths + "pm disable " + ShellUtils.quote(pkgName));
	}

	public static void enablePackage(final String pkgName)
	{
		final String libPaths = "export LD_LIBRARY_PATH=/vendor/lib:/system/lib:$LD_LIBRARY_PATH\n";
		ShellUtils.execRoot(libPaths + "pm enable " + ShellUtils.quote(pkgName));
	}

	/**
	 * Ensures a trailing newline and adds exit so su's shell ends after the script; stderr is read
	 * fully before stdout. Exceptions are printed and whatever output was gathered, possibly
	 * empty, is returned.
	 */
	private static String execRoot(String cmd)
	{
		String str = "";
		try
		{
			final Process process = Runtime.getRuntime().exec("su");
			final OutputStream os = process.getOutputStream();
			cmd = cmd + (cmd.endsWith("\n") ? "" : "\n");
			cmd = cmd + "exit\n";
			os.write(cmd.getBytes());
			os.flush();
			final InputStream stderr = process.getErrorStream();
			str = str + ShellUtils.readStream(stderr);
			final InputStream stdout = process.getInputStream();
			str = str + ShellUtils.readStream(stdout);
			process.waitFor();
			process.destroy();
		}
		catch(final Exception e)
		{
			e.printStackTrace();
		}
		return str;
	}
}
