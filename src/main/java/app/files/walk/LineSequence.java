/*
 * Wraps a BufferedReader as a lazy sequence. Each iterator() call creates a new LineIterator over
 * that same reader.
 */
package app.files.walk;

import sequences.LazySequence;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineSequence implements LazySequence {
    public final BufferedReader reader;

    public LineSequence(final BufferedReader reader) {
        super();
        this.reader = reader;
    }

    @Override
    public final Iterator iterator() {
        return new LineIterator(this);
    }
}
