/*
 * Disposes one resource, chosen by kind, with target cast to the type that kind expects. Kind 0
 * releases a Worker2 and then detaches its owner, kind 1 runs a DismissHandle's onDismiss, kind 2
 * sets a requested orientation on an Activity, and any other kind sets a MutableState to true.
 */
package app.lambdas;

import android.app.Activity;

import app.actions.DismissHandle;
import app.runtime.Disposable;
import app.runtime.MutableState;

public final class ActionDisposable implements Disposable {
    public final int kind;

    public final Object target;

    public ActionDisposable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Worker2 worker2 = (Worker2) target;
                worker2.release();
                worker2.owner.detach();
                return;
            case 1:
                ((DismissHandle) target).onDismiss.invoke();
                return;
            case 2:
                Activity activity = (Activity) target;
                // A null activity is skipped. Kind 2 is the only case that accepts a null target
                // without failing.
                if (activity != null) {
                    activity.setRequestedOrientation(12);
                    break;
                }
                break;
            default:
                ((MutableState) target).setValue(Boolean.TRUE);
                return;
        }
    }
}
