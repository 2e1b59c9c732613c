/*
 * States wrapped by AuthenticationStateValue; ordinals follow declaration order.
 */
package com.obleza.norsarix.core;

public enum AuthenticationState {
    LOGGED_IN,
    LOGGED_OUT,
    NEEDS_CONFIRMATION
}
