/*
 * A no-argument action bound to a SignInViewModel: caseId 0 starts sign-in in SSO mode, and any
 * other id sets loginResult to null. Unit is returned either way.
 */
package app.screens2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import signin.ui.AuthMode;

public final class SideEffectAction implements Function0 {

    public final int caseId;

    public final SignInViewModel owner;

    public SideEffectAction(final SignInViewModel owner, final int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override public final Object invoke() {
        switch (caseId) {
            case 0:
                owner.onSignInClicked(AuthMode.SSO);
                break;
            default:
                owner.loginResult.set(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
