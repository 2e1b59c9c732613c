/*
 * Android Service base that fills its own dependency fields from an AppComponent the first time
 * onCreate runs, before the framework's onCreate. The component manager k_2 is created lazily
 * under lock and reached through a(). onCreate casts what a() returns to the matching generated
 * injector, then to a ComponentBridge to read the component, and pulls each dependency from a
 * provider. The injected flag stops repeat injection if onCreate runs again on the same instance.
 */
package app.service;

import android.app.Service;

import androidx.appcompat.view.menu.p_2;

import app.analytics2.AnalyticsManager;
import app.context.ArgumentChecks;
import app.core2.IntentProvider;
import app.di.AppComponent;
import app.di.ComponentBridge;
import app.injection.NorsarixService2_GeneratedInjector;
import app.tracker.state.WorkTracker;
import cn.k_2;
import com.norsarix.app.service.NorsarixService2;
import com.obleza.android.service.location.helper.BackgroundRetentionService;
import en.b_2;
import tracking.notification.NotificationPresenter;

// kind 0 injects a BackgroundRetentionService, any other kind a NorsarixService2
public abstract class InjectedService extends Service implements b_2 {
    public final int kind;
    /**
     * Volatile so that the unlocked null check in createComponentManager sees a manager another
     * thread has published.
     */
    public volatile k_2 componentManager;
    /**
     * Monitor for creating componentManager; each instance gets its own in both constructor
     * branches.
     */
    public final Object lock;
    /**
     * Set before the fields are filled, so a second onCreate on the same object skips injection.
     */
    public boolean injected;

    public InjectedService(int kind) {
        this.kind = kind;
        // Both branches do the same work; kind is only stored here and takes effect in a() and
        // onCreate.
        switch (kind) {
            case 1:
                lock = new Object();
                injected = false;
                break;
            default:
                lock = new Object();
                injected = false;
                break;
        }
    }

    // Creates the component manager once, using double-checked locking
    private final Object createComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new k_2(this);
                }
            }
        }
        // Returns componentManager.a() rather than the manager itself; that value is what onCreate
        // casts to an injector.
        return componentManager.a();
    }

    @Override
    public final Object a() {
        // Both cases take the same path.
        switch (kind) {
            case 0:
                return createComponentManager();
            default:
                return createComponentManager();
        }

    }


    @Override
    public final void onCreate() {
        switch (kind) {
            case 0:
                if (!injected) {
                    injected = true;
                    // With kind 0 the value from a() must be a
                    // BackgroundRetentionService_GeneratedInjector and this object a
                    // BackgroundRetentionService, or these casts throw ClassCastException.
                    BackgroundRetentionService_GeneratedInjector injector = (BackgroundRetentionService_GeneratedInjector) a();
                    BackgroundRetentionService service = (BackgroundRetentionService) this;
                    // The injector is also cast to ComponentBridge to reach its component; each
                    // dependency then comes from the matching provider's get().
                    AppComponent component = ((ComponentBridge) injector).component;
                    service.intentProvider = (IntentProvider) component.intentProviderProvider.get();
                    service.analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
                    service.debugAlerts = (ArgumentChecks) component.argumentChecksProvider.get();
                }
                break;
            default:

                if (!injected) {
                    injected = true;
                    // Likewise, every subclass with a kind other than 0 must be a
                    // NorsarixService2.
                    NorsarixService2_GeneratedInjector injector = (NorsarixService2_GeneratedInjector) a();
                    NorsarixService2 service = (NorsarixService2) this;
                    AppComponent component = ((ComponentBridge) injector).component;
                    service.trackerNotificationManager = (NotificationPresenter) component.notificationPresenterProvider.get();
                    service.intentProvider = (IntentProvider) component.intentProviderProvider.get();
                    service.tracker = (WorkTracker) component.workTrackerProvider.get();
                    service.analyticsManager = (AnalyticsManager) component.analyticsManagerProvider.get();
                    // Unlike the other fields, screenStateMonitor is built directly rather than
                    // taken from the component.
                    service.screenStateMonitor = new p_2(17);
                }
                break;
        }
        // For both kinds, the framework's onCreate runs only after injection.
        super.onCreate();
    }
}
