/*
 * Names the action that a TimeEntryReason records; UNKNOWN has ordinal 0.
 */
package com.obleza.norsarix.core;

public enum TimeEntryAction {
    UNKNOWN,
    ADD,
    EDIT
}
