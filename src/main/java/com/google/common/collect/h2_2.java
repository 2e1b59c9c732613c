/*
 * Implements Guava's base Function over a captured object d, with c choosing the mapping. Kind 0
 * returns the StandardTable column for the input. Kinds 1 and 2 pass a Map input to static helpers
 * of a synchronized or transformed table. Other kinds send an entry through Maps.d with d as the
 * transformer. The captured object must match the kind, or apply throws ClassCastException.
 */
package com.google.common.collect;

import com.google.common.base.Function;

import java.util.Map;

public final class h2_2 implements Function {

    // Selects which of the shared lambda bodies runs
    public final int c;
    public final Object d;

    public h2_2(Object argument, int kind) {
        c = kind;
        d = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object apply(Object input) {
        switch (c) {
            case 0:
                return ((StandardTable) d).column(input);
            case 1:
                return Synchronized.SynchronizedTable.b((Synchronized.SynchronizedTable) d, (Map) input);
            case 2:
                return Tables.TransformedTable.a((Tables.TransformedTable) d, (Map) input);
            default:
                return Maps.d((Maps.EntryTransformer) d, (Map.Entry) input);
        }
    }
    
}
