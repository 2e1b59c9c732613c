/*
 * Tracks device location and circular geofences on Android through Google Play location services
 * and the platform LocationManager, and turns updates and transitions into the abstract
 * signalMove, signalEnter, signalExit and signalLocationResolved calls that a subclass implements.
 * monitorFences registers each caller fence as several system geofences: a main one, a "D"
 * diagnostic copy and, while the fence's state is unknown, an "X" detector. handleFence folds
 * their transitions into the shared activeFences inside/outside map. Locations arrive through the
 * fused callback, the passive LocationManager listener and PendingIntent broadcasts routed into
 * handleIntent. Provider, availability and resume events re-read the location mode and run
 * testPermissions, which registers the stored fences again once permissions are present.
 */
package com.obleza.norsarix.core.android.location;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import logging.Logger;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.IOException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses supply the signal hooks, isGenerated and postDelayed. All fence state, monitoring
 * flags and platform registrations are held here, and the geofence and location callbacks update
 * them.
 */
public abstract class LocationProviderImpl
{
    /**
     * Set as the action on geofenceIntent and used as the filter of the local receiver, so both
     * delivery paths carry the same action string.
     */
    public static final String  ACTION_LOCATION_EVENT = "LOCATION_EVENT";

    /**
     * monitorFences only logs when this is exceeded and does not reject the list. A caller fence
     * registers at most three system geofences (main, diagnostic, detector), so 33 fences reach at
     * most 99, which is within OS_MAX_FENCE_COUNT.
     */
    public static    final int  MAX_FENCE_COUNT = 33;
    public static    final int  OS_MAX_FENCE_COUNT = 100;
    /**
     * buildGeofence only logs a larger radius and still builds the geofence with the requested
     * value.
     */
    public static    final int  MAX_FENCE_RADIUS = 2128000;     // in meters

    /**
     * Bit flags that queryPermissions combines. For example, with permissions granted and only GPS
     * enabled the result is 1 | 2 = 3, without ACCURACY_ENABLED.
     */
    public static int SERVICE_ENABLED     = 1;
    public static int PERMISSIONS_ENABLED = 2;
    public static int ACCURACY_ENABLED    = 4;

    /**
     * Values returned by getLocationMode, derived only from whether the GPS and network providers
     * are enabled.
     */
    public static final int LOCATION_MODE_OFF = 0;
    public static final int LOCATION_MODE_SENSORS_ONLY = 1;   // GPS_PROVIDER is Enabled, NETWORK is not
    public static final int LOCATION_MODE_BATTERY_SAVING = 2; // GPS_PROVIDER is Disabled, NETWORK is
    public static final int LOCATION_MODE_HIGH_ACCURACY = 3;  // GPS_ and NETWORK_PROVIDER are both Enabled

    /**
     * Logged by locationModeChanged in place of values the platform cannot report below API level
     * P.
     */
    private static final String NA      = "<not supported>";

    /**
     * Fence ids are decimal longs, so a leading letter keeps detector and diagnostic request ids
     * apart from main ids and from each other, and extractFenceId strips the letter off again.
     */
    private static final String DETECTOR_PREFIX = "X"; // Used to identify fences that were created to detect when a device is moved in/out of a geofence
    private static final String DIAG_PREFIX     = "D"; // Used to identify fences for diagnostic purposes
    /**
     * With USE_DWELL set, main fences report dwell instead of enter, and fences in an unknown
     * state also get an exit-only detector. buildGeofence and handleFence branch on these
     * constants.
     */
    private static final boolean USE_DWELL = true;
    private static final boolean USE_DIAG  = true;
    private static final boolean USE_CALLBACK = true; // Use the onLocationResult callback

    private final Context context;
    private final FusedLocationProviderClient locationClient;
    private final GeofencingClient geofencingClient;
    /**
     * A single broadcast PendingIntent with request code 0 is used both to add and to remove
     * geofences, so removeGeofences(geofenceIntent) clears every geofence this class registered.
     * From API level S it is created mutable, which the platform requires to be stated explicitly
     * and which lets the location service attach event extras.
     */
    private final PendingIntent geofenceIntent;

    /**
     * Base ids, without prefixes, from the last monitorFences call that passed the permission
     * check. The next call uses them to work out which ids were dropped.
     */
    private Set<String> registeredFences = new HashSet<>();
    /**
     * A missing key means the state is not yet known. That decides whether monitorFences registers
     * a detector and whether a dwell or enter also removes one.
     */
    private Map<String, Boolean> activeFences = new HashMap<>(); // Fence id to inside (true) or outside (false)
    /**
     * Keys carry the diagnostic prefix. These entries only suppress repeated log lines and never
     * reach the signal methods.
     */
    private Map<String, Boolean> activeDiagFences = new HashMap<>(); // Diagnostic fence id to inside (true) or outside (false)
    /**
     * The last list given to monitorFences. It is kept even when permissions fail, so
     * registerFences can submit it again later.
     */
    private List<Fence> monitoredFences = new ArrayList<>();
    /**
     * 60000 ms. It is the staleness limit in possiblyForceLocationUpdate, and divided by 3 it
     * gives that method's 20000 ms polling period.
     */
    private long timeFilter = 60000; // ms

    private boolean monitoringLocation = false;
    /**
     * Updated only from the LocationManager listener through updateLastLocation. It is reset to
     * null whenever monitoring is enabled, so the first force check requests a fix.
     */
    private Location lastKnownLocation = null;
    private final LocationCallback callback;
    private final LocationListener listener_android;

    private boolean isEmulator = Build.BRAND.contains("generic") || Build.MODEL.contains("Android SDK");

    /**
     * Wall-clock time at boot, computed once as the current time minus the milliseconds since
     * boot. For example, 1,000,000 ms now and 200,000 ms since boot give 800,000. fixupLocation
     * adds each fix's elapsed-realtime stamp to this value.
     */
    private long systemBootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();

