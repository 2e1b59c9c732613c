package stubs.playservices;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.ServiceStarter;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for Google Play services, the host app that on a device runs fused location,
 * geofencing, activity recognition and Firebase Cloud Messaging for other apps; these machines
 * have none. It keeps what the app registers with it (location callbacks, geofences, activity
 * transition requests) and when the device moves, changes its activity, gets a new push token or
 * receives a push message (a test says so, as the world would) it sends the app what Play
 * services sends: location results to the callbacks, geofence and activity transitions through
 * the app's PendingIntents in the extras the client library reads, and the token or message to
 * the app's messaging service. No network: the push token is made here.
 */
public final class PlayServicesHost {
    private PlayServicesHost() {}

    private static final class Fence {
        Geofence geofence;
        PendingIntent intent;
        boolean inside;
    }

    private static Location location;
    private static final Map<LocationCallback, Looper> callbacks = new LinkedHashMap<>();
    private static final Map<String, Fence> fences = new LinkedHashMap<>();
    private static final List<PendingIntent> transitionIntents = new ArrayList<>();
    private static String token;
    private static int startId;

    public static void reset() {
        location = null;
        callbacks.clear();
        fences.clear();
        transitionIntents.clear();
        token = null;
    }

    /** The push token this device was last given; the first request makes one. */
    public static String token() {
        if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        return token;
    }

    /** Request ids of the geofences registered now. */
    public static List<String> geofenceIds() {
        return new ArrayList<>(fences.keySet());
    }

    /** The device gets a location fix: callbacks get it, and geofences crossed fire. */
    public static void moveTo(Context context, double latitude, double longitude, float accuracy) {
        location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Each callback gets every fix at once, posted to its Looper; the LocationRequest given at
        // registration (interval, priority, minimum distance) is ignored here, unlike Play
        // services, which paces and filters updates by it.
        for (Map.Entry<LocationCallback, Looper> e : new ArrayList<>(callbacks.entrySet())) {
            LocationResult result = LocationResult.create(Collections.singletonList(new Location(location)));
            new Handler(e.getValue()).post(() -> e.getKey().onLocationResult(result));
        }
        for (Fence fence : new ArrayList<>(fences.values())) {
            boolean inside = isInside(fence.geofence, location);
            if (inside == fence.inside) continue;
            fence.inside = inside;
            if (inside) {
                if ((fence.geofence.getTransitionTypes() & Geofence.GEOFENCE_TRANSITION_ENTER) != 0) {
                    send(context, fence, Geofence.GEOFENCE_TRANSITION_ENTER);
                }
                dwellLater(context, fence);
            } else if ((fence.geofence.getTransitionTypes() & Geofence.GEOFENCE_TRANSITION_EXIT) != 0) {
                send(context, fence, Geofence.GEOFENCE_TRANSITION_EXIT);
            }
        }
    }

    /** The device starts or stops an activity (a DetectedActivity type, an ActivityTransition type). */
    public static void activityTransition(Context context, int activityType, int transitionType) {
        ActivityTransitionEvent event = new ActivityTransitionEvent(activityType, transitionType, SystemClock.elapsedRealtimeNanos());
        ActivityTransitionResult result = new ActivityTransitionResult(Collections.singletonList(event));
        for (PendingIntent pi : new ArrayList<>(transitionIntents)) {
            Intent fill = new Intent();
            SafeParcelableSerializer.serializeToIntentExtra(result, fill, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
            send(context, pi, fill);
        }
    }

    /** Firebase gives the app a new push token and tells its messaging service. */
    public static String newToken(Context context) {
        token = UUID.randomUUID().toString().replace("-", "");
        deliver(context, new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));
        return token;
    }

    /** A push message arrives: data values, and a notification when title or body is given. */
    public static void receiveMessage(Context context, Map<String, String> data, String title, String body) {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message_type", "gcm")
                .putExtra("google.message_id", UUID.randomUUID().toString());
        for (Map.Entry<String, String> e : data.entrySet()) message.putExtra(e.getKey(), e.getValue());
        if (title != null || body != null) {
            message.putExtra("gcm.n.e", "1");
            if (title != null) message.putExtra("gcm.n.title", title);
            if (body != null) message.putExtra("gcm.n.body", body);
        }
        deliver(context, message);
    }

    /**
     * Hands the event to the messaging library as its broadcast receiver does, then starts the
     * app's messaging service (the manifest's MESSAGING_EVENT service) as the system would, and
     * waits until the service has handled it.
     */
    private static void deliver(Context context, Intent event) {
        Context app = context.getApplicationContext();
        ServiceStarter starter = ReflectionHelpers.callStaticMethod(ServiceStarter.class, "getInstance");
        starter.startMessagingService(app, event);
        Intent start = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(start, 0);
        if (info == null) throw new IllegalStateException("no service handles " + start.getAction());
        start.setClassName(app, info.serviceInfo.name);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
            ServiceController<? extends Service> service = Robolectric.buildService(type, start).create().startCommand(0, ++startId);
            // Unlike a device, where the event reaches the service asynchronously, this blocks
            // until the service stops itself or five seconds pass, idling the main looper
            // meanwhile.
            long end = System.currentTimeMillis() + 5000;
            while (!shadowOf(service.get()).isStoppedBySelf() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            shadowOf(Looper.getMainLooper()).idle();
            service.destroy();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static boolean isInside(Geofence g, Location at) {
        if (at == null) return false;
        float[] distance = new float[1];
        Location.distanceBetween(g.getLatitude(), g.getLongitude(), at.getLatitude(), at.getLongitude(), distance);
        return distance[0] <= g.getRadius();
    }

    /** DWELL fires once the device has stayed inside for the fence's loitering delay. */
    private static void dwellLater(Context context, Fence fence) {
        if ((fence.geofence.getTransitionTypes() & Geofence.GEOFENCE_TRANSITION_DWELL) == 0) return;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (fence.inside && fences.get(fence.geofence.getRequestId()) == fence) {
                send(context, fence, Geofence.GEOFENCE_TRANSITION_DWELL);
            }
        }, fence.geofence.getLoiteringDelay());
    }

