/*
 * Presents an array of ByteString segments as a random-access list, with an int directory stored
 * alongside. The size is the segment count, and get returns the segment at that index. contains,
 * indexOf and lastIndexOf answer false or -1 for anything that is not a ByteString, and delegate
 * to BaseList otherwise.
 */
package app.bytes;

import java.util.RandomAccess;

import collections.BaseList;

public final class SegmentedByteString extends BaseList implements RandomAccess {
    public final int[] directory;
    public final ByteString[] segments;

    public SegmentedByteString(ByteString[] segments, int[] directory) {
        super(0);
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public final boolean contains(Object element) {
        if (element instanceof ByteString) {
            return super.contains((ByteString) element);
        }
        return false;
    }

    @Override
    public final Object get(int i) {
        // An index outside 0 to segments.length - 1 throws ArrayIndexOutOfBoundsException.
        return this.segments[i];
    }

    @Override
    public final int indexOf(Object element) {
        if (element instanceof ByteString) {
            return super.indexOf((ByteString) element);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element instanceof ByteString) {
            return super.lastIndexOf((ByteString) element);
        }
        return -1;
    }

    @Override
    public final int getSize() {
        return this.segments.length;
    }
}
