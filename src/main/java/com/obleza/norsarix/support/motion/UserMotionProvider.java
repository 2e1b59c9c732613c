/*
 * Turns Play services activity-transition updates into a bitmask of current user motions and
 * passes it, with permission changes, to native code. enableMotionMonitoring registers the
 * configured transitions against one cached PendingIntent aimed at TransitionEventsReceiver, which
 * queues each delivery for NorsarixService. handleIntent takes such a transition broadcast, folds
 * its events through toMask and calls signalActivityMask. testPermissions tracks two values: the
 * static needsPermission flag, which all instances share and which is broadcast locally when it
 * flips, and the per-instance lastPermissionState, whose changes go to signalPermissionChanged.
 * The constructor calls nativeCreate before recording the starting permission state.
 */
package com.obleza.norsarix.support.motion;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
import com.obleza.norsarix.jni.NativeObject;
import com.obleza.norsarix.support.NorsarixServiceEvents;
import com.obleza.norsarix.support.LocationPermissionsActivity;
import com.obleza.support.PermissionsHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import trikita.log.Log;

public class UserMotionProvider extends NativeObject {
    /**
     * Mask bits for signalActivityMask, each a distinct bit (1, 2, 8, 128, 256), so several
     * motions can be set in one mask without colliding.
     */
    public static final int BICYCLE = 2;
    public static final int VEHICLE = 1;
    public static final int WALKING = 1 << 7;
    public static final int RUNNING = 1 << 8;
    public static final int STILL = 1 << 3;

