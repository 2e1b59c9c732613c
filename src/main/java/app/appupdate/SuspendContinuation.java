/*
 * Holds the resumed result and a state label for AppUpdateChecker.checkForUpdate, which it
 * re-enters with itself when resumed.
 */
package app.appupdate;

import app.coroutines.Continuation2;

public final class SuspendContinuation extends Continuation2 {

    public final AppUpdateChecker owner;

    public Object result;
    public int label;

    public SuspendContinuation(final AppUpdateChecker $receiver, final Continuation2 $completion) {
        super($completion);
        this.owner = $receiver;
    }

    @Override public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // Sets the sign bit of label while keeping its lower bits, before re-entering.
        label |= Integer.MIN_VALUE;
        return owner.checkForUpdate(this);
    }
}
