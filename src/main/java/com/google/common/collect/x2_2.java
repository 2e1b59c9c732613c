/*
 * Passes each Table.Cell to TransposeTable.a and returns its result.
 */
package com.google.common.collect;

import com.google.common.base.Function;

public final class x2_2 implements Function {
    @Override
    public final Object apply(Object obj) {
        return Tables.TransposeTable.a((Table.Cell) obj);
    }
}
