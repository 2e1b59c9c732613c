/*
 * Thin FileWalkerBase subclass that passes its two files and its string unchanged to the base.
 */
package app.files.walk;

import java.io.File;

public final class NamedFileWalker extends FileWalkerBase {
    public NamedFileWalker(final File file, final File file2, final String s) {
        super(file, file2, s);
    }
}
