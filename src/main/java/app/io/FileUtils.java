/*
 * Holds the US-ASCII charset that LineReader requires and a helper that deletes a directory's
 * contents.
 */
package app.io;

import app.inject2.HashUtils;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class FileUtils {
    public static final Charset US_ASCII = Charset.forName("US-ASCII");

    static {
        Charset.forName("UTF-8");
    }

    /**
     * Deletes the contents depth-first so each subdirectory is empty before its own delete, but
     * leaves the given directory in place. listFiles returns null for a non-directory or
     * unreadable path, so that throws, and the first file that fails to delete stops the walk.
     */
    public static void deleteRecursively(File directory) throws IOException {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteRecursively(file);
                }
                if (!file.delete()) {
                    throw new IOException(HashUtils.concat(file, "failed to delete file: "));
                }
            }
        } else {
            throw new IOException(HashUtils.concat(directory, "not a readable directory: "));
        }
    }
}
