/*
 * Immutable holder for report content: a list of sections plus two click callbacks. It provides
 * value-based equals, hashCode and toString over all three fields in the same order.
 */
package app.calendar;

import java.util.ArrayList;

import app.compose.ClosureAdapter;

public final class ContentState {
    public final ArrayList sections;
    public final CallbackAdapter onItemClicked;
    public final ClosureAdapter onNotesClicked;

    public ContentState(ArrayList sections, CallbackAdapter onItemClicked, ClosureAdapter onNotesClicked) {
        this.sections = sections;
        this.onItemClicked = onItemClicked;
        this.onNotesClicked = onNotesClicked;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise the other object must be a ContentState with
        // all three fields equal. Because equals is called on this object's fields, a null field
        // here would throw.
        if (this != other) {
            if (other instanceof ContentState) {
                ContentState that = (ContentState) other;
                if (this.sections.equals(that.sections) && this.onItemClicked.equals(that.onItemClicked) && this.onNotesClicked.equals(that.onNotesClicked)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier fold, giving (h(sections) * 31 + h(onItemClicked)) * 31 +
        // h(onNotesClicked) with int wraparound, so equal instances hash alike.
        int result = this.sections.hashCode();
        result = 31 * result + this.onItemClicked.hashCode();
        result = 31 * result + this.onNotesClicked.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ContentState(sections=" + this.sections + ", onItemClicked=" + this.onItemClicked + ", onNotesClicked=" + this.onNotesClicked + ")";
    }
}