    /**
     * Coordinates are in degrees, accuracy is the value from Location.getAccuracy, and fence ids
     * are the longs parsed back from geofence request ids.
     */
    public abstract void signalMove(Date time, double latitude, double longitude, float accuracy);
    public abstract void signalEnter(Date time, double latitude, double longitude, float accuracy, long fence);
    public abstract void signalExit(Date time, double latitude, double longitude, float accuracy, long fence);
    /**
     * getFenceState reports fences for which this returns true as SUPER_FENCE.
     */
    public abstract boolean isGenerated(long fence);
    public abstract void signalPermissionsChanged();
    public abstract void signalLocationResolved(double latitude, double longitude, String placeName);

    /**
     * Fine location is always requested, and background location is added above API level P, where
     * that permission exists. getPermissions builds the same lists.
     */
    public static String[] LOCATION_PERMISSIONS;
    static {
        Debug.isDebuggerConnected();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
        {
            LOCATION_PERMISSIONS = new String[]
                    {
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    };
        }
        else
        {
            LOCATION_PERMISSIONS = new String[]
                    {
                            Manifest.permission.ACCESS_FINE_LOCATION,
                    };
        }
    }

    /**
     * Static, so all instances share it. It is set when fences or monitoring need a missing
     * permission, and it is read by the resume observer and testPermissions.
     */
    private static boolean needsLocationPermissions = false;
    /**
     * Records that monitoring was requested, so testPermissions keeps checking after monitoring
     * stops. It is cleared when monitoring is requested while permissions are still missing.
     */
    private static boolean usedMonitorLocation = false;

    public LocationProviderImpl(final Context context)
    {
        // The fused callback passes each batch to handleLocation. The LocationManager listener
        // below only fixes the timestamp and updates lastKnownLocation, and it never signals a
        // move.
        callback = new LocationCallback()
        {
            @Override
            public void onLocationAvailability(LocationAvailability availability)
            {
                Logger.log("Location Availabiltiy: ", availability);
                // A change in availability is handled like a provider change: the mode is read
                // again and passed to locationModeChanged.
                locationModeChanged(getLocationMode(LocationProviderImpl.this.context));
            }
            @Override
            public void onLocationResult(LocationResult locationResult)
            {
                handleLocation(locationResult);
            }
        };

        this.listener_android = new LocationListener()
                                {
                                    @Override
                                    public void onLocationChanged(Location location)
                                    {
                                        // Rebuilds the time from elapsed realtime before the
                                        // comparison in updateLastLocation, so both paths order
                                        // fixes on the same clock.
                                        fixupLocation(location);
                                        synchronized (Logger.class)
                                        {
                                            Logger.logWithLevel("Got location(LM): ", new Object[]{location}, Logger.DEBUG);
                                        }
                                        updateLastLocation(location);
                                    }

                                    @Override
                                    public void onProviderDisabled(String provider)
                                    {
                                        Logger.log("Provider changed to disabled: ", provider);
                                        // Switching a provider on or off reads the mode again.
                                        // locationModeChanged stops monitoring when the mode
                                        // becomes off.
                                        locationModeChanged(getLocationMode(LocationProviderImpl.this.context));
                                    }

                                    @Override
                                    public void onProviderEnabled(String provider)
                                    {
                                        Logger.log("Provider changed to enabled: ", provider);
                                        locationModeChanged(getLocationMode(LocationProviderImpl.this.context));
                                    }

                                    @Override
                                    public void onStatusChanged(String provider, int event, Bundle extras)
                                    {
                                        Logger.log("Provider changed to status: ", provider, event);
                                    }
                                };

        // Assigned after the callbacks are created. They read it only when invoked, so it is set
        // by the time they run.
        this.context = context;

        this.locationClient = LocationServices.getFusedLocationProviderClient(context);
        this.geofencingClient = LocationServices.getGeofencingClient(context);

        //  Broadcast PendingIntent that delivers location and geofence events to LocationReceiver
        this.geofenceIntent = PendingIntent.getBroadcast(context, 0,
                                        new Intent(context, LocationReceiver.class).setAction(LocationProviderImpl.ACTION_LOCATION_EVENT), PendingIntent.FLAG_UPDATE_CURRENT
                                                                                                        | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?  PendingIntent.FLAG_MUTABLE : 0));

        /// TODO figure out if we need to synchronize this.monitoredFences

