/*
 * Pairs one detail text with its reason, as a plain value with getters and a toString.
 */
package com.obleza.norsarix.core;

/**
 * Single item of the detailed error breakdown.
 */
public class ErrorDetails {
    final String details;
    final String reason;

    public ErrorDetails(
            @androidx.annotation.NonNull String details,
            @androidx.annotation.NonNull String reason) {
        this.details = details;
        this.reason = reason;
    }

    public @androidx.annotation.NonNull String getDetails() {
        return details;
    }

    public @androidx.annotation.NonNull String getReason() {
        return reason;
    }

    @Override
    public @androidx.annotation.NonNull String toString() {
        // Prints as ErrorDetails{details=...,reason=...}. Strings are inserted raw and null prints
        // as null.
        return "ErrorDetails" + "{" +
                "details=" + details +
                "," + "reason=" + reason +
                "}";
    }

}