    /**
     * Shared by every instance and written only by testPermissions: true when native code reports
     * that activity is required and the recognition permission is not granted.
     */
    private static boolean needsPermission;
    /**
     * Set once when the class loads: it holds ACTIVITY_RECOGNITION from Android 10 (API 29) on,
     * where that is a runtime permission, and is empty on older releases.
     */
    public static String[] MOTION_PERMISSIONS;
    private Context context;
    /**
     * Never empty, as the constructor checks; enableMotionMonitoring turns it into the transition
     * request.
     */
    private List<MotionConfigItem> motionConfig;
    /**
     * Created lazily and then reused, so the PendingIntent given to
     * removeActivityTransitionUpdates is the same one registered for updates.
     */
    private PendingIntent pendingIntent;
    /**
     * Permission result seen by the last check, seeded in the constructor so that testPermissions
     * signals native code only on a real change, not on its first call.
     */
    private boolean lastPermissionState;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MOTION_PERMISSIONS = new String[] {
                    Manifest.permission.ACTIVITY_RECOGNITION
            };
        } else {
            MOTION_PERMISSIONS = new String[0];
        }
    }

    public static boolean getNeedsPermission() {
        return needsPermission;
    }

    /**
     * One transition to subscribe to: a DetectedActivity type paired with ENTER or EXIT, turned
     * into an ActivityTransition when the request is built.
     */
    public static class MotionConfigItem {

        /**
         * One of the values defined in {@code DetectedActivity}
         */
        private int activityType;

        /**
         * One of the values defined in: {@link ActivityTransition}
         */
        private int eventType;

        public MotionConfigItem(int activityType, int eventType) {
            this.activityType = activityType;
            this.eventType = eventType;
        }

        ActivityTransition createTransition() {
            return new ActivityTransition.Builder()
                    .setActivityType(activityType)
                    .setActivityTransition(eventType)
                    .build();
        }
    }

    /**
     * Throws IllegalArgumentException for an Activity context or an empty motion list; a null list
     * fails with NullPointerException at isEmpty.
     */
    public UserMotionProvider(Context context, List<MotionConfigItem> motionConfig) {
        if (context instanceof Activity) {
            throw new IllegalArgumentException("app context required, but Activity received");
        }
        if (motionConfig.isEmpty()) {
            throw new IllegalArgumentException("motions list can't be empty");
        }
        this.context = context;
        this.motionConfig = motionConfig;
        // nativeCreate runs first, ahead of every other native method this class calls.
        nativeCreate();
        lastPermissionState = checkPermissions();
    }

    public UserMotionProvider(Context context) {
        this(context, getDefaultMotionConfig());
    }

    /**
     * Intents without a transition result are ignored. The mask starts at zero for each delivery,
     * so a motion entered in an earlier delivery is not carried over.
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
     * Runs two independent change checks. First, needsPermission is recomputed, and a flip sends
     * the local "need-location-permission" event. Then the plain permission result is compared
     * with lastPermissionState, and the method returns early when it has not changed.
     */
    public void testPermissions() {
        boolean lastReq = needsPermission;
        boolean requiresActivity = requiresActivity();
        needsPermission = requiresActivity && !checkPermissions();
        Log.d("update needsPermission = " + needsPermission + ", req=" + requiresActivity);
        if (needsPermission != lastReq) {
            Intent intent = NorsarixServiceEvents.createEventIntent("need-location-permission");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        // Checked again without requiresActivity, so native code hears about a grant or revocation
        // even when activity is not currently required.
        final boolean mayUseMotion = checkPermissions();
        if (lastPermissionState == mayUseMotion) {
            return;
        }
        lastPermissionState = mayUseMotion;

        Log.d(mayUseMotion ? "AUDIT(MOTION_ENABLED): Motion usage was enabled" : "AUDIT(MOTION_DISABLED): Motion usage was disabled");
        signalPermissionChanged(mayUseMotion);
    }

    /**
     * True only when Play services reports SUCCESS; a missing, disabled or outdated install yields
     * false.
     */
    public boolean supportsActivity() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Below Android 10 there is no runtime activity-recognition permission, so this always returns
     * true there.
     */
    public boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return PermissionsHelper.checkAllPermissions(context, Manifest.permission.ACTIVITY_RECOGNITION);
        } else {
            return true;
        }
    }

    public void requestPermission() {
        if (!checkPermissions()) {
            context.startActivity(LocationPermissionsActivity.createIntent(context));
        }
    }

    /**
     * Re-runs testPermissions, so needsPermission follows the current native requiresActivity()
     * value.
     */
    public void requiresActivity(boolean flag) {
        testPermissions();
    }

    /*
     * Folds the transition events into a mask of the currently active motions
     */
    private int processEvents(List<ActivityTransitionEvent> events) {
        // Example: the events WALKING enter, STILL enter, WALKING exit give 0|128=128, then
        // 128|8=136, then 136&~128=8, so only STILL is reported. Types that toMask maps to 0 leave
        // the mask unchanged, and a null or empty list yields 0.
        int mask = 0;
        if (events != null) {
            for (ActivityTransitionEvent event : events) {
                logEvent(event);
                if (event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
                    mask |= toMask(event.getActivityType());
                } else {
                    mask &= ~toMask(event.getActivityType());
                }
            }
        }

        Log.d("mask = " + mask);
        return mask;
    }

    /**
     * Returns false without permission; otherwise returns true as soon as the request is
     * submitted, before Play services answers. A later failure is logged and reported through
     * monitorActivity(false).
     */
    public boolean enableMotionMonitoring() {
        if (!checkPermissions()) {
            return false;
        }
        Task<Void> task = ActivityRecognition.getClient(context)
                .requestActivityTransitionUpdates(buildActivityRequest(motionConfig), getPendingIntent());
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                Log.d("SUCCESSFULLY registered for User Motion updates");
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d("FAILED to register for User Motion updates");
                monitorActivity(false);
            }
        });

        return true;
    }

    /**
     * Skipped without permission. It reuses the cached PendingIntent, which is how Play services
     * identifies the registration to remove.
     */
    public void disableMotionMonitoring() {
        if (!checkPermissions()) {
            return;
        }

        Task<Void> task = ActivityRecognition.getClient(context).removeActivityTransitionUpdates(getPendingIntent());
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                Log.d("SUCCESSFULLY unregistered for User Motion updates");
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d("FAILED to unregister for User Motion updates");
            }
        });
    }

    private void logEvent(ActivityTransitionEvent event) {
        long nowEpoch = System.currentTimeMillis();
        long nowElapsed = SystemClock.elapsedRealtime();
        // Time since boot subtracted from the current epoch gives the epoch at boot. Example:
        // 900,000 ms epoch and 60,000 ms since boot give 840,000; an event at 45,000,000,000 ns
        // adds 45,000 ms, so it started at 885,000 and is logged as 15 s old.
        long epochHeld = nowEpoch - nowElapsed;
        long eventStartedAt = epochHeld + event.getElapsedRealTimeNanos() / 1000000;
        Log.d("Got activity:", "type=", convertActivityToString(event.getActivityType()),
                "transition=",
                event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_ENTER ? "enter" : "exit",
                "from", new Date(eventStartedAt), "(", (System.currentTimeMillis() - eventStartedAt) / 1000, "s old )");
    }

    /**
     * Maps the five subscribed DetectedActivity types to mask bits; every other type returns 0,
     * which processEvents treats as no change.
     */
    private int toMask(int activityType) {
        switch (activityType) {
            case DetectedActivity.STILL:
                return STILL;
            case DetectedActivity.WALKING:
                return WALKING;
            case DetectedActivity.RUNNING:
                return RUNNING;
            case DetectedActivity.IN_VEHICLE:
                return VEHICLE;
            case DetectedActivity.ON_BICYCLE:
                return BICYCLE;
        }

        // UNKNOWN, TILTING, ON_FOOT, etc
        return 0;
    }

    /**
     * monitorActivity(false) is called when registration fails, signalActivityMask receives each
     * folded mask, signalPermissionChanged receives permission flips, and requiresActivity feeds
     * testPermissions.
     */
    private native boolean monitorActivity(boolean enabled);

    private native void signalActivityMask(int mask);

    private native void signalPermissionChanged(boolean mayUse);

    private native void nativeCreate();

    public native boolean requiresActivity();

    private ActivityTransitionRequest buildActivityRequest(List<MotionConfigItem> motionConfig) {
        List<ActivityTransition> transitions = new ArrayList<>();
        for (MotionConfigItem item : motionConfig) {
            transitions.add(item.createTransition());
        }

        return new ActivityTransitionRequest(transitions);
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT; the result is stored in pendingIntent, so later
     * calls return the same object.
     */
    private PendingIntent getPendingIntent() {
        if (pendingIntent == null) {
            Intent intent = new Intent(context, TransitionEventsReceiver.class);
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    /**
     * Ten items, ENTER and EXIT for each of the five types toMask maps, so every bit can be both
     * set and cleared.
     */
    private static List<MotionConfigItem> getDefaultMotionConfig() {
        List<MotionConfigItem> list = new ArrayList<>();
        list.add(new MotionConfigItem(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_EXIT));
        list.add(new MotionConfigItem(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_ENTER));
        list.add(new MotionConfigItem(DetectedActivity.RUNNING, ActivityTransition.ACTIVITY_TRANSITION_EXIT));
        list.add(new MotionConfigItem(DetectedActivity.RUNNING, ActivityTransition.ACTIVITY_TRANSITION_ENTER));
        list.add(new MotionConfigItem(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_EXIT));
        list.add(new MotionConfigItem(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER));
        list.add(new MotionConfigItem(DetectedActivity.ON_BICYCLE, ActivityTransition.ACTIVITY_TRANSITION_EXIT));
        list.add(new MotionConfigItem(DetectedActivity.ON_BICYCLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER));
        list.add(new MotionConfigItem(DetectedActivity.STILL, ActivityTransition.ACTIVITY_TRANSITION_EXIT));
        list.add(new MotionConfigItem(DetectedActivity.STILL, ActivityTransition.ACTIVITY_TRANSITION_ENTER));
        return list;
    }

    /**
     * Used only for logging; any type outside the five subscribed ones prints as "unknown".
     */
    private String convertActivityToString(int activityType) {
        switch (activityType) {
            case DetectedActivity.IN_VEHICLE:
                return "vehicle";
            case DetectedActivity.ON_BICYCLE:
                return "bicycle";
            case DetectedActivity.RUNNING:
                return "running";
            case DetectedActivity.STILL:
                return "still";
            case DetectedActivity.WALKING:
                return "walking";
            default:
                return "unknown";
        }
    }
}
