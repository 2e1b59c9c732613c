package stubs.libnorsarix;

import android.app.Service;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native side (libnorsarix) of com.obleza.norsarix.support.LocationProvider: the
 * core's use of location. Like the core it makes the provider ({@link #start}), hands it the
 * signed-in user's sites to watch and asks for location updates while the user tracks time; the
 * provider's signals land in {@link Server}: each move is a position of the user's device, entering or
 * leaving a site applies that site's rules to tracking, and an address looked up for a site
 * without one becomes its address.
 */
@Implements(className = "com.obleza.norsarix.support.LocationProvider", isInAndroidSdk = false)
public class ShadowLocationProvider {
    private static final String CLASS = "com.obleza.norsarix.support.LocationProvider";
    /** The core's location provider, once made. */
    public static volatile Object provider;

    @RealObject private Object realProvider;

    /** A new process: no provider, and the provider's permission flags as the class starts them. */
    @Resetter
    public static void reset() {
        provider = null;
        try {
            Class<?> type = Class.forName(CLASS, false, ShadowLocationProvider.class.getClassLoader());
            ReflectionHelpers.setStaticField(type, "needsLocationPermissions", false);
            ReflectionHelpers.setStaticField(type, "usedMonitorLocation", false);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes the provider for the running service, then, on the main thread, gives it the sites. */
    public static void start(Service service) {
        try {
            Class<?> type = Class.forName(CLASS, true, service.getClass().getClassLoader());
            provider = ReflectionHelpers.callConstructor(type, ClassParameter.from(service.getClass(), service));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ShadowNorsarixService.performOnMainThread(ShadowLocationProvider::watch);
    }

    /** The signed-in user's sites as fences, and location updates while tracking. */
    static void watch() {
        Object p = provider;
        if (p == null) return;
        List<Object> fences = new ArrayList<>();
        if (Server.signedIn != null) {
            for (Server.Site s : Server.sitesOf(Server.signedIn)) {
                fences.add(ReflectionHelpers.callInstanceMethod(p, "createGeofence",
                        ClassParameter.from(int.class, s.id), ClassParameter.from(double.class, s.latitude),
                        ClassParameter.from(double.class, s.longitude), ClassParameter.from(float.class, s.radius)));
            }
        }
        ReflectionHelpers.callInstanceMethod(p, "monitorSites", ClassParameter.from(List.class, fences));
        boolean tracking = Server.signedIn != null && Server.runningEntry(Server.signedIn) != null;
        ReflectionHelpers.callInstanceMethod(p, "monitorLocation", ClassParameter.from(boolean.class, tracking));
    }

    @Implementation
    protected void signalPermissionsChanged() {
        ShadowNorsarixService.performOnMainThread(ShadowLocationProvider::watch);
    }

    @Implementation
    protected void signalMove(long epoch, double latitude, double longitude, float accuracy) {
        if (Server.signedIn == null) return;
        Server.addPosition(Server.signedIn, epoch * 1000, latitude, longitude);
    }

    @Implementation
    protected void signalEnter(long epoch, double latitude, double longitude, float accuracy, int siteId) {
        Server.Site site = Server.site(siteId);
        if (site == null || Server.signedIn == null) return;
        Server.addPosition(Server.signedIn, epoch * 1000, latitude, longitude);
        if (site.address == null) {
            ReflectionHelpers.callInstanceMethod(realProvider, "resolveLocation",
                    ClassParameter.from(double.class, site.latitude), ClassParameter.from(double.class, site.longitude));
        }
        for (Server.SiteRule rule : Server.rulesOf(site)) {
            if (rule.startOnEnter && Server.runningEntry(Server.signedIn) == null) {
                ShadowNorsarixService.startTracking(Server.project(rule.projectId), null);
                ShadowNorsarixService.performOnMainThread(ShadowLocationProvider::watch);
            }
        }
    }

    @Implementation
    protected void signalExit(long epoch, double latitude, double longitude, float accuracy, int siteId) {
        Server.Site site = Server.site(siteId);
        if (site == null || Server.signedIn == null) return;
        Server.addPosition(Server.signedIn, epoch * 1000, latitude, longitude);
        Server.TimeEntry running = Server.runningEntry(Server.signedIn);
        for (Server.SiteRule rule : Server.rulesOf(site)) {
            if (rule.stopOnExit && running != null && running.projectId == rule.projectId && ShadowNorsarixService.service != null) {
                ReflectionHelpers.callInstanceMethod(ShadowNorsarixService.service, "stopTracking");
                ShadowNorsarixService.performOnMainThread(ShadowLocationProvider::watch);
                running = null;
            }
        }
    }

    @Implementation
    protected boolean isGeneratedSite(int siteId) {
        return Server.generatedSites.contains(siteId);
    }

    /** The address looked up for a point: sites there without one take it. */
    @Implementation
    protected void signalLocationResolved(double latitude, double longitude, String address) {
        Server.resolvedLocations.add(new double[]{latitude, longitude});
        if (address == null) return;
        for (Server.Site s : Server.sites) {
            if (s.address == null && s.latitude == latitude && s.longitude == longitude) s.address = address;
        }
    }
}
