/* File helpers: recursive folder delete (CarModelHelper.deleteModel). */
package com.fendatix.tspmobile.util;

import java.io.File;

public class FileUtils {

    /** Deletes parentPath/dirName with everything in it; nothing happens if it isn't there. */
    public static void deleteDir(String parentPath, String dirName) {
        delete(new File(parentPath, dirName));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
