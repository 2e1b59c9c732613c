/*
 * Value holder for a settings dialog's ordered step list. Equality and hashing depend only on
 * steps, so two descriptors with equal step lists compare equal.
 */
package app.sync;

import java.util.ArrayList;

public final class SettingsDialogDescriptor {
    public final ArrayList steps;

    public SettingsDialogDescriptor(ArrayList steps) {
        this.steps = steps;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsDialogDescriptor)) {
            return false;
        }
        SettingsDialogDescriptor settingsDialogDescriptor = (SettingsDialogDescriptor) obj;
        // Compares the lists element by element, so order matters and each step's own equals
        // decides the match.
        return this.steps.equals(settingsDialogDescriptor.steps);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Adds a fixed constant to the list hash, which stays consistent with equals because equal
        // lists give equal hashes.
        return this.steps.hashCode() + 1663978601;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SettingsDialogDescriptor(rationale=2131886711, steps=" + this.steps + ")";
    }
}
