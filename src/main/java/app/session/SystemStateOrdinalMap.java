/*
 * Maps SystemState ordinals to case numbers 1, 2 and 3 for LOGGED_OUT, LOGGED_IN and INVALID,
 * leaving every other slot 0.
 */
package app.session;

import com.obleza.norsarix.core.SystemState;

public abstract class SystemStateOrdinalMap {
    public static final int[] $SwitchMap$com$obleza$norsarix$core$SystemState;

    static {
        int[] mapping = new int[SystemState.values().length];
        // Each entry is guarded separately, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            mapping[SystemState.LOGGED_OUT.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            mapping[SystemState.LOGGED_IN.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            mapping[SystemState.INVALID.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        $SwitchMap$com$obleza$norsarix$core$SystemState = mapping;
    }
}
