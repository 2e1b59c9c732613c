/*
 * Wraps one AuthenticationError; Authentication uses this class as the error side of its Outcome
 * results, and toString prints a null value as null.
 */
package com.obleza.norsarix.core;

public class AuthenticationErrorValue {
    final AuthenticationError value;

    public AuthenticationErrorValue(AuthenticationError value) {
        this.value = value;
    }

    public AuthenticationError getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "AuthenticationErrorValue{value=" + this.value + "}";
    }
}
