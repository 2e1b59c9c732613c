/*
 * A key object with no state of its own: its equality, hash and text all come from the static
 * FormsKt.selectedItemContent and availableItemContent fields.
 */
package app.forms2;

import app.composable.ComposableLambda;

public final class MultiListRendererKey {
    public MultiListRendererKey() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiListRendererKey)) {
            return false;
        }
        ComposableLambda selected = FormsKt.selectedItemContent;
        ComposableLambda available = FormsKt.availableItemContent;
        return selected.equals(selected) && available.equals(available);
    }

    @Override
    public final int hashCode() {
        // Both parts come from the same statics, so every instance hashes alike at a given moment.
        // The selected part is the one multiplied by 31.
        return FormsKt.availableItemContent.hashCode() + (FormsKt.selectedItemContent.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MultiListRenderer(selectedItemContent=" + FormsKt.selectedItemContent + ", availableItemContent=" + FormsKt.availableItemContent + ")";
    }
}
