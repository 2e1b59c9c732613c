/*
 * Base for directory nodes in the file walk; FileNode stores the directory.
 */
package app.files.walk;

import java.io.File;

public abstract class DirectoryNode extends FileNode {
    public DirectoryNode(final File file) {
        super(file);
    }
}
