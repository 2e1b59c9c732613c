/*
 * Error-type value that holds one flag. Equality, hashing and text all depend only on that flag.
 */
package app.form2;

public final class ProcessingState implements FormErrorType {
    public final boolean active;

    public ProcessingState(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcessingState)) {
            return false;
        }
        return this.active == ((ProcessingState) other).active;
    }

    @Override
    public final int hashCode() {
        // Uses the same constants as Boolean.hashCode, 1231 for true and 1237 for false, so equal
        // instances always hash the same.
        return this.active ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "Processing(active=" + this.active + ")";
    }
}
