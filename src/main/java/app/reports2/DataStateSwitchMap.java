/*
 * Builds a table indexed by DataState ordinal that gives FULL 1, MISSING 2, PARTIAL 3, STALE 4 and
 * NONE 5, read through the one public static field.
 */
package app.reports2;

import com.obleza.norsarix.core.DataState;

public abstract class DataStateSwitchMap {
    public static final int[] $SwitchMap$com$obleza$norsarix$core$DataState;

    static {
        // Sized from values() so every ordinal is a valid index; a constant not listed keeps 0.
        int[] mapping = new int[DataState.values().length];
        // Each store has its own try, so a constant absent at run time throws NoSuchFieldError,
        // leaves its slot at 0 and the rest are still filled.
        try {
            mapping[DataState.FULL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[DataState.MISSING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            mapping[DataState.PARTIAL.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            mapping[DataState.STALE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            mapping[DataState.NONE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$com$obleza$norsarix$core$DataState = mapping;
    }
}
