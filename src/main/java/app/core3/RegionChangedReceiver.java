/*
 * Broadcast receiver for the REGION_CHANGED wake trigger. On first receipt it fetches its event
 * queue from the app component, then lets the base receiver handle the intent, and finally reports
 * the region change to SystemEvents.
 */
package app.core3;

import android.content.Context;
import android.content.Intent;

import app.di.AppComponent;
import app.ui2.EventTriggerQueue;
import app.ui2.TriggerType;
import app.ui2.WakeTriggerReceiver;

import com.obleza.norsarix.core.android.SystemEvents;

public final class RegionChangedReceiver extends WakeTriggerReceiver {
    public static final int DEFAULT_VALUE = 0;
    public volatile boolean initialized = false;
    public final Object lock = new Object();
    
    @Override
    public final TriggerType getTrigger() {
        return TriggerType.REGION_CHANGED;
    }
    
    public final void ensureInitialized(Context context, Intent intent) {
        if (!initialized) {
            synchronized (lock) {
                // Double-checked locking: the volatile flag lets later calls skip the lock, and
                // this second check stops two threads that both saw false from fetching the queue
                // twice.
                if (!initialized) {
                    appWakeTriggerTracker = (EventTriggerQueue) ((AppComponent) (RegionChangedReceiverInjector) com.bumptech.glide.c_2.A(context)).appWakeTriggerEventQueueProvider.get();
                    initialized = true;
                }
            }
        }
        // Runs on every broadcast, and only after appWakeTriggerTracker is assigned, so the base
        // handler sees the field set even on the first one.
        super.onReceive(context, intent);
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        ensureInitialized(context, intent);
        // A null context skips the region report, but the base receiver has already run.
        if (context != null) {
            SystemEvents.onRegionChanged(context);
        }
    }
}
