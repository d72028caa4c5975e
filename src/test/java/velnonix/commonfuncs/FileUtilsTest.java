/*
 * Checks FileUtils on a temporary tree: recursive size totals, listing files one level into given
 * directories, and deleting a whole tree.
 */
package velnonix.commonfuncs;

import static org.junit.Assert.*;
import static velnonix.TestSupport.writeFile;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest
{
	@Test
	public void sizesListingAndRecursiveDelete() throws Exception
	{
		File root = Files.createTempDirectory("fu").toFile();
		File a = writeFile(new File(root, "a.txt"), 10);
		File b = writeFile(new File(root, "sub/b.txt"), 20);
		writeFile(new File(root, "sub/deep/c.txt"), 40);
		// 10 + 20 + 40 = 70 bytes across all levels; a plain file reports its own length and a
		// missing path reports 0.
		assertEquals(70, FileUtils.getDirSize(root));
		assertEquals(10, FileUtils.getDirSize(a));
		assertEquals(0, FileUtils.getDirSize(new File(root, "missing")));

		// Files directly in root and in its immediate subdirectory are returned, c.txt two levels
		// down is not, and the missing path adds nothing.
		ArrayList listed = FileUtils.listFilesInSubdirs(root.getPath(), new File(root, "missing").getPath());
		assertEquals(new HashSet(java.util.Arrays.asList(a, b)), new HashSet(listed));
		// Exactly two entries, so nothing is listed twice.
		assertEquals(2, listed.size());

		FileUtils.deleteRecursive(root);
		assertFalse(root.exists());
	}
}
