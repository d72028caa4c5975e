/*
 * Checks ShellUtils. Package commands reach the root shell as pm lines that keep quotes, spaces
 * and dollar signs as written. APK backup, restore and remove report success from which files
 * remain afterwards.
 */
package velnonix.commonfuncs;

import static org.junit.Assert.*;
import static velnonix.TestSupport.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ShellUtilsTest
{
	@Test
	public void quotedNamesReachPmIntact() throws Exception
	{
		takeRootRequests();
		ShellUtils.disablePackage("o'neil's");
		ShellUtils.enablePackage("a b");
		ShellUtils.uninstallPackages(new ArrayList<String>(Arrays.asList("x'y'", "$z")));
		assertEquals(Arrays.asList("pm disable o'neil's", "pm enable a b", "pm uninstall x'y'", "pm uninstall $z"), takeRootRequests());
	}

	@Test
	public void apkOpsReportFromRemainingFiles() throws Exception
	{
		File dir = Files.createTempDirectory("shell").toFile();
		// The apostrophe and space in the file names exercise quoting on real paths; bak and odex
		// sit beside the APK under the same base name.
		File apk = writeFile(new File(dir, "o'neil's A.apk"), 8), bak = new File(dir, "o'neil's A.bak"), odex = new File(dir, "o'neil's A.odex");
		assertTrue(ShellUtils.backupApk(apk.getPath()));
		assertFalse(apk.exists());
		assertTrue(bak.isFile());
		assertTrue(ShellUtils.restoreApk(bak.getPath()));
		assertTrue(apk.isFile());
		assertFalse(bak.exists());

		// A directory inside the .bak path, carrying the APK's name, stops the rename, so backup
		// reports false and the APK stays.
		File blocker = new File(bak, apk.getName());
		blocker.mkdirs();
		assertFalse(ShellUtils.backupApk(apk.getPath()));
		assertTrue(apk.exists());
		// With that directory still in place, removeApk reports failure as well.
		assertFalse(ShellUtils.removeApk(apk.getPath()));
		// Swaps the roles: the APK path becomes a non-empty directory, so restoring a real .bak
		// file onto it fails and the .bak is kept.
		assertTrue(blocker.delete() && bak.delete() && apk.delete() && new File(apk, bak.getName()).mkdirs());
		writeFile(bak, 8);
		assertFalse(ShellUtils.restoreApk(bak.getPath()));
		assertTrue(bak.isFile());

		writeFile(odex, 8);
		// The APK path is still a directory afterwards, so this success is judged by the .bak and
		// the .odex beside it being gone.
		assertTrue(ShellUtils.removeApk(apk.getPath()));
		assertFalse(bak.exists() || odex.exists());
		assertTrue(new File(apk, bak.getName()).delete() && apk.delete() && dir.delete());
	}
}
