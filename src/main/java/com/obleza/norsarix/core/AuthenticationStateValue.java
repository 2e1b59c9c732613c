/*
 * Wraps one AuthenticationState so Completion and Outcome results can carry it; the value is final
 * and may be null, which toString prints as null.
 */
package com.obleza.norsarix.core;

public class AuthenticationStateValue {
    final AuthenticationState value;

    public AuthenticationStateValue(AuthenticationState value) {
        this.value = value;
    }

    public AuthenticationState getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "AuthenticationStateValue{value=" + this.value + "}";
    }
}
