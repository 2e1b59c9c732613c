/*
 * Pairs a display text with a PreventedReasonCategory; both are fixed at construction and read
 * back through getters.
 */
package com.obleza.norsarix.core;

/**
 * A short text that depicts why an action was prevented.
 */
// Value object
public class PreventedReason {


    final String formatted;
    final PreventedReasonCategory type;

    public PreventedReason(
            String formatted,
            PreventedReasonCategory type)
    {
        this.formatted = formatted;
        this.type = type;
    }

    public String getFormatted() {
        return formatted;
    }

    public PreventedReasonCategory getType() {
        return type;
    }

    @Override
    public String toString() {
        // Yields PreventedReason{formatted=...,type=...}, with the enum printed by its constant
        // name, for example type=PAID; a null text appears as null.
        final StringBuilder __sbuf = new StringBuilder();
        __sbuf.append("PreventedReason");
        __sbuf.append("{formatted=").append(formatted).append(",");
        __sbuf.append("type=").append(type);
        __sbuf.append("}");
        return __sbuf.toString();
    }


}
