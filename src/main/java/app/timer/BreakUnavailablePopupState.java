/*
 * Value holder for a popup's shown flag and its dismiss callback; equality, hashing and printing
 * all use both fields.
 */
package app.timer;

public final class BreakUnavailablePopupState {

    public final boolean show;

    public final kotlin.jvm.functions.Function0 onDismissed;

    public BreakUnavailablePopupState(final kotlin.jvm.functions.Function0 onDismissed, final boolean show) {
        this.show = show;
        this.onDismissed = onDismissed;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BreakUnavailablePopupState)) {
            return false;
        }
        BreakUnavailablePopupState state = (BreakUnavailablePopupState) o;
        if (this.show == state.show) {
            if (this.onDismissed.equals(state.onDismissed)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the hash codes Java gives true and false. onDismissed must be non-null
        // here and in equals, or a NullPointerException follows.
        return (this.show ? 1231 : 1237) * 31 + this.onDismissed.hashCode();
    }

    @Override
    public String toString() {
        return "BreakUnavailablePopupState(show=" + this.show + ", onDismissed=" + this.onDismissed + ")";
    }
}
