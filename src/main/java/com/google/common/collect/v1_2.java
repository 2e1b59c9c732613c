/*
 * Maps one input as chosen by the selector c. With 0 it passes the stored multimap and the input
 * entry to a helper, and with any other value it looks up the input as a row key in the stored
 * StandardTable.
 */
package com.google.common.collect;

import com.google.common.base.Function;

import java.util.Map;

public final class v1_2 implements Function {
    public final int c;
    /**
     * Held as Object and cast in each case, so its type must match what the selector expects.
     */
    public final Object d;

    public v1_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.c) {
            case 0:
                return Multimaps.TransformedEntriesMultimap.b((Multimaps.TransformedEntriesMultimap) this.d, (Map.Entry) obj);
            default:
                return ((StandardTable) this.d).row(obj);
        }
    }
}
