/*
 * Carries a failed time entry result: the Error, the list of Collision objects, and a
 * TimeEntryConfirmOperation returned by getProceed. All three are stored as given, with no null
 * checks, so proceed may be null.
 */
package com.obleza.norsarix.core;

import java.util.ArrayList;

public class TimeEntryFormError {
    final ArrayList<Collision> collisions;
    final Error error;
    final TimeEntryConfirmOperation proceed;

    public TimeEntryFormError(Error error, ArrayList<Collision> collisions, TimeEntryConfirmOperation proceed) {
        this.error = error;
        this.collisions = collisions;
        this.proceed = proceed;
    }

    public ArrayList<Collision> getCollisions() {
        return this.collisions;
    }

    public Error getError() {
        return this.error;
    }

    public TimeEntryConfirmOperation getProceed() {
        return this.proceed;
    }

    public String toString() {
        return "TimeEntryFormError{error=" + this.error + ",collisions=" + this.collisions + ",proceed=" + this.proceed + "}";
    }
}
