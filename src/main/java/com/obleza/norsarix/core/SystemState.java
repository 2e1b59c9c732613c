package com.obleza.norsarix.core;

// Represents the current state of the core system.
public enum SystemState {
    /** Login not completed. */
    LOGGED_OUT,
    /** Logged in. */
    LOGGED_IN,
    /** State of the system is not valid */
    INVALID;

}
