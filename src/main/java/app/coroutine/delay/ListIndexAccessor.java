/*
 * Returns null for any index after calling get on items with it and discarding the element. Both
 * variants run the same code. The call throws IndexOutOfBoundsException for an out-of-range index,
 * ClassCastException for a non-Number argument and NullPointerException for null.
 */
package app.coroutine.delay;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexAccessor implements Function1 {
    public final int variant;
    public final Object items;

    public ListIndexAccessor(List items, int variant) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                int index = ((Number) obj).intValue();
                ((List) this.items).get(index);
                return null;
            }
            default: {
                int index = ((Number) obj).intValue();
                ((List) this.items).get(index);
                return null;
            }
        }
    }
}
