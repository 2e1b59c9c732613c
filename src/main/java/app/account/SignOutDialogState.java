/*
 * Holds the single confirm-logout callback for a sign-out dialog as a value object: equality, hash
 * and text all derive from that one callback, so two states with equal callbacks compare equal.
 */
package app.account;

import app.screens.FunctionDispatcher;

public final class SignOutDialogState {
    public final FunctionDispatcher onLogoutConfirm;

    public SignOutDialogState(FunctionDispatcher functionDispatcher) {
        this.onLogoutConfirm = functionDispatcher;
    }

    public final boolean equals(Object obj) {
        // Each field is dereferenced directly, so a null callback throws here and in hashCode.
        return this == obj || ((obj instanceof SignOutDialogState) && this.onLogoutConfirm.equals(((SignOutDialogState) obj).onLogoutConfirm));
    }

    public final int hashCode() {
        return this.onLogoutConfirm.hashCode();
    }

    public final String toString() {
        return "SignOutDialogState(onLogoutConfirm=" + this.onLogoutConfirm + ")";
    }
}
