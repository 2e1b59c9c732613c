/*
 * Turns raw Android and Play Services location data into calls on the native methods declared at
 * the end of the class. Continuous tracking combines a fused-provider request, whose fixes reach
 * signalMove, with a passive LocationManager listener and a self-reposting timer that forces
 * single updates when the newest fix is stale. Site monitoring registers up to three geofences per
 * site: the plain id, a "D" diagnostic copy and an "X" detector. handleIntent turns geofence
 * transitions into signalEnter and signalExit, using the activeSites map to drop duplicates.
 * GeoLookupTask reverse-geocodes queued coordinates off the main thread and reports them through
 * signalLocationResolved.
 */
package com.obleza.norsarix.support;

import android.Manifest;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
import com.obleza.norsarix.NorsarixService;
import com.obleza.support.PermissionsHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import trikita.log.Log;

public class LocationProvider {
    /**
     * Only compared against in monitorSites to log a warning; a longer list is still registered in
     * full.
     */
    public static final int MAX_SITE_COUNT = 33;
    public static final int OS_MAX_SITE_COUNT = 100;
    /**
     * These values equal the Settings.Secure LOCATION_MODE_* constants that getLocationMode
     * returns, so callers can compare its result with either set.
     */
    public static final int LOCATION_MODE_OFF = 0;
    public static final int LOCATION_MODE_SENSORS_ONLY = 1;
    public static final int LOCATION_MODE_BATTERY_SAVING = 2;
    public static final int LOCATION_MODE_HIGH_ACCURACY = 3;
    public static final String GEOFENCES_MODIFIED = "GEOFENCES_MODIFIED";
    public static final String GEOFENCES_STATE_MODIFIED = "GEOFENCES_STATE_MODIFIED";

    /**
     * From Android 10 (above P) background location is requested as well as fine location;
     * getPermissions makes the same split for the checks done here.
     */
    public static String[] LOCATION_PERMISSIONS;

