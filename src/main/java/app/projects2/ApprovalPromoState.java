/*
 * An immutable value for the approval promo: a show flag plus two action objects. Equality,
 * hashing and text are each built from all three fields.
 */
package app.projects2;

import app.dispatch5.DeferredAction;

public final class ApprovalPromoState {
    public final boolean show;
    public final BaseEvent2 onScreenOpened;
    public final DeferredAction onMenuOpened;

    /**
     * The parameter names differ from the fields: onClose is stored in onScreenOpened and onAction
     * in onMenuOpened.
     */
    public ApprovalPromoState(boolean z, BaseEvent2 onClose, DeferredAction onAction) {
        this.show = z;
        this.onScreenOpened = onClose;
        this.onMenuOpened = onAction;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in the order show, onScreenOpened, onMenuOpened. A null action field
        // throws NullPointerException here and in hashCode.
        if (this != obj) {
            if (obj instanceof ApprovalPromoState) {
                ApprovalPromoState other = (ApprovalPromoState) obj;
                if (show != other.show) {
                    return false;
                }
                else if (!onScreenOpened.equals(other.onScreenOpened)) {
                    return false;
                }
                else if (!onMenuOpened.equals(other.onMenuOpened)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives. For example, show true with both
        // action hashes 0 gives 1231*31*31 = 1182991.
        int hashcode = show ? 1231 : 1237;
        return (((hashcode * 31) + onScreenOpened.hashCode()) * 31 + onMenuOpened.hashCode());
    }

    @Override
    public final String toString() {
        return "ApprovalPromoState(show=" + show + ", onScreenOpened=" + onScreenOpened + ", onMenuOpened=" + onMenuOpened + ")";
    }
}
