/*
 * Error kinds carried by AuthenticationErrorValue; ordinals follow declaration order.
 */
package com.obleza.norsarix.core;

public enum AuthenticationError {
    NETWORK_ERROR,
    SERVER_ERROR,
    GENERAL_ERROR,
    NOT_AUTHORIZED_ERROR
}
