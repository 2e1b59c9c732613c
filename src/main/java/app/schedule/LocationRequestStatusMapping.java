/*
 * Lookup table from LocationRequestStatusCategory ordinals to case numbers 1 to 8, filled once in
 * the static initializer so code can branch on plain ints. Each constant has its own fixed number,
 * for example ACQUIRING_TIMEOUT gives 2 and NOT_TRACKING gives 8, whatever their ordinals are.
 */
package app.schedule;

import com.obleza.norsarix.core.LocationRequestStatusCategory;

public abstract class LocationRequestStatusMapping {
    /**
     * Indexed by ordinal; a slot for a constant not listed below stays 0, which is not one of the
     * case numbers.
     */
    public static final int[] $SwitchMap$com$obleza$norsarix$core$LocationRequestStatusCategory;

    static {
        // Sized from values() at class load, so every ordinal present at run time has a slot.
        int[] mapping = new int[LocationRequestStatusCategory.values().length];
        // Each assignment has its own try, so if a constant is missing at run time its
        // NoSuchFieldError is swallowed and only that slot stays 0 while the rest are still
        // filled.
        try {
            mapping[LocationRequestStatusCategory.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LocationRequestStatusCategory.ACQUIRING_TIMEOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LocationRequestStatusCategory.PENDING_TIMEOUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LocationRequestStatusCategory.PERMISSIONS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LocationRequestStatusCategory.ACQUIRING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LocationRequestStatusCategory.DISABLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LocationRequestStatusCategory.OUTSIDE_SHIFT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LocationRequestStatusCategory.NOT_TRACKING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$obleza$norsarix$core$LocationRequestStatusCategory = mapping;
    }
}
