/*
 * Node that yields its file exactly once. The first nextFile call returns the file and sets
 * consumed, and later calls return null.
 */
package app.files.walk;

import java.io.File;

public final class SingleFileNode extends FileNode {
    public boolean consumed = false;

    public SingleFileNode(final File file) {
        super(file);
    }

    @Override
    public final File nextFile() {
        if (this.consumed) return null;
        this.consumed = true;
        return this.file;
    }
}
