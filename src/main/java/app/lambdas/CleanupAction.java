/*
 * Disposable whose cleanup is chosen by kind. Kind 0 drops a ChildAnimation from a Worker2's
 * pending collection, kind 1 releases one hold on a ViewBinder bound to a View, and any other kind
 * detaches an observer from its owner.
 */
package app.lambdas;

import android.view.View;

import app.insets.ViewBinder;
import app.runtime.Disposable;

import java.util.WeakHashMap;

public final class CleanupAction implements Disposable {
    public final int kind;

    public final Object target;

    public final Object owner;

    public CleanupAction(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object owner = this.owner;
        Object target = this.target;
        switch (kind) {
            case 0:
                Worker2 worker2 = (Worker2) target;
                ChildAnimation childAnimation = (ChildAnimation) owner;
                worker2.pending.remove(childAnimation);
                return;
            case 1:
                ViewBinder viewBinder = (ViewBinder) target;
                View view = (View) owner;
                // attachCount acts as a reference count: each dispose takes one off, and only the
                // dispose that reaches zero tears down. A count of 2 needs two disposes before the
                // view settings are cleared and the attach listener is removed.
                int remaining = viewBinder.attachCount - 1;
                viewBinder.attachCount = remaining;
                if (remaining == 0) {
                    WeakHashMap weakHashMap = androidx.core.view.c1_2.a;
                    androidx.core.view.t0_2.j(view, null);
                    androidx.core.view.c1_2.q(view, null);
                    view.removeOnAttachStateChangeListener(viewBinder.attachListener);
                    return;
                }
                return;
            default:
                io.sentry.compose.b_2 observer = (io.sentry.compose.b_2) target;
                observer.c.j(observer.d);
                ((androidx.lifecycle.u_2) owner).removeObserver(observer);
                return;
        }
    }
}
