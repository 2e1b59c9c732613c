/*
 * Base node of the file walk. It holds one file and yields files through nextFile, where null
 * means none are left.
 */
package app.files.walk;

import java.io.File;

public abstract class FileNode {
    public final File file;

    public FileNode(final File file) {
        this.file = file;
    }

    public abstract File nextFile();
}
