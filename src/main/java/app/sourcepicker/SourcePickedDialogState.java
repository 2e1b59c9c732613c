/*
 * Holds, in final fields, a list of sources with select and dismiss callbacks, and bases equality,
 * hashing and text on all three fields.
 */
package app.sourcepicker;

import app.screens.DispatchingFunction1;
import app.ui.lambdas.ReceiverActionLambda;

import java.util.List;

public final class SourcePickedDialogState {
    public final List sources;
    public final DispatchingFunction1 onSelected;
    public final ReceiverActionLambda onDismiss;

    public SourcePickedDialogState(List sources, DispatchingFunction1 onSelected, ReceiverActionLambda onDismiss) {
        this.sources = sources;
        this.onSelected = onSelected;
        this.onDismiss = onDismiss;
    }

    @Override
    public boolean equals(Object object) {
        // Identical references are equal at once; otherwise the object must be the same type and
        // all three fields must match.
        if (this != object) return object instanceof SourcePickedDialogState
                && sources.equals(((SourcePickedDialogState) object).sources)
                && onSelected.equals(((SourcePickedDialogState) object).onSelected)
                && onDismiss.equals(((SourcePickedDialogState) object).onDismiss);
        
        return true;
    }

    @Override
    public int hashCode() {
        int result = sources.hashCode();
        // Combines the field hashes with multiplier 31. For example, hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        return (result * 31 + onSelected.hashCode()) * 31 + onDismiss.hashCode();
    }

    @Override
    public String toString() {
        return "SourcePickedDialogState(sources=" + sources + ", onSelected=" + onSelected + ", onDismiss=" + onDismiss + ')';
    }
}
