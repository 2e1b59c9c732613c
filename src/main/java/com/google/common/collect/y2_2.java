/*
 * Wraps each input Map in Collections.unmodifiableMap, a read-only view that still reflects later
 * changes to the underlying map.
 */
package com.google.common.collect;

import com.google.common.base.Function;

import java.util.Collections;
import java.util.Map;

public final class y2_2 implements Function {
    @Override
    public final Object apply(Object obj) {
        return Collections.unmodifiableMap((Map) obj);
    }
}
