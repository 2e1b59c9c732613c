/*
 * Wraps a raw ArrayList of entries and keeps the caller's list object itself, not a copy.
 */
package app.batch;

import java.util.ArrayList;

public final class EntryBatch {
    public final ArrayList entries;

    public EntryBatch(ArrayList entries) {
        this.entries = entries;
    }
}
