/*
 * Casts each input to Collection, passes it to UnmodifiableMultimap.j and returns the result.
 */
package com.google.common.collect;

import com.google.common.base.Function;

import java.util.Collection;

public final class y1_2 implements Function {
    @Override
    public final Object apply(Object obj) {
        return Multimaps.UnmodifiableMultimap.j((Collection) obj);
    }
}
