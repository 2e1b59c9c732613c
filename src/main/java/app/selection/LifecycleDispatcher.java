/*
 * Forwards onStart, onStop and onDestroy to each registered LifecycleObserver, iterating
 * CollectionUtils.snapshot of the set rather than the set itself.
 */
package app.selection;

import app.lifecycle.LifecycleObserver;
import app.util.CollectionUtils;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements LifecycleListener {

    /**
     * Weak keys let an observer be collected once nothing else references it; the set itself is
     * not synchronized.
     */
    public final Set<LifecycleObserver> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override public final void onStart() {
        for (LifecycleObserver list : CollectionUtils.snapshot(listeners)) {
            list.onStart();
        }
    }

    @Override public final void onStop() {
        for (LifecycleObserver list : CollectionUtils.snapshot(listeners)) {
            list.onStop();
        }
    }

    @Override public final void onDestroy() {
        for (LifecycleObserver list : CollectionUtils.snapshot(listeners)) {
            list.onDestroy();
        }
    }
}
