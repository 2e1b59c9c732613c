/*
 * Guava base Function over a captured object d, with c picking the mapping. Kinds 0 and 1 pass a
 * Map input to static helpers of a synchronized or transformed table. Any other kind returns
 * Multimap.get on d for the input, which for an absent key is an empty collection, not null.
 */
package com.google.common.collect;

import com.google.common.base.Function;

import java.util.Map;

public final class q2_2 implements Function {

    // Selects which of the shared lambda bodies runs
    public final int c;
    public final Object d;

    public q2_2(Object argument, int kind) {
        c = kind;
        d = argument;
    }

    @Override
    public final Object apply(Object input) {
        switch (c) {
            case 0:
                return Synchronized.SynchronizedTable.a((Synchronized.SynchronizedTable) d, (Map) input);
            case 1:
                return Tables.TransformedTable.b((Tables.TransformedTable) d, (Map) input);
            default:
                return ((Multimap) d).get(input);
        }
    }
    
}
