/*
 * Checks that FileUtils.makeDirs answers false for a bare file name, and true both when it creates
 * a path's missing parent folders and when they already exist.
 */
package com.lanvolia.fbguideforstalker.utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class FileUtilsTest {
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void makeDirsCreatesMissingFoldersOfAPath() {
        // A name with no folder part has no parent folder to make.
        assertFalse(FileUtils.makeDirs("file.txt"));
        File folder = new File(tmp.getRoot(), "a/b");
        String path = new File(folder, "c.txt").getPath();
        assertTrue(FileUtils.makeDirs(path));
        assertTrue(folder.isDirectory());
        // The folder exists now.
        assertTrue(FileUtils.makeDirs(path));
    }
}
