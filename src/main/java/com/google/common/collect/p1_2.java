/*
 * Finishing Function with kind selecting one of five conversions. Kind 0 asks a
 * MoreCollectors.ToOptionalState for its Optional, and kind 1 passes table collector state to
 * TableCollectors.b. Kind 2 calls buildOrThrow on an ImmutableSortedMap.Builder, which rejects
 * keys its comparator treats as equal. Kind 3 hands a j$ Optional to Comparators.b.
 */
package com.google.common.collect;

import j$.util.Optional;
import j$.util.OptionalDouble;
import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class p1_2 implements Function {

    // Selects which of the shared lambda bodies runs
    public final int a;

    public p1_2(int kind) {
        a = kind;
    }

    @Override
    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object apply(Object argument) {
        switch (a) {
            case 0:
                return ((MoreCollectors.ToOptionalState) argument).getOptional();
            case 1:
                return TableCollectors.b((TableCollectors.ImmutableTableCollectorState) argument);
            case 2:
                return ((ImmutableSortedMap.Builder) argument).buildOrThrow();
            case 3:
                return Comparators.b((Optional) argument);
            default:
                // Reached by kind 4 and any other kind outside 0 to 3. The argument must be a
                // non-null Double, since unboxing null throws NullPointerException. For example,
                // 2.5 becomes OptionalDouble.of(2.5).
                return OptionalDouble.of(((Double) argument).doubleValue());
        }
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
    
}
