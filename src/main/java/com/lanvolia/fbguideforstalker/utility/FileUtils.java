/*
 * Creates the parent folders of a file path, the folder being all text before the last separator,
 * so "a/b/c.txt" gives "a/b".
 */
package com.lanvolia.fbguideforstalker.utility;

import java.io.File;

public class FileUtils {

    public static boolean makeDirs(String filePath) {
        String folderName = getFolderName(filePath);

        if (isEmpty(folderName)) {
            return false;
        }

        File folder = new File(folderName);
        // True if the folder already exists; a path without a separator gives "" and returns false
        // above.
        return (folder.exists() && folder.isDirectory()) ? true : folder.mkdirs();
    }

    public static String getFolderName(String filePath) {

        if (isEmpty(filePath)) {
            return filePath;
        }

        int filePosi = filePath.lastIndexOf(File.separator);
        return (filePosi == -1) ? "" : filePath.substring(0, filePosi);
    }


    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }
}