    private static void send(Context context, Fence fence, int transition) {
        Parcel parcel = Parcel.obtain();
        ((Parcelable) fence.geofence).writeToParcel(parcel, 0);
        ArrayList<byte[]> list = new ArrayList<>();
        list.add(parcel.marshall());
        parcel.recycle();
        Intent fill = new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", list)
                .putExtra("com.google.android.location.intent.extra.triggering_location", new Location(location));
        send(context, fence.intent, fill);
    }

    private static void send(Context context, PendingIntent pi, Intent fill) {
        try {
            pi.send(context.getApplicationContext(), 0, fill);
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the clients the location library hands out, backed by this host ----

    private static <T> T client(Class<T> type, Calls calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return type.getSimpleName() + " (Play services stand-in)";
                }
            }
            Object result = calls.call(method.getName(), args == null ? new Object[0] : args);
            if (result == UNSUPPORTED) throw new UnsupportedOperationException(type.getSimpleName() + "." + method.getName());
            return result;
        }));
    }

    private interface Calls {
        Object call(String method, Object[] args);
    }

    private static final Object UNSUPPORTED = new Object();

    static FusedLocationProviderClient fusedLocationClient(Context context) {
        return client(FusedLocationProviderClient.class, (method, args) -> {
            switch (method) {
                case "requestLocationUpdates":
                    if (args.length == 3 && args[1] instanceof LocationCallback) {
                        callbacks.put((LocationCallback) args[1], (Looper) args[2]);
                        return Tasks.forResult(null);
                    }
                    // Only the LocationRequest, LocationCallback, Looper form is kept; the
                    // PendingIntent and Executor forms, like any other client method, make the
                    // proxy throw UnsupportedOperationException, where Play services would serve
                    // them.
                    return UNSUPPORTED;
                case "removeLocationUpdates":
                    callbacks.remove(args[0]);
                    return Tasks.forResult(null);
                case "flushLocations":
                    return Tasks.forResult(null);
                case "getCurrentLocation":
                case "getLastLocation":
                    // Both return the last fix set by moveTo, or null before any; unlike Play
                    // services, getCurrentLocation never obtains a fresh fix and ignores its
                    // arguments.
                    return Tasks.forResult(location == null ? null : new Location(location));
                default:
                    return UNSUPPORTED;
            }
        });
    }

    static GeofencingClient geofencingClient(Context context) {
        return client(GeofencingClient.class, (method, args) -> {
            switch (method) {
                case "addGeofences":
                    addGeofences(context, (GeofencingRequest) args[0], (PendingIntent) args[1]);
                    return Tasks.forResult(null);
                case "removeGeofences":
                    for (Iterator<Fence> it = fences.values().iterator(); it.hasNext(); ) {
                        Fence f = it.next();
                        if (args[0] instanceof PendingIntent ? f.intent.equals(args[0]) : ((List<?>) args[0]).contains(f.geofence.getRequestId())) {
                            it.remove();
                        }
                    }
                    return Tasks.forResult(null);
                default:
                    return UNSUPPORTED;
            }
        });
    }

    /** A fence with the same request id replaces the old one; the initial trigger fires at once. */
    private static void addGeofences(Context context, GeofencingRequest request, PendingIntent intent) {
        int initial = request.getInitialTrigger();
        for (Geofence g : request.getGeofences()) {
            Fence fence = new Fence();
            fence.geofence = g;
            fence.intent = intent;
            fence.inside = isInside(g, location);
            // Fences stay until removed or replaced; their expiration duration is not applied,
            // unlike Play services, which drops a fence once it expires.
            fences.put(g.getRequestId(), fence);
            if (location == null) continue;
            int types = g.getTransitionTypes();
            if (fence.inside && (initial & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0 && (types & Geofence.GEOFENCE_TRANSITION_ENTER) != 0) {
                send(context, fence, Geofence.GEOFENCE_TRANSITION_ENTER);
            }
            if (fence.inside && (initial & GeofencingRequest.INITIAL_TRIGGER_DWELL) != 0) {
                dwellLater(context, fence);
            }
            if (!fence.inside && (initial & GeofencingRequest.INITIAL_TRIGGER_EXIT) != 0 && (types & Geofence.GEOFENCE_TRANSITION_EXIT) != 0) {
                send(context, fence, Geofence.GEOFENCE_TRANSITION_EXIT);
            }
        }
    }

    static ActivityRecognitionClient activityRecognitionClient(Context context) {
        return client(ActivityRecognitionClient.class, (method, args) -> {
            switch (method) {
                case "requestActivityTransitionUpdates":
                    // The ActivityTransitionRequest in args[0] is ignored: every later transition
                    // goes to every registered intent, whereas Play services sends only the
                    // activity and transition types requested.
                    if (!transitionIntents.contains(args[1])) transitionIntents.add((PendingIntent) args[1]);
                    return Tasks.forResult(null);
                case "removeActivityTransitionUpdates":
                    transitionIntents.remove(args[0]);
                    return Tasks.forResult(null);
                default:
                    return UNSUPPORTED;
            }
        });
    }
}
