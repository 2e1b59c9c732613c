/*
 * Looks up an index in a list and always returns null; every kind behaves the same, so the only
 * observable effect is the lookup itself.
 */
package app.ui2;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class IndexedListGetter implements Function1 {
    public final int kind;
    public final List list;

    public IndexedListGetter(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-integer Number is truncated by intValue, and an index outside the list's
                // range makes get throw, for example index 3 on a three-element list.
                this.list.get(((Number) obj).intValue());
                return null;
            case 1:
                this.list.get(((Number) obj).intValue());
                return null;
            case 2:
                this.list.get(((Number) obj).intValue());
                return null;
            default:
                this.list.get(((Number) obj).intValue());
                return null;
        }
    }
}
