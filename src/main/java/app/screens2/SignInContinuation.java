/*
 * Stores state across suspension for SignInViewModel.emitLoginStatus. When resumed, it re-enters
 * that static method with the owner, a null argument and itself.
 */
package app.screens2;

import app.auth.AuthState;
import app.coroutines.Continuation2;
import app.navigation4.ActionHandler;

public final class SignInContinuation extends Continuation2 {

    public final SignInViewModel owner;

    public ActionHandler lock;
    public Object result;
    public int label;
    public AuthState session;

    public SignInContinuation(final SignInViewModel $receiver, final Continuation2 $completion) {
        super($completion);
        this.owner = $receiver;
    }

    @Override public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // Sets label's sign bit while keeping its lower bits, before re-entering.
        label |= Integer.MIN_VALUE;
        return SignInViewModel.emitLoginStatus(owner, null, this);
    }
}
