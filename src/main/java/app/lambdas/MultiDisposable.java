/*
 * Disposable that undoes a link between two objects, first and second, with the undo chosen by
 * kind. The undos include removing a child animation from a Worker2, unregistering configuration
 * callbacks, removing a string or back callback from its registry, and marking every back stack
 * entry complete.
 */
package app.lambdas;

import android.content.Context;

import app.actions.ConfigurationCallbacks;
import app.backstack.BackStackEntry;
import app.navigation.BackCallback;
import app.navigation3.BackNavigationRegistry;
import app.navigator.EntryNavigator;
import app.runtime.AnimatedOffset;
import app.runtime.Disposable;
import app.ui.BitmapLoadCallback;
import app.ui.StringRegistry;

import java.util.List;

public final class MultiDisposable implements Disposable {
    public final int kind;

    public final Object first;

    public final Object second;

    public MultiDisposable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Worker2 worker2 = (Worker2) first;
                CachedStateHolder cachedStateHolder = (CachedStateHolder) second;
                worker2.getClass();
                // The child animation is looked up through the holder's cached state when dispose
                // runs. A null cached value means there is nothing to remove.
                DerivedStateHolder derivedStateHolder = (DerivedStateHolder) cachedStateHolder.cachedState.getValue();
                if (derivedStateHolder != null) {
                    ChildAnimation childAnimation = derivedStateHolder.store;
                    worker2.pending.remove(childAnimation);
                    return;
                }
                return;
            case 1:
                ((Context) first).getApplicationContext().unregisterComponentCallbacks((ConfigurationCallbacks) second);
                return;
            case 2:
                ((StringRegistry) first).remove((String) second);
                return;
            case 3:
                com.bumptech.glide.b_2.d((Context) first).d((BitmapLoadCallback) second);
                return;
            case 4:
                ((BackNavigationRegistry) first).removeCallback((BackCallback) second);
                return;
            default:
                // Reads the current list from the AnimatedOffset and marks each entry complete in
                // the navigator's state. An empty list does nothing.
                for (BackStackEntry backStackEntry : (List<BackStackEntry>) ((AnimatedOffset) first).getValue()) {
                    ((EntryNavigator) second).getState().markComplete(backStackEntry);
                }
                return;
        }
    }
}