        // monitor the application lifecycle to test for permissions changes
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            // Runs each time the app process returns to the foreground. Only when a permission was
            // missing and checkPermissions now passes does it run locationModeChanged, which calls
            // testPermissions to register the stored fences.
            @Override
            public void onResume(LifecycleOwner owner) {
                if (needsLocationPermissions) {
                    if (checkPermissions()) {
                        locationModeChanged(getLocationMode(context));
                    }
                }
            }
        });

        // Monitor internal intent broadcasts for Google Play Location and Geofence callbacks
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver()
                                                      {
                                                          @Override
                                                          public void onReceive(Context context, Intent intent)
                                                          {
                                                              // Gives broadcasts received here the same handling
                                                              // as handleIntent called directly. The boolean
                                                              // result is dropped.
                                                              handleIntent(intent);
                                                          }
                                                      },
                                                      new IntentFilter(LocationProviderImpl.ACTION_LOCATION_EVENT));

        // Removes any location updates registered with this PendingIntent. Location updates
        // started by this class go to the callback instead.
        locationClient.removeLocationUpdates(geofenceIntent);

        LocationReceiver.flush(context);
    }

    /**
     * Drains locationLookups on a background thread, one coordinate at a time, while
     * resolveLocation adds entries and starts the task when it is not running. When the set is
     * empty it clears lookupTask under the outer lock and ends, so the next resolveLocation
     * creates a fresh task, since an AsyncTask can execute only once.
     */
    public class GeoLookupTask extends AsyncTask
    {
        private Set<Location> locationLookups = new HashSet<Location>();

        /**
         * Private, so only the outer class, through resolveLocation, creates tasks.
         */
        private GeoLookupTask()
        {
        }

        @Override
        public Object doInBackground(Object[] objects)
        {
            Location location;
            while(true)
            {
                synchronized(LocationProviderImpl.this)
                {
                    // The emptiness check and clearing lookupTask share the outer lock that
                    // resolveLocation holds while queueing. A coordinate added after this check
                    // therefore goes to a new task rather than to one that is about to end.
                    if (locationLookups.isEmpty())
                    {
                        lookupTask = null;
                        return null;
                    }
                    // The location stays in the set until it is resolved, so lookup drops a repeat
                    // request for the same coordinates while the Geocoder call is in progress.
                    location = locationLookups.iterator().next();
                }
                // The Geocoder call can block, so it runs outside both locks.
                Address address = resolve(location);
                String result = null;
                if (address != null)
                {
                    // The street name is preferred, with the feature name as fallback. No signal
                    // is sent when both are null.
                    result = (address.getThoroughfare() != null) ? address.getThoroughfare() : address.getFeatureName();
                }
                if (result != null)
                {
                    signalLocationResolved(location.getLatitude(), location.getLongitude(), result);
                }
                synchronized (this)
                {
                    locationLookups.remove(location);
                }
            }
        }

        /**
         * Wraps the coordinates in a Location with provider "internal" so they can be compared and
         * queued like any other fix.
         */
        public void lookup(double latitude, double longitude)
        {
            Location location;
            location = new Location("internal");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            lookup(location);
        }
        /**
         * Asks the Geocoder for up to 5 addresses and keeps the first, replacing it only with the
         * first later one that has a thoroughfare when the kept one has none. For example, results
         * [no street, street A, street B] give street A. An IOException or a null list returns
         * null.
         */
        public Address resolve(Location location)
        {
            Address record = null;
            Geocoder geocoder = new Geocoder(context.getApplicationContext());
            List<Address> addresses;
            try
            {
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 5);
                if (addresses != null)
                {
                    Iterator<Address> iterator = addresses.iterator();
                    while(iterator.hasNext())
                    {
                        Address address = iterator.next();
                        if ((record == null) ||
                                    (((address.getThoroughfare() != null) && (record.getThoroughfare() == null))))
                        {
                            record = address;
                        }
                    }
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            return record;
        }

        /**
         * A duplicate is decided by exact double equality on latitude and longitude, so
         * coordinates that differ in any digit are queued separately.
         */
        public void lookup(Location location)
        {
            synchronized(this)
            {
                Iterator<Location> iterator = locationLookups.iterator();
                while(iterator.hasNext())
                {
                    Location next = iterator.next();
                    if ((next.getLatitude() == location.getLatitude()) &&
                                (next.getLongitude() == location.getLongitude()))
                    {
                        return; // Exit out of lookup method if we already have a pending request for these coordinates
                    }
                }
                locationLookups.add(location);
            }
        }
    }
    /**
     * Read and replaced by resolveLocation under the instance lock, and set to null by the task
     * itself when its queue empties.
     */
    private GeoLookupTask lookupTask = null;

    /**
     * Plain value that monitorFences keeps. handleFence and getFenceState parse the id as a long,
     * which holds for fences built by createGeofence.
     */
    public static class Fence
    {
        /**
         * A unique id
         */
        String id;
        /**
         * Fence center latitude
         */
        double latitude;
        /**
         * Fence center longitude
         */
        double longitude;
        /**
         * Fence radius in meters
         */
        float radius;

        public Fence(String id, double latitude, double longitude, float radius)
        {
            this.id = id;
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
        }

        public String getId() { return id; }

        public double getLatitude() { return latitude; }

        public double getLongitude() { return longitude; }

        public float getRadius() { return radius; }
    }

    /**
     * SUPER_FENCE overrides the inside/outside state. UNKNOWN_FENCE means no transition has been
     * recorded for the id yet.
     */
    public enum FenceState
    {
        SUPER_FENCE, INSIDE_FENCE, OUTSIDE_FENCE, UNKNOWN_FENCE
    }

    /**
     * Creates a fence that can be passed to the
     * {@link #monitorFences(List)}
     * @param id a unique id
     * @param latitude the center Latitude in degrees
     * @param longitude the center longitude in degrees
     * @param radius the radius in meters
     * @return the new fence
     */
    public Fence createGeofence(long id, double latitude, double longitude, float radius)
    {
        return new Fence(String.valueOf(id), latitude, longitude, radius);
    }

    /**
     * Returns the field itself, so a caller sees later clears of this list but not its later
     * replacement by monitorFences.
     */
    public Collection<Fence> getMonitoredFences()
    {
        return monitoredFences;
    }

    public FenceState getFenceState(Fence fence)
    {
        // Generated fences are reported as SUPER_FENCE before any inside/outside state is checked.
        // A diagnostic id is kept out of the parse because its prefix would not parse as a long.
        if (!isDiagnosticFence(fence.id) && isGenerated(Long.parseLong(fence.id)))
        {
            return FenceState.SUPER_FENCE;
        }
        else if (Boolean.TRUE.equals(activeFences.get(fence.id)))
        {
            return FenceState.INSIDE_FENCE;
        }
        else if (Boolean.FALSE.equals(activeFences.get(fence.id)))
        {
            return FenceState.OUTSIDE_FENCE;
        }
        return FenceState.UNKNOWN_FENCE;
    }

    /**
     * Submits the stored list again. testPermissions calls it once permissions become available.
     */
    private boolean registerFences()
    {
        return monitorFences(monitoredFences);
    }

    /**
     * Does nothing when both the new and the current lists are empty, and removes every geofence
     * when only the new list is empty. Otherwise it stores the list, requires checkPermissions,
     * groups system geofences by initial trigger according to each fence's known state, and
     * removes dropped ids. Returns false only when permissions are missing, because the add
     * results arrive later and are only logged.
     */
    public boolean monitorFences(List<Fence> fences)
    {
        if (fences.size() > MAX_FENCE_COUNT)
        {
            synchronized (Logger.class)
            {
                Logger.logWithLevel("Fence count exceeds MAX_SIZE_COUNT: ",
                                   new Object[]{fences.size(), "/", MAX_FENCE_COUNT}, Logger.ERROR);
            }
        }

        boolean result = true;
        if (!fences.isEmpty() || !monitoredFences.isEmpty())
        {
            if (fences.isEmpty())
            {
                geofencingClient.removeGeofences(geofenceIntent);
                registeredFences.clear();
                activeFences.clear();
                monitoredFences.clear();
                return true;
            }
            // Stored before the permission check so a later registerFences can retry with this
            // list.
            monitoredFences = new ArrayList<>(fences);
            if (checkPermissions() == false)
            {
                // Sets the flag so that the resume observer and testPermissions try again once
                // access is granted.
                needsLocationPermissions = true;
                Logger.log("Using fences requires FINE_LOCATION permission, which was not yet granted.");
                return false;
            }
            List<Geofence> dwellFences = new ArrayList<Geofence>();
            List<Geofence> enterFences = new ArrayList<Geofence>();
            List<Geofence> simpleFences = new ArrayList<Geofence>();
            List<String> removeFences = new ArrayList<>();
            Set<String> newFences = new HashSet<>();
            for(Fence fence : fences)
            {
                newFences.add(fence.id);
                Boolean active = activeFences.get(fence.id);
                // A fence known to be inside gets its main and diagnostic geofences with initial
                // trigger exit, so only leaving is reported at once.
                if (Boolean.TRUE.equals(active))
                {
                    simpleFences.add(buildGeofence(fence.id, fence.latitude, fence.longitude, fence.radius));
                    if (USE_DIAG)
                    {
                        // Monitor a negative fence so we can ignore a dwell from it
                        simpleFences.add(buildGeofence(asDiagId(fence.id), fence.latitude, fence.longitude, fence.radius));
                    }
                }
                else
                {
                    // A fence that is outside or unknown gets its main geofence with initial
                    // trigger dwell, which reports an enter after the loitering delay if the
                    // device is already inside. Its diagnostic copy uses initial trigger enter.
                    if (USE_DWELL)
                    {
                        dwellFences.add(buildGeofence(fence.id, fence.latitude, fence.longitude, fence.radius));
                    }
                    // Monitor a negative fence so we can ignore the enter, but also include a detector to capture the first exit
                    if (USE_DIAG)
                    {
                        enterFences.add(buildGeofence(asDiagId(fence.id), fence.latitude, fence.longitude, fence.radius));
                    }
                }
                // Only for an unknown state: an exit-only detector with initial trigger exit fires
                // at once if the device is outside, and handleFence turns that into the fence's
                // first exit. For example, an unknown fence 42 registers "42", "D42" and "X42".
                if (active == null)
                {
                    simpleFences.add(buildGeofence(DETECTOR_PREFIX + fence.id, fence.latitude, fence.longitude, fence.radius));
                }
            }
            // Ids from the previous call that are absent now are removed together with their
            // detector and diagnostic ids. Their state entries are dropped, so a fence added again
            // later starts as unknown.
            for(String id : registeredFences)
            {
                if (!newFences.contains(id))
                {
                    removeFences.add(id);
                    removeFences.add(DETECTOR_PREFIX + id);
                    activeFences.remove(id);
                    activeDiagFences.remove(asDiagId(id));
                    removeFences.add(asDiagId(id));
                    Logger.log("Removing fence: " + id);
                }
            }
            // Removing by id list covers only dropped fences. Ids kept in the new list are added
            // again below, and adding a request id that already exists replaces the existing
            // geofence.
            if(!removeFences.isEmpty())
            {
                geofencingClient.removeGeofences(removeFences);
            }
            else if(activeFences.isEmpty()) {
                // No known fence state: remove any previously registered fences,
                //  so we do not begin monitoring with stale fences or diagnostic fences
                Logger.log("Unknown initial state, remove all fences");
                geofencingClient.removeGeofences(geofenceIntent);
            }
            // Replaced before the add calls below complete. Their success or failure is only
            // logged.
            registeredFences = newFences;
            if (!simpleFences.isEmpty())
            {
                registerFencesWithInitialTrigger(simpleFences, GeofencingRequest.INITIAL_TRIGGER_EXIT);
            }
            if (!dwellFences.isEmpty())
            {
                registerFencesWithInitialTrigger(dwellFences, GeofencingRequest.INITIAL_TRIGGER_DWELL);
            }
            if (!enterFences.isEmpty())
            {
                registerFencesWithInitialTrigger(enterFences, GeofencingRequest.INITIAL_TRIGGER_ENTER);
            }
        }

        return result;
    }
    /**
     * With USE_DWELL set, detectors report only exit, diagnostic copies report enter and exit, and
     * main fences report exit and dwell. Entry into a main fence is therefore signalled through a
     * dwell after the 1000 ms loitering delay. Geofences never expire and stay until removed.
     */
    private Geofence buildGeofence(String id, double latitude, double longitude, float radius)
    {
        int triggerType = Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT;
        if (radius > MAX_FENCE_RADIUS)
        {
            synchronized (Logger.class)
            {
                Logger.logWithLevel("Fence exceeds max radius: `" + id + "` " + radius + "m", new Object[0], Logger.ERROR);
            }
        }
        if (USE_DWELL)
        {
            if (isDetectorFence(id))
            {
                triggerType = Geofence.GEOFENCE_TRANSITION_EXIT;
            }
            else if (isDiagnosticFence(id))
            {
                triggerType = Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT;
            }
            else
            {
                triggerType = Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL;
            }
        }

        return new Geofence.Builder()
                       .setRequestId(id)
                       .setCircularRegion(
                               latitude,
                               longitude,
                               radius)
                       .setExpirationDuration(Geofence.NEVER_EXPIRE)
                       .setLoiteringDelay(1000) // ms inside the fence before a dwell is reported
                       .setTransitionTypes(triggerType)
                       .build();
    }

    /** @return true if location services and permissions are enabled, and high accuracy is available when fences are monitored */
    private boolean checkPermissions()
    {
        // test permissions and services
        int mode = queryPermissions();
        boolean serviceMode = (mode & SERVICE_ENABLED) != 0;
        boolean permissions = (mode & PERMISSIONS_ENABLED) != 0;
        // Accuracy is required only while fences are monitored. With mode 3 (service and
        // permissions, no accuracy) the check fails if monitoredFences has entries and passes if
        // it is empty.
        boolean accuracyMode = (monitoredFences.isEmpty() || (mode & ACCURACY_ENABLED) != 0);

        return permissions && serviceMode && accuracyMode;
    }

    /**
     * Acts only when the requested state differs from the current one, and otherwise returns true.
     * Turning monitoring off always returns true. Turning it on returns false when
     * checkPermissions fails, and monitoringLocation then stays false.
     */
    public boolean monitorLocation(boolean monitor)
    {
        Logger.log("Monitor location: " + monitor);
        boolean result = true;
        if (monitor != monitoringLocation)
        {
            // While permissions are known to be missing, an enable request is not recorded in
            // usedMonitorLocation. Any other request stores the requested value.
            if (monitor == true && needsLocationPermissions)
            {
                usedMonitorLocation = false;
            }
            else
            {
                usedMonitorLocation = monitor;
            }

            if (monitor == false)
            {
                disableMonitoring();
                result = true;
            }
            else
            {
                if (checkPermissions() == false)
                {
                    Logger.log("AUDIT(LOCATIONS_PERMISSION) Location permission is not granted");
                    result = false;
                }
                else
                {
                    enableMonitoring();
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Starts two sources: fused updates at balanced power, delivered to the callback on the main
     * thread, and passive LocationManager updates every 30000 ms delivered to listener_android. It
     * then starts the possiblyForceLocationUpdate loop. It returns without changing anything when
     * fine location is not granted.
     */
    private void enableMonitoring()
    {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED)
        {
            return;
        }
        Logger.log("enable monitoring");
        monitoringLocation = true;
        LocationRequest request = LocationRequest.create()
                                          .setInterval(timeFilter)
                                          .setMaxWaitTime(3 * timeFilter)
                                          .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        // These calls replace the interval and maximum wait set in the chain above, leaving 60000
        // ms and 300000 ms. Updates also need at least 1 m of movement.
        request.setInterval(60000);
        request.setMaxWaitTime(300000); // 5 min
        request.setSmallestDisplacement(1);
        locationClient.requestLocationUpdates(request,
                        callback,
                        Looper.getMainLooper())
                .addOnFailureListener(new OnFailureListener(){
                    @Override
                    public void onFailure(Exception e)
                    {
                        Logger.log("requestLocationUpdates failed: ", e);
                        LocationProviderImpl.this.disableMonitoring();
                    }
                });

        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        Logger.log("Available providers: " + locationManager.getProviders(false));
        // The passive provider receives only fixes produced by other requests, so it starts no
        // extra positioning of its own.
        locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
                                                                30000,
                                                                0f,
                                                                listener_android,
                                                                Looper.getMainLooper()
                                               );

        // Makes the first check in possiblyForceLocationUpdate request a fix immediately.
        lastKnownLocation = null;
        possiblyForceLocationUpdate();
    }

    /**
     * Clearing monitoringLocation first also ends the possiblyForceLocationUpdate chain at its
     * next run. It asks the fused client to flush batched locations, then removes the updates tied
     * to the callback, to the PendingIntent and to the passive listener.
     */
    private void disableMonitoring()
    {
        monitoringLocation = false;
        Logger.log("disable monitoring");
        locationClient.flushLocations();
        locationClient.removeLocationUpdates(callback);
        locationClient.removeLocationUpdates(geofenceIntent);
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        locationManager.removeUpdates(listener_android);
    }

    public boolean isMonitoringLocation()
    {
        return monitoringLocation;
    }

    /**
     * Handles both location results and geofence events: a location result is checked first, then
     * a geofence event with a valid transition. Anything else is logged and returns false. The
     * "sequence" extra is only logged, and reads -1 when absent.
     */
    public boolean handleIntent(Intent intent)
    {
        long sequence = intent.getLongExtra("sequence", -1);
        Logger.log("LocationIntent sequence:", sequence);
        LocationAvailability.hasLocationAvailability(intent);
        if (LocationResult.hasResult(intent))
        {
            return handleLocation(LocationResult.extractResult(intent));
        }
        GeofencingEvent geoEvent = GeofencingEvent.fromIntent(intent);
        if (geoEvent != null && geoEvent.getGeofenceTransition() != -1)
        {
            return handleFence(geoEvent);
        }
        Logger.log("Intent was not a GeofencingEvent or LocationEvent and was not handled.", intent);
        return false;
    }

    /**
     * Each location in a batch gets its time rebuilt from elapsed realtime and is signalled as a
     * move, in delivery order. Always returns true. Unlike the passive listener, this path does
     * not update lastKnownLocation.
     */
    private boolean handleLocation(LocationResult result)
    {
        boolean handled = true;
        for (Location location : result.getLocations())
        {
            fixupLocation(location);
            synchronized (Logger.class)
            {
                Logger.logWithLevel("Got location(GP): ", new Object[]{location}, Logger.DEBUG);
            }
            onLocationChanged(location);
        }
        return handled;
    }

    /**
     * Keeps the newest fix by timestamp. A fix with an equal or older time leaves the stored one
     * in place, and a null stored value is always replaced.
     */
    private void updateLastLocation(Location location)
    {
        if ((lastKnownLocation == null) || (lastKnownLocation.getTime() < location.getTime()))
        {
            lastKnownLocation = location;
        }
    }


    /**
     * Checks only the prefix. Main ids are digits, so a leading X marks a detector.
     */
    private boolean isDetectorFence(String requestId)
    {
        return requestId.startsWith(DETECTOR_PREFIX);
    }

    private boolean isDiagnosticFence(String requestId)
    {
        return requestId.startsWith(DIAG_PREFIX);
    }

    /**
     * Strips either prefix before asking the subclass, so a detector or diagnostic id maps to its
     * base fence id.
     */
    private boolean isGenerated(String requestId)
    {
        return isGenerated(extractFenceId(requestId));
    }

    /**
     * This only works for fences submitted via monitorFences.
     * @param event the geofencing event
     * @return false if the event has an error
     */
    public boolean handleFence(GeofencingEvent event)
    {
        Logger.log("Got a Geofencing Event: ", event.getGeofenceTransition(), " count: ", event.getTriggeringGeofences().size());
        boolean result = true;
        if (event.hasError())
        {
            result = false;
            Logger.logError("Geofencing Event Error: ", event.getErrorCode());
        }
        else
        {
            int transitionType = event.getGeofenceTransition();
            switch (transitionType)
            {
                case Geofence.GEOFENCE_TRANSITION_EXIT:
                {
                    List<Geofence> fences = event.getTriggeringGeofences();
                    Location location = event.getTriggeringLocation();
                    int i = 0;
                    while (i < fences.size())
                    {
                        Geofence fence = fences.get(i);
                        String requestId = fence.getRequestId();
                        // Diagnostic fences record the transition only to detect duplicates and
                        // never signal.
                        if (USE_DIAG && isDiagnosticFence(requestId))
                        {
                            if (Boolean.FALSE.equals(activeDiagFences.get(requestId)))
                            {
                                Logger.log("Got a duplicate exit transition for diag fence " + requestId);
                            } else
                            {
                                Format format = new SimpleDateFormat("HH:mm:ss");
                                Logger.log( "Exit for diag fence(" + requestId + ") at Lat:" +
                                                   location.getLatitude() + " Long:" +
                                                   location.getLongitude() + " Acc:" +
                                                   location.getAccuracy() + " Time:" +
                                                   format.format(location.getTime()) +
                                                   " ignored." );
                                activeDiagFences.put(requestId, Boolean.FALSE);
                            }
                        }
                        else
                        {
                            // A detector exit is the first confirmed exit of an unknown fence. The
                            // detector is removed, and the "X" is stripped so the code below works
                            // on the base id. The diagnostic state is set to outside to match. For
                            // example, "X42" becomes "42" and activeDiagFences records "D42" as
                            // false.
                            if (USE_DWELL && isDetectorFence(requestId))
                            {
                                Logger.log("Got an initial exit from detector " + requestId);
                                geofencingClient.removeGeofences(Arrays.asList(requestId)); // We've seen our detector, so remove it
                                requestId = requestId.substring(1); // strip the detector prefix to get the original requestId
                                if (USE_DIAG)
                                {
                                    activeDiagFences.put(asDiagId(requestId), Boolean.FALSE);
                                }
                            }
                            // Only a change from inside or unknown to outside is signalled. A
                            // second exit for the same id is logged and dropped.
                            if (Boolean.FALSE.equals(activeFences.get(requestId)))
                            {
                                Logger.log("Got a duplicate exit transition for fence " + requestId);
                            }
                            else
                            {
                                Logger.logDebug("Exited a geofence. " + requestId);
                                activeFences.put(requestId, Boolean.FALSE);
                                // The id is parsed back into the long that was given to
                                // createGeofence.
                                signalExit(new Date(location.getTime()),
                                                                location.getLatitude(),
                                                                location.getLongitude(),
                                                                location.getAccuracy(),
                                                                Long.parseLong(requestId));
                            }
                        }
                        i ++;
                    }
                    break;
                }
                case Geofence.GEOFENCE_TRANSITION_DWELL:
                {
                    List<Geofence> fences = event.getTriggeringGeofences();
                    Location location = event.getTriggeringLocation();
                    for (int i = 0; i < fences.size(); i += 1)
                    {
                        Geofence fence = fences.get(i);
                        String requestId = fence.getRequestId();
                        if (USE_DIAG && isDiagnosticFence(requestId))
                        {
                            if (Boolean.TRUE.equals(activeDiagFences.get(requestId)))
                            {
                                Logger.log("Got a duplicate dwell transition for diag fence " + requestId);
                            } else
                            {
                                Format format = new SimpleDateFormat("HH:mm:ss");
                                Logger.log( "Dwell for diag fence(" +
                                                   requestId + ") at Lat:" +
                                                   location.getLatitude() + " Long:" +
                                                   location.getLongitude() + " Acc:" +
                                                   location.getAccuracy() + " Time:" +
                                                   format.format(location.getTime()) +
                                                   " ignored." );
                                activeDiagFences.put(requestId, Boolean.TRUE);
                            }
                        }
                        else
                        {
                            // Dwelling in a main fence counts as entering it. Repeated dwells
                            // while the fence is already inside are ignored.
                            if (Boolean.TRUE.equals(activeFences.get(requestId)))
                            {
                                Logger.log("Got a duplicate dwell transition for fence " + requestId);
                            }
                            else
                            {
                                if (USE_DWELL && activeFences.get(requestId) == null)
                                {
                                    // No exit was seen for this new fence, so its detector is no longer needed
                                    geofencingClient.removeGeofences(Arrays.asList(DETECTOR_PREFIX + requestId));
                                }

                                Logger.logDebug("Entered a geofence via dwell. " + requestId);
                                activeFences.put(requestId, Boolean.TRUE);
                                signalEnter(new Date(location.getTime()),
                                                                 location.getLatitude(),
                                                                 location.getLongitude(),
                                                                 location.getAccuracy(),
                                                                 Long.parseLong(requestId));
                            }
                        }
                    }
                    break;
                }
                // Uses the same bookkeeping as dwell: a diagnostic enter is logged once, and a
                // main-fence enter is signalled only when the fence was not already inside.
                case Geofence.GEOFENCE_TRANSITION_ENTER:
                {
                    List<Geofence> fences = event.getTriggeringGeofences();
                    Location location = event.getTriggeringLocation();
                    for (int i = 0; i < fences.size(); i += 1)
                    {
                        Geofence fence = fences.get(i);
                        String requestId = fence.getRequestId();
                        if (USE_DIAG && isDiagnosticFence(requestId))
                        {
                            if (Boolean.TRUE.equals(activeDiagFences.get(requestId)))
                            {
                                Logger.log("Got a duplicate enter transition for diag fence " + requestId);
                            }
                            else
                            {
                                Format format = new SimpleDateFormat("HH:mm:ss");
                                Logger.log( "Enter for diag fence(" + requestId + ") at Lat:" +
                                                   location.getLatitude() + " Long:" +
                                                   location.getLongitude() + " Acc:" +
                                                   location.getAccuracy() + " Time:" +
                                                   format.format(location.getTime()) +
                                                   " ignored." );
                                activeDiagFences.put(requestId, Boolean.TRUE);
                            }
                        }
                        else
                        {
                            if (Boolean.TRUE.equals(activeFences.get(requestId)))
                            {
                                Logger.log("Got a duplicate enter transition for fence " + requestId);
                            }
                            else
                            {
                                if (USE_DWELL && activeFences.get(requestId) == null)
                                {
                                    // No exit was seen for this new fence, so its detector is no longer needed
                                    geofencingClient.removeGeofences(Arrays.asList(DETECTOR_PREFIX + requestId));
                                }

                                Logger.logDebug("Entered a geofence. " + requestId);
                                activeFences.put(requestId, Boolean.TRUE);
                                signalEnter(new Date(location.getTime()),
                                            location.getLatitude(),
                                            location.getLongitude(),
                                            location.getAccuracy(),
                                            Long.parseLong(requestId));
                            }
                        }
                    }
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Age in milliseconds on the elapsed-realtime clock, so wall-clock changes do not affect it.
     * For example, 500,000 ms since boot and a fix stamped at 440,000,000,000 ns give 500,000 -
     * 440,000 = 60,000 ms, which equals timeFilter.
     */
    private long ageOfLocation(Location location)
    {
        // Assuming that location is timestamped when it occurrs using elapsedRealTime,
        //   we can use an offset to get the current age of the location
        return (long)(SystemClock.elapsedRealtime() - location.getElapsedRealtimeNanos() / 1000000.0);
    }

    private String asDiagId(String id)
    {
        return DIAG_PREFIX + id;
    }

    /**
     * Removes the first X, then the first D, and parses the rest. "X42" and "D42" both give 42.
     * Any other non-digit left in the string makes Long.parseLong throw NumberFormatException.
     */
    private long extractFenceId(String requestId)
    {
        return Long.parseLong(requestId.replaceFirst(DETECTOR_PREFIX, "").replaceFirst(DIAG_PREFIX, ""));
    }

    /**
     * Sends one request per initial trigger, because the trigger is set on the whole request
     * rather than on each geofence. monitorFences makes up to three such calls.
     */
    public void registerFencesWithInitialTrigger(List<Geofence> fences, int triggerType)
    {
        Logger.log("Checking for " + fences.size() + " fences with initial trigger: " + triggerType);
        GeofencingRequest request = new GeofencingRequest.Builder()
                                            .setInitialTrigger(triggerType)
                                            .addGeofences(fences)
                                            .build();
        tryRegisterFences(request);
    }

    /**
     * Adds the geofences tied to geofenceIntent and only logs the outcome. The failure handler
     * casts to ApiException and names three status codes, leaving any other code as the number
     * alone. monitorFences reaches this only after checkPermissions has passed.
     */
    @SuppressLint("MissingPermission")
    private void tryRegisterFences(GeofencingRequest request)
    {
        geofencingClient.addGeofences(request, geofenceIntent)
                .addOnSuccessListener(new OnSuccessListener<Void>()
                                      {
                                          @Override
                                          public void onSuccess(Void result)
                                          {
                                              Logger.log( "Successfully added " + request.getGeofences().size() + " Geofences with trigger: " +  request.getInitialTrigger());
                                          }
                                      })
                .addOnFailureListener(new OnFailureListener()
                                      {
                                          @Override
                                          public void onFailure(Exception e)
                                          {
                                              ApiException error = (ApiException)e;
                                              String reason = "Code: " + Integer.toString(error.getStatusCode());
                                              switch (error.getStatusCode())
                                              {
                                                  case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                                                      reason += " Geofence not available";
                                                      break;
                                                  case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                                                      reason += " Too many geofences";
                                                      break;
                                                  case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                                                      reason += " Too many pending itents";
                                                      break;
                                              }
                                              Logger.logError("Failed to add Geofences with trigger (" + request.getInitialTrigger() + "): " + reason);
                                          }
                                      });
    }


    /**
     * Does nothing when no Geocoder backend is present. Under the instance lock it reuses the
     * current task, or creates one if there is none or the last one finished, then queues the
     * coordinates. A PENDING task is started here, and a RUNNING one picks up the new entry in its
     * loop.
     */
    public void resolveLocation(double latitude, double longitude)
    {
            if (Geocoder.isPresent())
            {
                synchronized (this)
                {
                    if ((lookupTask == null) || (lookupTask.getStatus() == AsyncTask.Status.FINISHED))
                    {
                        lookupTask = new GeoLookupTask();
                    }
                    lookupTask.lookup(latitude, longitude);
                    if (!(lookupTask.getStatus() == AsyncTask.Status.RUNNING))
                    {
                        lookupTask.execute();
                    }
                }
            }
    }



    /**
     * Replaces the fix's time with systemBootTime plus its elapsed-realtime stamp in ms, so all
     * timestamps share one base. For example, systemBootTime 800,000 ms and a stamp of
     * 150,000,000,000 ns give 800,000 + 150,000 = 950,000 ms.
     */
    private void fixupLocation(Location location)
    {
        long timeStamp = systemBootTime + (long) (location.getElapsedRealtimeNanos() / 1000000.0);
        location.setTime(timeStamp);
    }


    /**
     * Depends only on the GPS and network providers: both on gives 3, network only gives 2, GPS
     * only gives 1, and neither gives 0.
     */
    public static int getLocationMode(Context context)
    {
        int result = 0;
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (gps && network)
        {
            result = LOCATION_MODE_HIGH_ACCURACY;
        }
        else if (network)
        {
            result = LOCATION_MODE_BATTERY_SAVING;
        }
        else if (gps)
        {
            result = LOCATION_MODE_SENSORS_ONLY;
        }
        else
        {
            result = LOCATION_MODE_OFF;
        }
        Logger.log("Current LocationMode: ", result);
        return result;
    }


    /**
     * @return the current location Service State, any combination of the
      *               SERVICE_ENABLED, PERMISSIONS_ENABLED, ACCURACY_ENABLED flags
    * */
    public int queryPermissions()
    {
        // Permissions count as granted only if every entry from getPermissions is granted, and the
        // loop stops at the first missing one. The service flag needs any mode other than off, and
        // the accuracy flag needs both providers. For example, with everything granted and only
        // the network provider on, the result is 2 | 1 = 3.
        int result = 0;
        boolean permissions = true;
        String[] permissionsWanted = getPermissions();
        if (permissionsWanted != null)
        {
            final int length = permissionsWanted.length;
            for (int i = 0; i < length; i++)
            {
                String permission = permissionsWanted[i];
                if (ContextCompat.checkSelfPermission(context, permission) !=
                                                                      PackageManager.PERMISSION_GRANTED)
                {
                    permissions = false;
                    break;
                }
            }
        }
        int locationMode = getLocationMode(context);
        boolean high_accuracy = locationMode == LOCATION_MODE_HIGH_ACCURACY; // TRUE if both GPS and Network are enabled
        boolean serviceEnabled = locationMode != LOCATION_MODE_OFF;

        result |= permissions ? PERMISSIONS_ENABLED : 0;
        result |= serviceEnabled ? SERVICE_ENABLED : 0;
        result |= high_accuracy ? ACCURACY_ENABLED : 0;
        return result;
    }

    /**
     * Returns the same lists as LOCATION_PERMISSIONS, built again on each call.
     */
    private static String[] getPermissions()
    {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ?
                       new String[]{Manifest.permission.ACCESS_FINE_LOCATION} :
                       new String[]{ Manifest.permission.ACCESS_FINE_LOCATION
                                         , Manifest.permission.ACCESS_BACKGROUND_LOCATION };
    }

    /**
     * Logs power and idle state, lets the subclass react through signalPermissionsChanged, then
     * runs testPermissions, which may register fences again. Monitoring is stopped only when it is
     * running and the mode is fully off, and it is not restarted here when the mode comes back.
     */
    private void locationModeChanged(int locationMode)
    {
        Logger.log("LocationMode Changed: ", locationMode);
        PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        // getLocationPowerSaveMode and isLocationEnabled need API level P, so older devices log NA
        // for them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            Logger.log("LocationPowerSaveMode:", powerManager.getLocationPowerSaveMode()
                            , "isLocationEnabled: ", locationManager.isLocationEnabled()
            , " isDeviceIdle: ", powerManager.isDeviceIdleMode()
            , " isInteractive: ", powerManager.isInteractive()
            , " isPowerSaveMode: ", powerManager.isPowerSaveMode()
            , "  isIgnoringBatterOptimization: ", powerManager.isIgnoringBatteryOptimizations(context.getPackageName()));
        }
        else
        {
            Logger.log("LocationPowerSaveMode:"
                , NA
                , "isLocationEnabled: ", NA
                , " isDeviceIdle: ", powerManager.isDeviceIdleMode()
                , " isInteractive: ", powerManager.isInteractive()
                , " isPowerSaveMode: ", powerManager.isPowerSaveMode()
                , "  isIgnoringBatterOptimization: ", powerManager.isIgnoringBatteryOptimizations(context.getPackageName()));
        }
        signalPermissionsChanged();
        testPermissions();

        if (monitoringLocation && locationMode == LOCATION_MODE_OFF)
        {
            Logger.log("AUDIT(LOCATION_DISABLED) Location usage is disabled");
            disableMonitoring();
        }
    }

    /**
     * Keeps needsLocationPermissions in step with what is in use. If the flag is set and nothing
     * uses location (no monitoring, no fences, no recorded monitor request), it is cleared.
     * Otherwise it is recomputed, and when permissions pass the stored fences are registered. If
     * the flag is clear, it is recomputed only while monitoring or fences are active.
     */
    public void testPermissions()
    {
        if (needsLocationPermissions)
        {
            if (monitoringLocation == false && getMonitoredFences().isEmpty() && !usedMonitorLocation)
            {
                needsLocationPermissions = false;
            } else
            {
                needsLocationPermissions = !checkPermissions();
                if (!needsLocationPermissions)
                {
                    usedMonitorLocation = (monitoringLocation == false);
                    registerFences();
                }
            }
        } else
        {
            if (monitoringLocation || !getMonitoredFences().isEmpty())
            {
                needsLocationPermissions = !checkPermissions();
            }
        }
    }

    /**
     * Receives the result of requestLocation. A null location means no current fix was obtained,
     * and it is only logged.
     */
    private void onRequestedLocation(Location location)
    {
        if (location == null)
        {
            Logger.log("failed to fetch current location");
        }
        else
        {
            signalMove(new Date(location.getTime()),
                                            location.getLatitude(),
                                            location.getLongitude(),
                                            location.getAccuracy());
        }
    }

    /**
     * Logs the age of the fix in whole seconds, based on the rebuilt timestamp. For example, a
     * time 90,500 ms before now logs 90s.
     */
    private void onLocationChanged(Location location)
    {
        Logger.log( "Got location: " + location +
                        " from " + new Date(location.getTime()).toString() +
                        "( " + Long.toString((System.currentTimeMillis() - location.getTime()) / 1000) + "s old)");
        signalMove(new Date(location.getTime()),
                        location.getLatitude(),
                        location.getLongitude(),
                        location.getAccuracy());
    }

    /**
     * The subclass must run the action after delay ms. possiblyForceLocationUpdate depends on it
     * to repeat.
     */
    public abstract void postDelayed(Runnable action, long delay);

    /**
     * Posts itself again every timeFilter / 3 = 20000 ms while monitoring is on, and stops by not
     * posting once it is off. Each run asks every enabled provider that matches coarse, high-power
     * criteria for one update when no LocationManager fix is stored or the stored one is at least
     * 60000 ms old. Those fixes reach listener_android and update lastKnownLocation.
     */
    private void possiblyForceLocationUpdate()
    {
        if (isMonitoringLocation())
        {
            postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                possiblyForceLocationUpdate();
                            }
                        },
                               timeFilter / 3);
            if ((lastKnownLocation == null || (this.ageOfLocation(lastKnownLocation) >= timeFilter)) &&
                        (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED))
            {
                LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                criteria.setPowerRequirement(Criteria.POWER_HIGH);
                criteria.setCostAllowed(true);
                List<String> providers = locationManager.getProviders(criteria, true);
                for (String provider : providers)
                {
                    locationManager.requestSingleUpdate(provider, listener_android, Looper.getMainLooper());
                }
                Logger.log("Forcing a location update using providers: " + providers.toString());
            }
        }
    }

    /**
     * Returns whether the one-shot request was issued, not whether a fix arrived. The
     * high-accuracy current location comes later through onRequestedLocation and becomes a
     * signalMove. It needs checkPermissions to pass and coarse location to be granted. No
     * cancellation token is passed, so the request cannot be cancelled from here.
     */
    public boolean requestLocation()
    {
        if (checkPermissions() == false
                    || (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED))
        {
            return false;
        }
        else
        {
            locationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, null)
                    .addOnSuccessListener(location -> onRequestedLocation(location));
        }
        return true;
    }
}