    static {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
            LOCATION_PERMISSIONS = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        else
            LOCATION_PERMISSIONS = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION};
    }


    /**
     * Each site can have three geofence request ids: the bare id, DIAG_PREFIX + id and
     * DETECTOR_PREFIX + id. buildGeofence and handleIntent tell them apart by this first
     * character, so bare ids must not start with either prefix.
     */
    private static final String DETECTOR_PREFIX = "X";
    private static final String DIAG_PREFIX = "D";
    /**
     * With USE_DWELL false, isDetectorSite would match every id, so every fence would get
     * exit-only transitions.
     */
    private static final boolean USE_DIAG = true;
    private static final boolean USE_DWELL = true;
    /**
     * Bit flags combined by queryPermissions and tested by checkPermissions.
     */
    private static int PERMISSIONS_ENABLED = 2;
    private static int SERVICE_ENABLED = 1;
    private static int ACCURACY_ENABLED = 4;

    /**
     * Static, so it is shared by all instances. checkPermissions sets it on failure, and
     * testPermissions or clearNeedsLocationPermission clear it.
     */
    private static boolean needsLocationPermissions = false;
    /**
     * Remembers that monitoring was requested while permissions were fine, so testPermissions
     * rechecks even after monitoring has stopped.
     */
    private static boolean usedMonitorLocation = false;
    /**
     * One broadcast PendingIntent serves both for adding geofences and for removing all of this
     * app's geofences at once.
     */
    private final PendingIntent geofenceIntent;

    private long __jniImpl;
    private List<Location> receivedLocations = new ArrayList<>();
    private List<Location> trackedLocations = new ArrayList<>();
    /**
     * Bare ids from the last successful monitorSites pass, used to work out which sites were
     * dropped in the next pass.
     */
    private Set<String> registeredSites = new HashSet<>();
    /**
     * TRUE means inside, FALSE means outside and a missing key means unknown. It decides duplicate
     * suppression in handleIntent, the initial trigger groups in monitorSites and the result of
     * getFenceState.
     */
    private Map<String, Boolean> activeSites = new HashMap<>();
    /**
     * Same TRUE/FALSE/missing meaning as activeSites, keyed by "D" ids. It only suppresses
     * repeated log lines for diagnostic fences.
     */
    private Map<String, Boolean> activeDiagSites = new HashMap<>();
    /**
     * Kept even when the permission check in monitorSites fails, so that registerSites can retry
     * with the same list once permission is granted.
     */
    private List<Fence> monitoredFences = new ArrayList<>();
    /**
     * Milliseconds, here 60000. It sets the fused update interval (60 s), the max batching wait
     * (180 s), the force-check period (20 s) and the age beyond which a fix counts as stale (60
     * s).
     */
    private long timeFilter = 1 * 60 * 1000;
    private final GeofencingClient geofencingClient;
    private final FusedLocationProviderClient locationClient;
    private final NorsarixService norsarixService;
    private boolean monitoringLocation = false;
    private Location lastKnownLocation = null;
    /**
     * Receives fused-provider updates. Only these fixes, and those from requestLocation, reach
     * signalMove and the location lists.
     */
    private final LocationCallback callback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // A result can hold several batched fixes (the max wait is three intervals), and each
            // one is normalised and forwarded in order.
            for (Location location : locationResult.getLocations()) {
                fixupLocation(location);

                Log.v("Got location(GP): ", location);
                onLocationChanged(location);
            }
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            Log.d("Location Availabiltiy: ", locationAvailability);

            // A change in availability is treated like a mode change, so the permission and mode
            // checks run again.
            locationModeChanged(getLocationMode(norsarixService));
        }
    };
    /**
     * Listens to the passive provider and to forced single updates. These fixes only refresh
     * lastKnownLocation, which controls whether possiblyForceLocationUpdate asks for another
     * update; they never reach signalMove.
     */
    private final LocationListener listener_android = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            fixupLocation(location);
            Log.v("Got location(LM): ", location);
            updateLastLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.d("Provider changed to status: ", provider, status);
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.d("Provider changed to enabled: ", provider);

            locationModeChanged(getLocationMode(norsarixService));
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.d("Provider changed to disabled: ", provider);

            locationModeChanged(getLocationMode(norsarixService));
        }
    };
    /**
     * Checked only by fixupLocation on API levels up to JELLY_BEAN.
     */
    private boolean isEmulator = Build.BRAND.contains("generic") || Build.MODEL.contains("Android SDK");
    /**
     * Wall-clock time at boot, taken once at construction. For example, a current time of
     * 1,700,000,000,000 ms with 3,600,000 ms since boot gives 1,699,996,400,000. Wall-clock
     * changes made later are not reflected.
     */
    private long systemBootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
    private GeoLookupTask lookupTask = null;

    /**
     * Registers itself with the service before creating the clients. The geofence PendingIntent
     * targets LocationEventReceiver with request code 0, and FLAG_UPDATE_CURRENT makes repeated
     * construction reuse the same intent slot.
     */
    public LocationProvider(NorsarixService norsarixService) {
        this.norsarixService = norsarixService;
        norsarixService.registerProvider(this);

        locationClient = LocationServices.getFusedLocationProviderClient(norsarixService);
        geofencingClient = LocationServices.getGeofencingClient(norsarixService.getApplicationContext());

        Intent i = new Intent(norsarixService.getApplicationContext(), LocationEventReceiver.class);
        geofenceIntent = PendingIntent.getBroadcast(norsarixService.getApplicationContext(), 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static boolean getNeedsLocationPermission() {
        return needsLocationPermissions;
    }

    public static void clearNeedsLocationPermission() {
        LocationProvider.needsLocationPermissions = false;
    }

    /**
     * Returns true when already in the requested state, when turning monitoring off, or when
     * monitoring was started. It returns false only if checkPermissions fails, which also
     * broadcasts need-location-permission.
     */
    public boolean monitorLocation(boolean monitor) {
        if (monitor == monitoringLocation) return true;

        // This is recorded before the permission check, so a request that is then refused still
        // leaves the flag true if the static flag was clear at the time.
        usedMonitorLocation = monitor && !needsLocationPermissions;

        if (!monitor) {
            disableMonitoring();
            return true;
        }

        // enableMonitoring may still return early if fine location is not granted. In that case
        // monitoringLocation stays false even though true is returned here.
        if (!checkPermissions()) {
            Log.d("AUDIT(LOCATIONS_PERMISSION) Location permission is not granted");
            return false;
        }
        enableMonitoring();
        return true;
    }

    public boolean isMonitoringLocation() {
        return monitoringLocation;
    }

    /**
     * Rebuilds the registered geofences from the full list, keeping known inside/outside state for
     * sites that remain. Example: activeSites={7:TRUE} and fences 5 and 7 give
     * detectorGeofences=[7, D7, X5], activeGeofences=[5] and diagGeofences=[D5].
     */
    public boolean monitorSites(List<Fence> fences) {
        if (fences.size() > LocationProvider.MAX_SITE_COUNT) {
            Log.w("Fence count exceeds MAX_SIZE_COUNT: ", fences.size(), "/", MAX_SITE_COUNT);
        }
        // An empty list when nothing is monitored is a no-op. Clearing a non-empty set removes
        // every geofence through the PendingIntent and resets the site state.
        if (fences.isEmpty() && monitoredFences.isEmpty()) {
            return true;
        } else if (fences.isEmpty()) {
            geofencingClient.removeGeofences(geofenceIntent);
            registeredSites.clear();
            activeSites.clear();
            monitoredFences.clear();
            notifyGeofencesChanged();
            return true;
        }

        // The list is stored before the permission check so a later testPermissions can register
        // it.
        monitoredFences = new ArrayList<>(fences);
        if (!checkPermissions()) {
            Log.d("Using sites requires FINE_LOCATION permission, which was not yet granted.");
            return false;
        }

        List<Geofence> activeGeofences = new ArrayList<>();
        List<Geofence> diagGeofences = new ArrayList<>();
        List<Geofence> detectorGeofences = new ArrayList<>();
        List<String> goneFences = new ArrayList<>();
        Set<String> siteIds = new HashSet<>();

        for (Fence fence : fences) {
            siteIds.add(fence.id);
            Boolean siteActive = activeSites.get(fence.id);

            // A site already known to be inside goes into the request with INITIAL_TRIGGER_EXIT,
            // so it is reported only once it is left and no new enter or dwell is raised.
            // buildGeofence still gives the bare fence its exit and dwell transitions, because the
            // transition types come from the id and not from the list.
            if (Boolean.TRUE.equals(siteActive)) {
                detectorGeofences.add(buildGeofence(fence.id, fence.latitude, fence.longitude, fence.radius));
                detectorGeofences.add(buildGeofence(asDiagId(fence.id), fence.latitude, fence.longitude, fence.radius));
            } else {
                // Sites that are outside or unknown are registered with INITIAL_TRIGGER_DWELL for
                // the bare id and INITIAL_TRIGGER_ENTER for the diagnostic copy, so a device
                // already inside is reported after the registration.
                activeGeofences.add(buildGeofence(fence.id, fence.latitude, fence.longitude, fence.radius));
                diagGeofences.add(buildGeofence(asDiagId(fence.id), fence.latitude, fence.longitude, fence.radius));
            }

            // if we dont already know of this site, give it a detector site
            if (siteActive == null) {
                // This fence only has exit transitions and goes into the INITIAL_TRIGGER_EXIT
                // request, so a device already outside gets an immediate exit. handleIntent then
                // turns that exit into a FALSE state for the bare site.
                detectorGeofences.add(buildGeofence(DETECTOR_PREFIX + fence.id, fence.latitude, fence.longitude, fence.radius));
            }
        }
        // For each dropped site, all three request ids are removed and its cached state is
        // cleared.
        for (String siteId : registeredSites) {
            if (!siteIds.contains(siteId)) {
                goneFences.add(siteId);
                goneFences.add(DETECTOR_PREFIX + siteId);
                activeSites.remove(siteId);
                activeDiagSites.remove(asDiagId(siteId));
                goneFences.add(asDiagId(siteId));

                Log.d("Removing site: " + siteId);
            }
        }
        // The blanket removal only runs when nothing was dropped and no state is known, as on the
        // first registration. It clears geofences left by earlier runs before the new ones are
        // added.
        if (!goneFences.isEmpty())
            geofencingClient.removeGeofences(goneFences);
        else if (activeSites.isEmpty()) {
            // no known site state: clear all existing geofences of this app
            Log.d("Unknown initial state, remove all sites");
            geofencingClient.removeGeofences(geofenceIntent);
        }

        // Assigned before the registration results arrive, because the add calls only report their
        // outcome through listeners.
        registeredSites = siteIds;
        // The three groups need three separate requests because the initial trigger is set per
        // GeofencingRequest.
        if (!detectorGeofences.isEmpty()) registerFencesWithInitialTrigger(detectorGeofences, GeofencingRequest.INITIAL_TRIGGER_EXIT);
        if (!activeGeofences.isEmpty()) registerFencesWithInitialTrigger(activeGeofences, GeofencingRequest.INITIAL_TRIGGER_DWELL);
        if (!diagGeofences.isEmpty()) registerFencesWithInitialTrigger(diagGeofences, GeofencingRequest.INITIAL_TRIGGER_ENTER);

        notifyGeofencesChanged();
        return true;
    }

    /**
     * Builds one request that applies the given initial trigger to every geofence in the list.
     * Failures are only logged, by tryRegisterSites.
     */
    public void registerFencesWithInitialTrigger(List<Geofence> geofences, int trigger) {
        Log.d("Checking for " + geofences.size() + " sites with initial trigger: " + trigger);

        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.setInitialTrigger(trigger);
        builder.addGeofences(geofences);
        tryRegisterSites(builder.build());
    }

    /**
     * Bare site ids are decimal integers. handleIntent and getFenceState rely on this, since they
     * parse bare ids with Integer.parseInt.
     */
    protected Fence createGeofence(int id, double latitude, double longitude, float radius) {
        return new Fence(String.valueOf(id), latitude, longitude, radius);
    }

    private Geofence buildGeofence(String siteId, double latitude, double longitude, float radius) {
        Geofence.Builder builder = new Geofence.Builder();
        // The detector check comes first. "X" ids get exit only, "D" ids get enter and exit, and
        // bare ids get exit and dwell, so bare sites are entered through dwell rather than enter.
        int trigger = isDetectorSite(siteId) ? Geofence.GEOFENCE_TRANSITION_EXIT : isDiagnosticSite(siteId) ? Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT : Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL;

        builder.setRequestId(siteId);
        builder.setCircularRegion(latitude, longitude, radius);
        builder.setExpirationDuration(Geofence.NEVER_EXPIRE);
        // A dwell fires after 1000 ms inside the circle, so entry through dwell lags a real entry
        // by about one second.
        builder.setLoiteringDelay(1000);
        builder.setTransitionTypes(trigger);
        return builder.build();
    }

    private boolean isDiagnosticSite(String siteId) {
        return USE_DIAG && siteId.startsWith(DIAG_PREFIX);
    }

    private boolean isDetectorSite(String siteId) {
        return !USE_DWELL || siteId.startsWith(DETECTOR_PREFIX);
    }

    private String asDiagId(String siteId) {
        return DIAG_PREFIX + siteId;
    }

    /**
     * Registration is asynchronous; success and failure are only logged, and nothing is retried.
     */
    private void tryRegisterSites(GeofencingRequest request) {
        geofencingClient.addGeofences(request, geofenceIntent).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.d("Successfully added " + request.getGeofences().size() + " Geofences with trigger: " + request.getInitialTrigger());
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // The cast assumes the geofencing task always fails with an ApiException. Status
                // codes not listed below are logged only as a number.
                ApiException ae = (ApiException) e;
                String errors = "Code: " + Integer.toString(ae.getStatusCode());
                switch (ae.getStatusCode()) {
                    case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                        errors += " Geofence not available";
                        break;
                    case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                        errors += " Too many geofences";
                        break;
                    case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                        errors += " Too many pending itents";
                        break;
                }

                Log.e("Failed to add Geofences with trigger (" + request.getInitialTrigger() + "): " + errors);
            }
        });
    }

    /**
     * Local broadcasts reach only receivers in this app process. This one announces that the set
     * of registered sites changed.
     */
    private void notifyGeofencesChanged() {
        Intent intent = NorsarixServiceEvents.createEventIntent(GEOFENCES_MODIFIED);
        LocalBroadcastManager.getInstance(norsarixService).sendBroadcast(intent);
    }

    /**
     * Sent at the end of every handled geofence event, even when no site state changed.
     */
    private void notifyGeofenceStateChanged() {
        Intent intent = NorsarixServiceEvents.createEventIntent(GEOFENCES_STATE_MODIFIED);
        LocalBroadcastManager.getInstance(norsarixService).sendBroadcast(intent);
    }

    /**
     * Re-evaluates permissions after a settings or availability change. When the flag is clear and
     * something uses location, a failed check only broadcasts and sets the flag. When the flag is
     * set and the check now passes, the stored sites are registered again.
     */
    public void testPermissions() {
        if (!needsLocationPermissions) {
            if (monitoringLocation || !getMonitoredFences().isEmpty()) {
                checkPermissions();
            }
        } else if (!getMonitoredFences().isEmpty() || monitoringLocation || usedMonitorLocation) {
            needsLocationPermissions = !checkPermissions();
            if (!needsLocationPermissions) {
                // The flag is set here only when monitoring is currently off, so a later call can
                // still tell that location was wanted.
                usedMonitorLocation = !monitoringLocation;
                registerSites();
            }
        } else {
            // nothing uses location, so no permission is needed
            needsLocationPermissions = false;
        }
    }

    /**
     * Re-sends the stored list through monitorSites. Because activeSites is kept, known inside
     * sites keep their exit-only initial trigger.
     */
    private boolean registerSites() {
        return monitorSites(monitoredFences);
    }

    /**
     * Returns a bit set. For example, granted permissions with BATTERY_SAVING give 2|1=3, and with
     * HIGH_ACCURACY they give 2|1|4=7. Comparing the Settings mode against this class's constants
     * works because their values match.
     */
    public int queryPermissions() {
        int state = 0;
        String[] permissions = getPermissions();
        boolean hasPerms = PermissionsHelper.checkAllPermissions(norsarixService, permissions);
        int mode = getLocationMode(norsarixService);
        boolean accurateMode = mode == LOCATION_MODE_HIGH_ACCURACY;
        boolean activeMode = mode != LOCATION_MODE_OFF;
        if (hasPerms) state |= PERMISSIONS_ENABLED;
        if (activeMode) state |= SERVICE_ENABLED;
        if (accurateMode) state |= ACCURACY_ENABLED;
        return state;
    }

    private boolean checkPermissions() {
        int perms = queryPermissions();
        boolean SERVICE = (perms & SERVICE_ENABLED) != 0;
        boolean PERMS = (perms & PERMISSIONS_ENABLED) != 0;
        // sites need high accuracy
        boolean ACCURACY_OK = !monitoredFences.isEmpty() && ((perms & ACCURACY_ENABLED) == 0);
        // ACCURACY_OK is true when sites are monitored and the mode is not high accuracy, and in
        // that case the check fails. Without monitored sites, any mode other than off is enough.
        boolean PERMISSIONS_OK = PERMS && SERVICE && !ACCURACY_OK;
        if (PERMISSIONS_OK) return true;

        // Every failure broadcasts this event and sets the static flag, even when the flag was
        // already set.
        Intent intent = NorsarixServiceEvents.createEventIntent("need-location-permission");
        LocalBroadcastManager.getInstance(norsarixService).sendBroadcast(intent);
        needsLocationPermissions = true;
        return false;
    }

    /**
     * Uses the same API 28/29 split as LOCATION_PERMISSIONS.
     */
    private static String[] getPermissions() {
        String[] PERMISSION_COMBO_10 = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        String[] PERMISSION_COMBO_09 = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? PERMISSION_COMBO_09 : PERMISSION_COMBO_10;
    }

    /**
     * Starts an activity from the given context. A non-activity context may need
     * FLAG_ACTIVITY_NEW_TASK, depending on what createIntent sets.
     */
    public static void requestPermissions(Context context) {
        context.startActivity(LocationPermissionsActivity.createIntent(context));
    }

    /**
     * Requires fine location. The flag is set before anything else because
     * possiblyForceLocationUpdate stops as soon as it reads false.
     */
    private void enableMonitoring() {
        if (ContextCompat.checkSelfPermission(norsarixService, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        monitoringLocation = true;

        // Balanced-power fused updates every 60 s, which may be batched for up to 180 s. If the
        // request fails, monitoring is switched off rather than retried.
        LocationRequest request = LocationRequest.create().setInterval(timeFilter).setMaxWaitTime(timeFilter * 3).setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationClient.requestLocationUpdates(request, callback, Looper.getMainLooper()).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.d("requestLocationUpdates failed: ", e);

                // stop trying
                disableMonitoring();
            }
        });

        LocationManager locationManager = (LocationManager) norsarixService.getSystemService(Context.LOCATION_SERVICE);
        Log.d("Available providers: " + locationManager.getProviders(false));
        // The passive provider delivers fixes requested by other apps at most every 30 s, with no
        // distance filter, to listener_android.
        locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 30 * 1000, 0, listener_android, Looper.getMainLooper());

        // reset and force if needed.
        lastKnownLocation = null;
        // Clearing the last fix makes the first run see no recent location, so it forces a single
        // update at once and starts the 20 s polling loop.
        possiblyForceLocationUpdate();
    }

    /**
     * Clears the flag first so any pending possiblyForceLocationUpdate run stops without reposting
     * itself. Batched fused fixes are flushed before the callback is removed.
     */
    private void disableMonitoring() {
        monitoringLocation = false;
        locationClient.flushLocations();
        locationClient.removeLocationUpdates(callback);
        LocationManager locationManager = (LocationManager) norsarixService.getSystemService(Context.LOCATION_SERVICE);
        locationManager.removeUpdates(listener_android);
    }

    /**
     * Reposts itself every timeFilter/3 (20 s) for as long as monitoring is on, and reposts before
     * any check so skipped rounds keep the loop alive. It forces updates only when the newest
     * passive or forced fix is 60 s old or older.
     */
    private void possiblyForceLocationUpdate() {
        if (!monitoringLocation) return;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                possiblyForceLocationUpdate();
            }
        };
        norsarixService.postDelayed(r, timeFilter / 3);

        // a recent enough location makes a forced update unnecessary
        if ((lastKnownLocation != null) && (double) ageOfLocation(lastKnownLocation) < timeFilter)
            return;

        // This only needs coarse permission, unlike enableMonitoring, which requires fine
        // permission.
        if (ContextCompat.checkSelfPermission(norsarixService, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationManager locationManager = (LocationManager) norsarixService.getSystemService(Context.LOCATION_SERVICE);
        Criteria enableCriteria = new Criteria();
        enableCriteria.setAccuracy(Criteria.ACCURACY_COARSE);
        enableCriteria.setPowerRequirement(Criteria.POWER_HIGH);
        enableCriteria.setCostAllowed(true);

        // Asks every enabled provider that meets coarse accuracy, allowing high power and cost,
        // for one fix. Those fixes go to listener_android and only refresh lastKnownLocation.
        List<String> providers = locationManager.getProviders(enableCriteria, true);
        for (String provider : providers)
            locationManager.requestSingleUpdate(provider, listener_android, Looper.getMainLooper());

        Log.d("Forcing a location update using providers: " + providers.toString());
    }

    /**
     * Both lists grow with every fused fix for the life of this object. signalMove gets seconds,
     * so a time of 1,699,999,400,123 ms becomes 1,699,999,400.
     */
    private void onLocationChanged(Location location) {
        receivedLocations.add(location);

        Log.d("Got location: " + location + " from " + (new Date(location.getTime())).toString() + "( " + Long.toString((System.currentTimeMillis() - location.getTime()) / 1000) + "s old)");
        signalMove(location.getTime() / 1000, location.getLatitude(), location.getLongitude(), location.getAccuracy());
        trackedLocations.add(location);
    }

    /**
     * Returns the live list rather than a copy. requestLocation results are not added to it,
     * unlike trackedLocations.
     */
    public List<Location> getReceivedLocations() {
        return receivedLocations;
    }

    public List<Location> getTrackedLocations() {
        return trackedLocations;
    }

    public Collection<Fence> getMonitoredFences() {
        return monitoredFences;
    }

    /**
     * Rewrites the fix time in place before anything reads it. On API levels up to JELLY_BEAN only
     * emulator fixes change: the default time zone's current offset is added twice, so an offset
     * of 3,600,000 ms adds 7,200,000.
     */
    private void fixupLocation(Location location) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            if (isEmulator) {
                Date now = new Date();
                long offset = TimeZone.getDefault().getOffset(now.getTime());
                location.setTime(location.getTime() + offset + offset);
            }
        } else {
            // derive the epoch-based timestamp from the elapsed realtime since boot
            long realTime = systemBootTime + (long) (location.getElapsedRealtimeNanos() / 1e6);
            // Example: bootTime 1,699,996,400,000 plus 3,000,000,000,000 ns (3,000,000 ms) gives
            // 1,699,999,400,000.
            location.setTime(realTime);
        }
    }

    /**
     * Keeps the newest fix by time; a fix with an equal or older time is ignored.
     */
    private void updateLastLocation(Location location) {
        if (lastKnownLocation == null || lastKnownLocation.getTime() < location.getTime())
            lastKnownLocation = location;
    }

    /**
     * Returns milliseconds. On newer API levels it uses elapsed time since boot, so it is
     * unaffected by the time rewrite in fixupLocation.
     */
    private long ageOfLocation(Location location) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            return new Date().getTime() - location.getTime();
        } else {
            return (long) (SystemClock.elapsedRealtime() - (location.getElapsedRealtimeNanos() / 1e6));
        }
    }

    /**
     * Derives the mode from the GPS and network provider states rather than reading the secure
     * setting. Both on gives HIGH_ACCURACY, network only gives BATTERY_SAVING, GPS only gives
     * SENSORS_ONLY, and neither gives OFF.
     */
    public static int getLocationMode(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        int mode;
        if (gps_enabled && network_enabled)
            mode = Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
        else if (network_enabled)
            mode = Settings.Secure.LOCATION_MODE_BATTERY_SAVING;
        else if (gps_enabled)
            mode = Settings.Secure.LOCATION_MODE_SENSORS_ONLY;
        else
            mode = Settings.Secure.LOCATION_MODE_OFF;

        Log.d("Current LocationMode: ", mode);
        return mode;
    }

    /**
     * The power-state logging depends on API level, with missing values shown as NA. The native
     * layer is told on every call, but the permission check and shutdown run only while
     * monitoring.
     */
    private void locationModeChanged(int mode) {
        Log.d("LocationMode Changed: ", mode);

        String NA = "<not supported>";
        PowerManager powerManager = (PowerManager) norsarixService.getSystemService(Context.POWER_SERVICE);
        LocationManager locationManager = (LocationManager) norsarixService.getSystemService(Context.LOCATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int power = powerManager.getLocationPowerSaveMode();
            boolean locationEnabled = locationManager.isLocationEnabled();
            boolean isIdleMode = powerManager.isDeviceIdleMode();
            boolean isInteractive = powerManager.isInteractive();
            boolean isPowerSaveMode = powerManager.isPowerSaveMode();
            boolean isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(norsarixService.getPackageName());

            Log.d("LocationPowerSaveMode:", power, "isLocationEnabled: ", locationEnabled, " isDeviceIdle: ", isIdleMode, " isInteractive: ", isInteractive, " isPowerSaveMode: ", isPowerSaveMode, "  isIgnoringBatterOptimization: ", isIgnoringBatteryOptimizations);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isIdleMode = powerManager.isDeviceIdleMode();
            boolean isInteractive = powerManager.isInteractive();
            boolean isPowerSaveMode = powerManager.isPowerSaveMode();
            boolean isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(norsarixService.getPackageName());

            Log.d("LocationPowerSaveMode:", NA, "isLocationEnabled: ", NA, " isDeviceIdle: ", isIdleMode, " isInteractive: ", isInteractive, " isPowerSaveMode: ", isPowerSaveMode, "  isIgnoringBatterOptimization: ", isIgnoringBatteryOptimizations);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            boolean isPowerSaveMode = powerManager.isPowerSaveMode();

            Log.d("LocationPowerSaveMode:", NA, "isLocationEnabled: ", NA, " isDeviceIdle: ", NA, " isInteractive: ", NA, " isPowerSaveMode: ", isPowerSaveMode, "  isIgnoringBatterOptimization: ", NA);
        }

        signalPermissionsChanged();

        if (monitoringLocation == false) return;

        testPermissions();

        // Turning location off stops monitoring but leaves geofences registered. Monitoring is not
        // restarted automatically when location comes back on.
        if (mode == Settings.Secure.LOCATION_MODE_OFF) {
            Log.d("AUDIT(LOCATION_DISABLED) Location usage is disabled");
            disableMonitoring();
        }
    }

    /**
     * Returns false when the intent carries no geofence transition or reports an error. Otherwise
     * it updates site state, calls the native enter or exit hooks and returns true, even if the
     * transition type matched no branch.
     */
    public boolean handleIntent(Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // GeofencingEvent reports -1 for the transition when the intent is not a geofencing event.
        if (event.getGeofenceTransition() == -1) {
            Log.d("Intent was not a GeofencingEvent and was not handled.");
            // not handled
            return false;
        }

        Log.d("Got a Geofencing Event: ", event.getGeofenceTransition(), " count: ", event.getTriggeringGeofences().size());
        if (event.hasError()) {
            Log.e("Geofencing Event Error: ", event.getErrorCode());
            return false;
        }

        int transition = event.getGeofenceTransition();

        // Dwell is how bare sites are entered, because buildGeofence gives them exit and dwell but
        // not enter.
        if (transition == Geofence.GEOFENCE_TRANSITION_DWELL) {
            List<Geofence> triggers = event.getTriggeringGeofences();
            Location location = event.getTriggeringLocation();

            for (int i = 0; i < triggers.size(); i++) {
                String siteId = triggers.get(i).getRequestId();

                if (isDiagnosticSite(siteId)) {
                    if (Boolean.TRUE.equals(activeDiagSites.get(siteId))) {
                        Log.d("Got a duplicate dwell transition for diag site " + siteId);
                        continue;
                    }

                    // diagnostic sites are only logged
                    SimpleDateFormat logFormat = new SimpleDateFormat("HH:mm:ss");
                    Log.d("Dwell for diag Site(" + siteId + ") at Lat:" + location.getLatitude() + " Long:" + location.getLongitude() + " Acc:" + location.getAccuracy() + " Time:" + logFormat.format(location.getTime()) + " ignored.");
                    activeDiagSites.put(siteId, Boolean.TRUE);
                } else {
                    // ignore dwell transitions if we have already dwelled on this fence
                    if (Boolean.TRUE.equals(activeSites.get(siteId))) {
                        Log.d("Got a duplicate dwell transition for site " + siteId);
                        continue;
                    }

                    // if we never entered, remove the detector
                    if (activeSites.get(siteId) == null)
                        geofencingClient.removeGeofences(Arrays.asList(DETECTOR_PREFIX + siteId));

                    // An unknown site (null) also drops its X detector, which no longer serves a
                    // purpose once entry is known.
                    Log.i("Entered a geofence via dwell. " + siteId);
                    activeSites.put(siteId, Boolean.TRUE);

                    // The bare id must be numeric here; signalEnter receives the site as an int
                    // and the fix time in seconds.
                    signalEnter(location.getTime() / 1000, location.getLatitude(), location.getLongitude(), location.getAccuracy(), Integer.parseInt(siteId));
                }
            }
        } else if (transition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            List<Geofence> triggers = event.getTriggeringGeofences();
            Location location = event.getTriggeringLocation();

            for (int i = 0; i < triggers.size(); i++) {
                String siteId = triggers.get(i).getRequestId();

                if (isDiagnosticSite(siteId)) {
                    if (Boolean.TRUE.equals(activeDiagSites.get(siteId))) {
                        Log.d("Got a duplicate enter transition for diag site " + siteId);
                        continue;
                    }

                    // diagnostic sites are only logged
                    SimpleDateFormat logFormat = new SimpleDateFormat("HH:mm:ss");
                    Log.d("Enter for diag Site(" + siteId + ") at Lat:" + location.getLatitude() + " Long:" + location.getLongitude() + " Acc:" + location.getAccuracy() + " Time:" + logFormat.format(location.getTime()) + " ignored.");
                    activeDiagSites.put(siteId, Boolean.TRUE);
                } else {
                    // ignore enter transitions if we are already inside this fence
                    if (Boolean.TRUE.equals(activeSites.get(siteId))) {
                        Log.d("Got a duplicate enter transition for site " + siteId);
                        continue;
                    }

                    // if we never entered, remove the detector
                    if (activeSites.get(siteId) == null)
                        geofencingClient.removeGeofences(Arrays.asList(DETECTOR_PREFIX + siteId));

                    Log.i("Entered a geofence. " + siteId);
                    activeSites.put(siteId, Boolean.TRUE);

                    // Same handling as dwell: the state becomes TRUE and the native layer is told
                    // once per real change.
                    signalEnter(location.getTime() / 1000, location.getLatitude(), location.getLongitude(), location.getAccuracy(), Integer.parseInt(siteId));
                }
            }
        } else if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            List<Geofence> triggers = event.getTriggeringGeofences();
            Location location = event.getTriggeringLocation();

            for (int i = 0; i < triggers.size(); i++) {
                String siteId = triggers.get(i).getRequestId();

                // Diagnostic exits only change the log state; a missing entry still counts as new.
                if (isDiagnosticSite(siteId)) {
                    if (Boolean.FALSE.equals(activeDiagSites.get(siteId))) {
                        Log.d("Got a duplicate exit transition for diag site " + siteId);
                        continue;
                    }

                    // diagnostic sites are only logged
                    SimpleDateFormat logFormat = new SimpleDateFormat("HH:mm:ss");
                    Log.d("Exit for diag Site(" + siteId + ") at Lat:" + location.getLatitude() + " Long:" + location.getLongitude() + " Acc:" + location.getAccuracy() + " Time:" + logFormat.format(location.getTime()) + " ignored.");
                    activeDiagSites.put(siteId, Boolean.FALSE);
                } else {
                    // an exit from a detector: remove it and deactivate the diag site
                    if (isDetectorSite(siteId)) {
                        // Example: an exit on "X12" removes that detector, sets "D12" to FALSE and
                        // continues as an exit of site 12. If site 12 had no state, it becomes
                        // FALSE and signalExit is called.
                        Log.d("Got an initial exit from detector " + siteId);
                        geofencingClient.removeGeofences(Arrays.asList(siteId));
                        // Strips the single-character detector prefix so the state and native call
                        // use the bare id.
                        siteId = siteId.substring(1);
                        activeDiagSites.put(asDiagId(siteId), Boolean.FALSE);
                    }

                    // A missing state is not treated as a duplicate, so the first exit of an
                    // unknown site is always reported.
                    if (Boolean.FALSE.equals(activeSites.get(siteId))) {
                        Log.d("Got a duplicate exit transition for site " + siteId);
                        continue;
                    }

                    Log.i("Exited a geofence. " + siteId);
                    activeSites.put(siteId, Boolean.FALSE);

                    signalExit(location.getTime() / 1000, location.getLatitude(), location.getLongitude(), location.getAccuracy(), Integer.parseInt(siteId));
                }
            }
        }

        // Sent after every handled event, even when every trigger was skipped as a duplicate.
        notifyGeofenceStateChanged();
        // handled
        return true;
    }

    /**
     * Returns true once the one-shot request has been issued, not when a fix arrives. The fix is
     * not passed through fixupLocation and is not added to receivedLocations.
     */
    public boolean requestLocation() {
        if (!checkPermissions()) return false;
        if (ContextCompat.checkSelfPermission(norsarixService, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return false;

        // A null location means no fix could be obtained; it is only logged.
        locationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, null).addOnSuccessListener(location -> {
            if (location == null) {
                Log.d("failed to fetch current location");
                return;
            } else {
                signalMove(location.getTime() / 1000, location.getLatitude(), location.getLongitude(), location.getAccuracy());
                trackedLocations.add(location);
            }
        });
        return true;
    }

    /**
     * Queues coordinates on the current GeoLookupTask or starts a new one. It holds this object's
     * lock so it cannot interleave with the task resetting lookupTask when its queue runs dry.
     */
    public void resolveLocation(double latitude, double longitude) {
        if (!Geocoder.isPresent()) return;

        synchronized (this) {
            // An AsyncTask runs only once, so a finished or cleared task is replaced rather than
            // restarted.
            if (lookupTask == null || lookupTask.getStatus() == AsyncTask.Status.FINISHED) {
                lookupTask = new GeoLookupTask();
            }

            lookupTask.lookup(latitude, longitude);
            // A task that is still pending is started here. A running task picks up the added
            // coordinates in its loop.
            if (lookupTask.getStatus() != AsyncTask.Status.RUNNING) {
                lookupTask.execute();
            }
        }
    }

    /**
     * Implemented in native code. Called on every location mode change, whether or not monitoring
     * is on.
     */
    private native void signalPermissionsChanged();

    /**
     * epoch is in seconds; every caller divides the fix time in milliseconds by 1000.
     */
    private native void signalMove(long epoch, double latitude, double longitude, float accuracy);

    private native void signalEnter(long epoch, double latitude, double longitude, float accuracy, int siteId);

    private native void signalExit(long epoch, double latitude, double longitude, float accuracy, int siteId);

    /**
     * Asked only for bare ids in getFenceState, and its answer takes priority over the
     * inside/outside state.
     */
    private native boolean isGeneratedSite(int siteId);

    private native void signalLocationResolved(double latitude, double longitude, String address);

    /**
     * The native answer comes first, then the known state: TRUE gives INSIDE, FALSE gives OUTSIDE,
     * and a missing key gives UNKNOWN.
     */
    public FenceState getFenceState(Fence fence) {
        // Bare ids are parsed as integers, so a non-numeric bare id would throw
        // NumberFormatException here.
        if (!isDiagnosticSite(fence.id) && isGeneratedSite(Integer.parseInt(fence.id)))
            return FenceState.SUPER_FENCE;
        else if (Boolean.TRUE.equals(activeSites.get(fence.id)))
            return FenceState.INSIDE_FENCE;
        else if (Boolean.FALSE.equals(activeSites.get(fence.id)))
            return FenceState.OUTSIDE_FENCE;

        return FenceState.UNKNOWN_FENCE;
    }

    /**
     * A static method with the same name as the constant, which Java allows because fields and
     * methods have separate namespaces.
     */
    public static int MAX_SITE_COUNT() {
        return MAX_SITE_COUNT;
    }

    public enum FenceState {SUPER_FENCE, INSIDE_FENCE, OUTSIDE_FENCE, UNKNOWN_FENCE}

    /**
     * A plain holder for one circular site. The fields are package-private and set only through
     * the constructor, which createGeofence calls with a decimal id.
     */
    public static class Fence {
        String id;
        double latitude;
        double longitude;
        float radius;

        Fence(String id, double latitude, double longitude, float radius) {
            this.id = id;
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
        }

        public String getId() {
            return id;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public float getRadius() {
            return radius;
        }
    }

    /**
     * Receives the broadcasts from geofenceIntent. Geofencing events are forwarded unchanged, as
     * the GEOFENCE_EVENT extra of a work intent queued through NorsarixService.enqueueWork, and
     * anything else is dropped after logging.
     */
    public static class LocationEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String uri = String.valueOf(intent.getData());
            String dataString = intent.getDataString();

            Log.d("LocationEventReceiver got action: ", action, " uri: ", uri, " dataString: ", dataString);
            GeofencingEvent locationResult = GeofencingEvent.fromIntent(intent);
            if (locationResult.getGeofenceTransition() == -1) {
                // not a geofencing event, ignore it
                return;
            }

            // hand the event over to the service
            Intent work = new Intent(context, NorsarixService.class);
            // The original broadcast intent is passed as-is so the geofencing data can be parsed
            // again from the extra.
            work.setAction("com.obleza.norsarix.action.geofence_event");
            work.putExtra("GEOFENCE_EVENT", intent);
            NorsarixService.enqueueWork(context, work);
        }
    }

    /**
     * Holds a set of coordinates still to resolve and works through it in one background run. When
     * the set is empty it clears lookupTask and ends, so the next resolveLocation creates a new
     * task.
     */
    private class GeoLookupTask extends AsyncTask<Object, Object, Object> {
        private Set<Location> locationLookups = new HashSet<>();

        /**
         * Wraps the coordinates in a Location only as a key for the pending set; the provider name
         * is just a label.
         */
        void lookup(double lat, double lon) {
            Location location = new Location("internal");
            location.setLatitude(lat);
            location.setLongitude(lon);
            lookup(location);
        }

        /**
         * Ignores coordinates equal (exact double comparison) to one still pending. Because an
         * entry stays in the set until its result has been signalled, a request made during
         * resolution is also dropped.
         */
        void lookup(Location location) {
            synchronized (this) {
                for (Location c : locationLookups) {
                    if (c.getLatitude() == location.getLatitude() && c.getLongitude() == location.getLongitude())
                        return;
                }
                locationLookups.add(location);
            }
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            for (; ; ) {
                Location location;
                // Locks in the same order as resolveLocation, outer object first and then task, so
                // the two paths cannot deadlock. Clearing lookupTask under both locks means
                // resolveLocation never adds to a task that has already left its loop.
                synchronized (LocationProvider.this) {
                    synchronized (this) {
                        if (locationLookups.isEmpty()) {
                            lookupTask = null;
                            break;
                        }
                        // The entry is read without removing it, and is removed only after
                        // signalling, which keeps duplicate requests suppressed during the lookup.
                        location = locationLookups.iterator().next();
                    }
                }

                String address = null;
                Address l = resolve(location);
                // The address is the street name if present, otherwise the feature name. It stays
                // null when nothing resolves, and the native callback is still made with null.
                if (l != null) address = l.getThoroughfare() != null ? l.getThoroughfare() : l.getFeatureName();

                signalLocationResolved(location.getLatitude(), location.getLongitude(), address);
                synchronized (this) {
                    locationLookups.remove(location);
                }
            }
            return null;
        }

        /**
         * Asks the Geocoder for up to 5 matches and returns the first one, or the first later one
         * that has a thoroughfare when the current pick lacks it. Example: matches A (no street),
         * B (street) and C (street) give B. No matches or an IOException give null.
         */
        protected Address resolve(Location loc) {
            // lookup address, prefer thoroughfare when present
            Geocoder geocoder = new Geocoder(norsarixService.getApplicationContext());
            try {
                List<Address> addr = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 5);
                Address a = null;
                for (Address candidate : addr) {
                    if (a == null || (candidate.getThoroughfare() != null && (a != null && a.getThoroughfare() == null)))
                        a = candidate;
                }
                return a;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
