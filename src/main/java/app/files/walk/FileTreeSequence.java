/*
 * Describes a lazy sequence in one of two modes kept in rawFlags. Mode 0 walks a File's tree in
 * bottom-up order through FileTreeIterator. Any other value iterates the stored Function0 and
 * Function1 through GeneratedSequenceIterator.
 */
package app.files.walk;

import kotlin.jvm.functions.Function0;

import sequences.GeneratedSequenceIterator;
import sequences.LazySequence;

import java.io.File;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class FileTreeSequence implements LazySequence {
    /**
     * Mode 0 stores a TraversalOrder and a File here, and the other mode stores a Function1 and a
     * Function0, so both fields are typed Object.
     */
    public final Object option;
    public final int rawFlags;
    public final Object source;

    public FileTreeSequence(final File file) {
        this.rawFlags = 0;
        final TraversalOrder order = TraversalOrder.BOTTOM_UP;
        this.source = file;
        this.option = order;
    }

    public FileTreeSequence(final Function0 source, final Function1 option) {
        this.rawFlags = 1;
        this.source = source;
        this.option = option;
    }

    @Override
    public final Iterator iterator() {
        switch (this.rawFlags) {
            default: {
                return new GeneratedSequenceIterator(this);
            }
            case 0: {
                return new FileTreeIterator(this);
            }
        }
    }
}
