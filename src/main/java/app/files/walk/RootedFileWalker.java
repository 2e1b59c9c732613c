/*
 * Thin FileWalkerBase subclass that forwards both files and the string straight to the base
 * constructor.
 */
package app.files.walk;

import java.io.File;

public final class RootedFileWalker extends FileWalkerBase {
    public RootedFileWalker(final File file, final File file2, final String s) {
        super(file, file2, s);
    }
}
