/*
 * Transforms an entry as chosen by selector a. With 0 it asks the stored
 * TransformedEntriesMultimap to transform a key and its value collection, and with any other value
 * it passes the stored Guava Function with the key and value to Maps.a.
 */
package com.google.common.collect;

import com.google.common.base.Function;

import java.util.Collection;

public final class w1_2 implements Maps.EntryTransformer {
    public final int a;
    public final Object b;

    public w1_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object transformEntry(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                // Case 0 requires the value to be a Collection; other values throw
                // ClassCastException.
                return ((Multimaps.TransformedEntriesMultimap) this.b).transform(obj, (Collection) obj2);
            default:
                return Maps.a((Function) this.b, obj, obj2);
        }
    }
}
