/*
 * Wraps Google Play services activity transition updates. It registers activity/transition pairs
 * with ActivityRecognition using a broadcast PendingIntent aimed at MotionReceiver, which relays
 * results through LocalBroadcastManager back to handleIntent via the receiver registered in the
 * constructor. handleIntent folds each batch of transition events into a bitmask and passes it to
 * the subclass's signalActivityMask. The ACTIVITY_RECOGNITION permission is re-checked each time
 * the process resumes, and changes are reported through signalPermissionChanged.
 */
package com.obleza.norsarix.core.android.motion;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logging.Logger;

import androidx.core.content.ContextCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class MotionProviderImpl {
    /**
     * These are the bit values toMask returns; each is a distinct power of two, so several can be
     * combined with OR.
     */
    public final static int STILL = 8, BICYCLE = 2, VEHICLE = 1, WALKING = 128, RUNNING = 256;
    /**
     * On Android 10 (Q) and later this holds ACTIVITY_RECOGNITION, and before that it is empty,
     * matching what checkPermissions tests.
     */
    public static String[] MOTION_PERMISSIONS;

    static {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
            MOTION_PERMISSIONS = new String[] {"android.permission.ACTIVITY_RECOGNITION"};
        } else {
            MOTION_PERMISSIONS = new String[0];
        }
    }

    private static boolean needsPermission = false;

    /**
     * The PendingIntent and the local receiver's filter share this action, so intents that
     * MotionReceiver relays reach handleIntent.
     */
    static final String ACTION_MOTION_EVENT = "MOTION_EVENT";

    private List<MotionConfigItem> motionConfig;
    private Context context;
    private PendingIntent pendingIntent;
    /**
     * Holds the permission state seen at construction or at the last detectPermissionsChange; only
     * a difference from it is reported.
     */
    private boolean lastPermissionState;

    public static boolean getNeedsPermission() {
        return needsPermission;
    }

    public MotionProviderImpl(Context context) {
        this(context, getDefaultMotionConfig());
    }

    public MotionProviderImpl(Context context, List<MotionConfigItem> motions) {
        // The context is kept for the object's lifetime and used for receivers and the
        // PendingIntent, so an Activity is rejected.
        if (context instanceof Activity) {
            throw new IllegalArgumentException("app context required, but Activity received");
        }

        // An empty list is rejected before any receiver or observer is registered.
        if (motions.isEmpty()) {
            throw new IllegalArgumentException("motions list can't be empty");
        }

        this.context = context;
        this.motionConfig = motions;
        this.lastPermissionState = checkPermissions();

        // This receiver must be registered before the flush below so that queued intents reach
        // handleIntent.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleIntent(intent);
            }
        }, new IntentFilter(ACTION_MOTION_EVENT));

        // Re-checks the permission every time the app process comes back to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                detectPermissionsChange();
            }
        });

        // Delivers intents MotionReceiver queued before this instance existed; after this,
        // MotionReceiver sends them directly.
        MotionReceiver.flush(context);
    }

    /**
     * Receives a mask built only from the WALKING, RUNNING, VEHICLE, BICYCLE and STILL bits.
     */
    public abstract void signalActivityMask(int mask);

    public abstract void signalPermissionChanged(boolean status);

    public abstract void singnalDisabledMonitoring();

    /**
     * The PendingIntent is created once and cached, so enable and disable pass the same one. On
     * Android 12 (S) and later a PendingIntent must declare its mutability, and FLAG_MUTABLE lets
     * the system fill in the transition result extras.
     */
    private PendingIntent getPendingIntent() {
        int flags = 0;

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) {
            flags = flags | PendingIntent.FLAG_MUTABLE;
        }

        if (pendingIntent==null) {
            Intent i = new Intent(context, MotionReceiver.class);
            i.setAction(ACTION_MOTION_EVENT);
            pendingIntent = PendingIntent.getBroadcast(context, 0, i, flags | PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return pendingIntent;
    }

    /**
     * Holds ten items: enter and exit for each of the five activities that toMask maps.
     */
    private static List<MotionConfigItem> getDefaultMotionConfig() {
        List<MotionConfigItem> configItems = new ArrayList<>();

        configItems.add(new MotionConfigItem(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_EXIT));
        configItems.add(new MotionConfigItem(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_ENTER));

        configItems.add(new MotionConfigItem(DetectedActivity.RUNNING, ActivityTransition.ACTIVITY_TRANSITION_EXIT));
        configItems.add(new MotionConfigItem(DetectedActivity.RUNNING, ActivityTransition.ACTIVITY_TRANSITION_ENTER));

        configItems.add(new MotionConfigItem(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_EXIT));
        configItems.add(new MotionConfigItem(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER));

        configItems.add(new MotionConfigItem(DetectedActivity.ON_BICYCLE, ActivityTransition.ACTIVITY_TRANSITION_EXIT));
        configItems.add(new MotionConfigItem(DetectedActivity.ON_BICYCLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER));

        configItems.add(new MotionConfigItem(DetectedActivity.STILL, ActivityTransition.ACTIVITY_TRANSITION_EXIT));
        configItems.add(new MotionConfigItem(DetectedActivity.STILL, ActivityTransition.ACTIVITY_TRANSITION_ENTER));

        return configItems;
    }

    /**
     * Codes that are not mapped give 0, which leaves the mask unchanged under both OR and AND-NOT.
     */
    private int toMask(int activityType) {
        switch(activityType) {
            case DetectedActivity.WALKING: return WALKING;
            case DetectedActivity.RUNNING: return RUNNING;
            case DetectedActivity.IN_VEHICLE: return VEHICLE;
            case DetectedActivity.ON_BICYCLE: return BICYCLE;
            case DetectedActivity.STILL: return STILL;
            default: return 0;
        }
    }

    private ActivityTransitionRequest buildActivityRequest(List<MotionConfigItem> motionConfigItems) {
        List<ActivityTransition> transitions = new ArrayList<>();

        for (MotionConfigItem configItem : motionConfigItems) {
            transitions.add(configItem.createTransition());
        }

        return new ActivityTransitionRequest(transitions);
    }

    /**
     * UNKNOWN and any code not listed both yield "unknown".
     */
    private String convertActivityToString(int activityType) {
        switch (activityType) {
            case DetectedActivity.IN_VEHICLE:
                return "vehicle";
            case DetectedActivity.ON_BICYCLE:
                return "bicycle";
            case DetectedActivity.STILL:
                return "still";
            case DetectedActivity.UNKNOWN:
                return "unknown";
            case DetectedActivity.WALKING:
                return "walking";
            case DetectedActivity.RUNNING:
                return "running";
        }
        return "unknown";
    }

    private void logEvent(ActivityTransitionEvent event) {
        // Offset between wall-clock time and elapsed realtime, used to date the event
        long timeDiff =  System.currentTimeMillis()-SystemClock.elapsedRealtime();

        long activityTime = timeDiff + event.getElapsedRealTimeNanos()/1000000;
        Logger.log("Got activity:", "type=", convertActivityToString(event.getActivityType()), "transition=", event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_ENTER ? "enter" : "exit", "from", new Date(activityTime),  "(", (System.currentTimeMillis()-activityTime)/1000, "s old )");
    }

    /**
     * The mask starts at 0 on each call, so it reflects only this batch, with events applied in
     * order. For example, WALKING enter, then STILL enter, then WALKING exit gives 128, then 136,
     * then 8. A null list gives 0.
     */
    private int processEvents(List<ActivityTransitionEvent> events) {
        int mask = 0;

        if (events != null) {
            for (ActivityTransitionEvent event : events) {
                logEvent(event);
                if (event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
                    mask = mask | toMask(event.getActivityType());
                } else {
                    mask = mask & ~toMask(event.getActivityType());
                }
            }
        }
        Logger.log("mask = " + mask);
        return mask;
    }

    /**
     * Returns true only when Play services reports SUCCESS for this context.
     */
    public boolean supportsActivity() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Below Q there is no runtime permission to check, so the permission is treated as granted.
     */
    public boolean checkPermissions() {
        return Build.VERSION.SDK_INT<Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(context, "android.permission.ACTIVITY_RECOGNITION") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * lastPermissionState is updated before signalling, so repeated resumes with an unchanged
     * state stay silent.
     */
    public void detectPermissionsChange() {
        boolean permissionState = checkPermissions();
        if (lastPermissionState==permissionState) {
            return;
        } else {
            lastPermissionState = permissionState;
        }

        Logger.log( permissionState ?"AUDIT(MOTION_ENABLED): Motion usage was enabled" : "AUDIT(MOTION_DISABLED): Motion usage was disabled");
        signalPermissionChanged(permissionState);
    }

    /**
     * Returns true as soon as the request is submitted; whether registration succeeded is only
     * logged by the task listeners.
     */
    public boolean enableMotionMonitoring() {
        if (!checkPermissions()) {
            return false;
        }

        Task<Void> task = ActivityRecognition.getClient(context).requestActivityTransitionUpdates(buildActivityRequest(motionConfig), getPendingIntent());

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Logger.log("SUCCESSFULLY registered for User Motion updates");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Logger.log("FAILED to register for User Motion updates");
            }
        });

        return true;
    }

    /**
     * Without the permission this returns without calling Play services. Otherwise it removes
     * updates for the same cached PendingIntent that was registered.
     */
    public void disableMotionMonitoring() {
        if (!checkPermissions()) {
            return;
        }

        Task<Void> task = ActivityRecognition.getClient(context).removeActivityTransitionUpdates(getPendingIntent());

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Logger.log("SUCCESSFULLY unregistered for User Motion updates");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Logger.log("FAILED to unregister for User Motion updates");
            }
        });
    }

    /**
     * Intents with no ActivityTransitionResult are ignored and do not trigger signalActivityMask.
     */
    public void handleIntent(Intent intent) {
        if (ActivityTransitionResult.hasResult(intent)) {
            ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
            if (result != null) {
                signalActivityMask(processEvents(result.getTransitionEvents()));
            }
        }
    }

    /**
     * Each item is one activity type and transition type pair; createTransition turns it into an
     * entry of the transition request.
     */
    public static class MotionConfigItem {
        private int activityType, eventType;

        public MotionConfigItem(int activityType, int eventType) {
            this.activityType = activityType;
            this.eventType = eventType;
        }

        public ActivityTransition createTransition() {
            return new ActivityTransition.Builder().setActivityType(activityType).setActivityTransition(eventType).build();
        }
    }
}
