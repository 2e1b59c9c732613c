/*
 * Lists five data states, NONE through FULL; ordinal() and compareTo follow this declaration
 * order.
 */
package com.obleza.norsarix.core;

public enum DataState {
    NONE,
    MISSING,
    PARTIAL,
    STALE,
    FULL;
}
