/*
 * Orders values in one of two ways: kind 0 compares RangeItem start dates through compareNullable,
 * and any other kind uses natural Comparable ordering.
 */
package app.ui2;

import app.compose.util2.ComposeUtilsKt;
import app.ui.picker.RangeItem;
import java.util.Comparator;

public final class ComparatorByKey implements Comparator {
    public final int kind;

    public ComparatorByKey(int kind) {
        this.kind = kind;
    }

    @Override 
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ComposeUtilsKt.compareNullable(((RangeItem) obj).startDate, ((RangeItem) obj2).startDate);
            default:
                // A null first argument or a value that is not Comparable throws here; in case 0 a
                // null RangeItem throws as well.
                return ((Comparable) obj).compareTo((Comparable) obj2);
        }
    }
}
