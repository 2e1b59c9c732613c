/*
 * Builds two int tables, indexed by enum ordinal, that turn AuthenticationState and
 * AuthenticationError constants into case numbers starting at 1. Both tables are filled once in
 * the static initializer and are read through the public arrays. Slots for constants that are not
 * listed stay 0.
 */
package app.auth;

import com.obleza.norsarix.core.AuthenticationError;
import com.obleza.norsarix.core.AuthenticationState;

// Ordinal lookup tables for switches over AuthenticationState and AuthenticationError
public abstract class AuthSwitchMap {
    public static final int[] $SwitchMap$com$obleza$norsarix$core$AuthenticationState;
    public static final int[] $SwitchMap$com$obleza$norsarix$core$AuthenticationError;

    static {
        // Sized from values() so every ordinal has a slot; e.g. if LOGGED_OUT has ordinal 1, then
        // stateMap[1] becomes 2.
        int[] stateMap = new int[AuthenticationState.values().length];
        try {
            // Each assignment sits in its own try, so a constant absent at run time only leaves
            // its slot at 0 instead of failing class initialization.
            stateMap[AuthenticationState.LOGGED_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[AuthenticationState.LOGGED_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[AuthenticationState.NEEDS_CONFIRMATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obleza$norsarix$core$AuthenticationState = stateMap;
        int[] errorMap = new int[AuthenticationError.values().length];
        try {
            errorMap[AuthenticationError.NETWORK_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            errorMap[AuthenticationError.SERVER_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            errorMap[AuthenticationError.GENERAL_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            errorMap[AuthenticationError.NOT_AUTHORIZED_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obleza$norsarix$core$AuthenticationError = errorMap;
    }
}
