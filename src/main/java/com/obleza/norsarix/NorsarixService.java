/*
 * Runs a long-lived Android service that passes intents, notifications and lifecycle events to a
 * native core, reached through the native methods at the end of the class. The first command
 * starts native init and creates the motion provider on a pool thread. Until the core reports
 * itself initialized, each command is re-posted every 200 ms; after that, handleCommand dispatches
 * by action string to tracking, geofence, permission, client-message and motion handling. Once
 * init completes, a main-thread Handler polls the native core repeatedly, and onDestroy stops that
 * polling before deinit. Notifications are shown at once, scheduled through WorkManager tagged by
 * group, or paired with a local broadcast to the alert activity.
 */
package com.obleza.norsarix;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.obleza.norsarix.app.SplashActivity;
import com.obleza.norsarix.support.NorsarixJobIntentService;
import com.obleza.norsarix.support.NorsarixServiceEvents;
import com.obleza.norsarix.support.LocationProvider;
import com.obleza.norsarix.support.motion.UserMotionProvider;
import com.obleza.norsarix.workers.NotificationWork;
import com.obleza.support.AlertActivity;
import com.obleza.support.BaseService;
import com.obleza.support.CustomizableNotificationBuilder;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import trikita.log.Log;

/**
 * Android bridge for the native core. Initialization, peripherals and lifecycle
 * handled here.
 */
public class NorsarixService extends BaseService<NorsarixService> {
    /**
     * Display name of the single channel created in getDefaultNotificationChannel; the id below is
     * what scheduled work receives as its channel on Android O and later.
     */
    private static final String NOTIFICATION_CHANNEL_NAME = "General";
    public static final String NOTIFICATION_CHANNEL_ID = "norsarix-general";

    /**
     * Native notification setup runs here, once per service instance, separately from the deferred
     * init that the first command starts.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initNotify();
    }

    /**
     * Initializes the native core and the motion provider off the main thread,
     * then starts the main thread loop.
     */
    private void startService(final boolean userStart) {

        Log.i("AUDIT(BACKGROUD_STARTUP)", "Launched into background");
        // The pool executor keeps native init and provider construction off the main thread;
        // onPostExecute runs on the main thread, so the Handler created in initPerformOnMainThread
        // binds to the main Looper.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                init(userStart);
                // Assigned on the pool thread; the field is volatile so handleCommand, running
                // elsewhere, sees the new provider.
                motionProvider = new UserMotionProvider(NorsarixService.this);
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                initPerformOnMainThread();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    /**
     * Teardown order matters: polling is stopped before deinit so handlePerformOnMainThread is not
     * called into a torn-down core, and the process then exits, so a later start begins with a
     * fresh process and a cleared started flag.
     */
    @Override
    public void onDestroy() {
        stopForeground(true);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(FOREGROUND_NOTIFICATION);
        deinitPerformOnMainThread();
        deinit();
        super.onDestroy();
        System.exit(0);
    }

    /**
     * Guards startService so native init is launched only on the first command this instance
     * handles.
     */
    boolean started;

    /**
     * Handles incoming intents. Until the native core is initialized, intents are
     * re-delivered later via {@link #defer(Intent)}.
     */
    @Override
    protected void handleCommand(Intent intent) {
        if (!started) {
            // A null first intent still starts the core, but passes userStart as false.
            startService(intent != null);
            started = true;
        }

        // While init runs on the pool thread, every command, a null one included, is re-queued; it
        // is logged and dispatched only once isInitialized returns true.
        if (!isInitialized()) {
            defer(intent);
            return;
        }

        Log.d("Handling command: " + (intent == null ? "(null)" : intent.getAction()));

        if (intent == null) {
            return;
        }

        // Pause and start only call toggleTracking when the state differs, so a repeated tap on
        // the same notification action does not flip tracking back.
        if (COM_OBLEZA_NORSARIX_ACTION_PAUSE.equals(intent.getAction())) {
            if (isTracking()) {
                toggleTracking();
            }
        } else if (COM_OBLEZA_NORSARIX_ACTION_START.equals(intent.getAction())) {
            if (!isTracking()) {
                toggleTracking();
            }
        } else if (COM_OBLEZA_NORSARIX_ACTION_CLEAR.equals(intent.getAction())) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // Only the foreground notification id is removed; notifications posted under other ids
            // stay.
            manager.cancel(FOREGROUND_NOTIFICATION);
        }
        else if (COM_OBLEZA_NORSARIX_EVENT_GEOFENCE.equals(intent.getAction())) {
            // The real event is nested as a parcelable extra; locationProvider is dereferenced
            // without a check, so registerProvider must have run before a geofence event arrives.
            final Intent geofenceEvent = intent.getParcelableExtra("GEOFENCE_EVENT");
            locationProvider.handleIntent(geofenceEvent);
        } else if (COM_OBLEZA_REQUEST_LOCATION_PERMISIONS.equals(intent.getAction())) {
            LocationProvider.requestPermissions(this);
        } else if (COM_OBLEZA_NORSARIX_CLIENT_MESSAGE.equals(intent.getAction())) {
            // Client messages are dispatched only when the application is a NorsarixApplication;
            // otherwise they are ignored.
            if (getApplication() instanceof NorsarixApplication) {
                // getStringExtra yields null when the extra is missing, and that null is passed on
                // to the native side as is.
                dispatchClientMessage(intent.getStringExtra("CLIENT_MESSAGE"));
            }
        } else if (COM_OBLEZA_NORSARIX_EVENT_MOTION.equals(intent.getAction())) {
            // The motion provider is assigned on the pool thread after init; retry until it is set.
            final UserMotionProvider provider = motionProvider;
            // Read once into a local so the null check and the call see the same instance while
            // the pool thread may still be writing the field.
            if (provider == null) {
                defer(intent);
                return;
            }
            final Intent motionEvent = intent.getParcelableExtra(EXTRA_KEY_MOTION_EVENT);
            provider.handleIntent(motionEvent);
        }
    }


    /**
     * Defers given intent
     */
    protected void defer(final Intent intent) {
        // retry the command after a short delay
        new Handler().postDelayed(new Runnable() {
            // The Handler binds to the calling thread's Looper, so defer needs a Looper thread;
            // the retry re-enters handleCommand, which can defer again, making an open-ended 200
            // ms retry loop.
            @Override
            public void run() {
                handleCommand(intent);
            }
        }, 200);
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Dropping foreground removes the notification, and stopSelf then lets onDestroy tear down
        // the core and exit the process.
        stopForeground(true);
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }


    /**
     * Posts no system notification itself: alert.NOTIFICATION is just the current time cast to
     * int, the right title maps to NEGATIVE and the left to POSITIVE, and the receiver rides along
     * so the alert can report the choice.
     */
    public void notifyUI(String title, String message, String resultRightTitle, String resultLeftTitle, ResultReceiver receiver) {
        Log.i("notify", "Broadcasting with receiver: ", receiver == null ? "(null)" : receiver.getClass());
        final Intent intent = AlertActivity.createIntent(this, title, message)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("alert.NOTIFICATION", (int) System.currentTimeMillis());
        intent.setAction("activity.deferred");
        intent.putExtra("alert.NEGATIVE_TITLE", resultRightTitle);
        intent.putExtra("alert.POSITIVE_TITLE", resultLeftTitle);
        intent.putExtra("alert.RESULT_RECEIVER", receiver);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Sends a named event intent built by NorsarixServiceEvents through the in-app local
     * broadcast; nothing is shown to the user.
     */
    private void notify(String key) {
        Log.i("notify", "Broadcasting event: " + key);

        final Intent intent = NorsarixServiceEvents.createEventIntent(key);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Picks one of four paths: a nonzero createdAt schedules work, otherwise an alert posts under
     * a fresh id and broadcasts the alert activity, a nonzero group posts under a new tag, and
     * anything else replaces the foreground notification.
     */
    private void notifyUI(int type, String title, String message, boolean alert, String action, int group, long createdAt) {
        if (createdAt != 0) {
            // createdAt is in seconds
            long diffIn = createdAt - TimeUnit.MILLISECONDS.toSeconds(new Date().getTime());

            // Delay is createdAt minus now in seconds, e.g. createdAt 1000 with now at 940 gives
            // 60 s; a past createdAt gives a negative value passed as is. The NOTIFY_ tag, e.g.
            // NOTIFY_7 for group 7, lets notifyUICancelGroup cancel every pending request of that
            // group.
            OneTimeWorkRequest taskPush = new OneTimeWorkRequest.Builder(NotificationWork.class).setInitialDelay(diffIn, TimeUnit.SECONDS)
                    .addTag("NOTIFY_" + String.valueOf(group))
                    .setInputData(new Data.Builder().putInt("notification_type", type)
                            .putString("notification_title", title)
                            .putString("notification_message", message)
                            .putString("notification_action", action)
                            .putBoolean("notification_alert", alert)
                            .putInt("notification_group", group)
                            .putString("notification_channel", getDefaultNotificationChannel())
                            .build()).build();

            WorkManager.getInstance(this).enqueue(taskPush);
        } else {
            // ongoing is the inverse of alert, so non-alert notifications get the custom tracking
            // layout with its Stop or Start action.
            final Notification notification = createNotification(title, message, !alert, null);

            if (alert) {
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // The current time cast to int serves as a per-call id, and the same id goes into
                // the alert.NOTIFICATION extra of the broadcast.
                final int id = (int) System.currentTimeMillis();
                manager.notify(id, notification);
                final Intent intent = AlertActivity.createIntent(this, title, message)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("alert.NOTIFICATION", id);
                intent.setAction("activity.deferred");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            } else if (group != 0) {
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Notifications are keyed by tag and id together, so a new millisecond tag makes a
                // separate entry on each call even when the group id repeats.
                manager.notify(String.valueOf(System.currentTimeMillis()), group, notification);
            } else {
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Reuses FOREGROUND_NOTIFICATION, so this replaces what the foreground service is
                // showing.
                manager.notify(FOREGROUND_NOTIFICATION, notification);
            }
        }
    }

    private void notifyUICancelGroup(int group) {
        // Only cancels requests still waiting in WorkManager; notifications already posted stay
        // visible.
        WorkManager.getInstance(this).cancelAllWorkByTag("NOTIFY_" + String.valueOf(group));
    }

    /**
     * Cached channel id; it stays null below Android O, where channels do not exist, and that null
     * is what the builder and scheduled work then receive.
     */
    private String defaultNotificationChannel = null;

    private String getDefaultNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (defaultNotificationChannel != null) {
                return defaultNotificationChannel;
            }

            // Created once and cached, with low importance and no launcher badge.
            final NotificationChannel messages = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            messages.setShowBadge(false);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(messages);

            defaultNotificationChannel = NOTIFICATION_CHANNEL_ID;
        }

        return defaultNotificationChannel;
    }

    public void sendNotification(String title, String message, int id, PendingIntent pendingIntent) {
        // Always takes the non-ongoing red alert style, with a caller-chosen id and tap intent.
        final Notification notification = createNotification(title, message, false, pendingIntent);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.notify(id, notification);
    }


    private Notification createNotification(String title, String message, boolean ongoing, PendingIntent contentIntent) {
        final NotificationCompat.Builder builder = new CustomizableNotificationBuilder(this, getDefaultNotificationChannel());
        if (contentIntent == null) {
            // Default tap action opens SplashActivity, with request code 0 and no flags.
            contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class), 0);
        }

        // On Android N and later, a null title, the app name or "Norsarix" is dropped, leaving the
        // notification without a title.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N && (title == null || title.equals(getString(R.string.app_name)) || title.equals("Norsarix"))) {
            title = null;
        }

        // setLocalOnly keeps the notification from being bridged to other devices.
        builder.setContentTitle(title)
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setLocalOnly(true);

        if (!ongoing) {
            // Non-ongoing notifications use the system alert icon in red and are dismissed when
            // tapped.
            builder
                    .setColor(Color.RED)
                    .setSmallIcon(android.R.drawable.ic_dialog_alert)
                    .setAutoCancel(true);
        } else {
            // Ongoing notifications render the view_notification layout; setOngoing follows the
            // current tracking state, so the notification can only be swiped away while not
            // tracking.
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());

            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.view_notification);

            builder.setCustomContentView(contentView);

            builder.setOngoing(isTracking())
                    .setColor(getResources().getColor(R.color.ColorPrimary))
                    .setSmallIcon(R.drawable.ic_notification_small)
                    .setWhen(0)
                    .setAutoCancel(false);

            // The action follows tracking state: Stop sends PAUSE back to this service, Start
            // sends START only when canStartTracking allows it, and neither button appears
            // otherwise.
            if (isTracking()) {
                Intent stopIntent = new Intent(this, NorsarixService.class);
                stopIntent.setAction(NorsarixService.COM_OBLEZA_NORSARIX_ACTION_PAUSE);
                PendingIntent stopPendingIntent = PendingIntent.getService(this, 0, stopIntent, 0);
                builder.addAction(R.drawable.ic_action_stop, "Stop", stopPendingIntent);
            } else if (canStartTracking()) {
                Intent startIntent = new Intent(this, NorsarixService.class);
                startIntent.setAction(NorsarixService.COM_OBLEZA_NORSARIX_ACTION_START);
                PendingIntent startPendingIntent = PendingIntent.getService(this, 0, startIntent, 0);
                builder.addAction(R.drawable.ic_action_play, "Start", startPendingIntent);
            }
        }

        return builder.build();
    }

    /**
     * Each tick calls the native handler up to three times while it keeps returning true (itr 3,
     * then 2, then 1, stopping at 0), then re-posts after 1 ms if more work is pending or 100 ms
     * if not.
     */
    private void initPerformOnMainThread() {
        task = new Runnable() {
            @Override
            public void run() {

                int itr = 3;
                boolean forcePerform = false;
                do {
                    forcePerform = handlePerformOnMainThread();
                } while (forcePerform && --itr > 0);
                // Locked together with deinitPerformOnMainThread so a tick that finishes during
                // teardown cannot re-post after handler is cleared.
                synchronized (NorsarixService.this) {
                    if (handler != null)
                        handler.postDelayed(this, forcePerform ? 1 : 100);
                }
            }
        };

        handler = new Handler();
        handler.postDelayed(task, 200);
    }

    /**
     * removeCallbacks drops any pending tick, and nulling handler stops re-posting and turns
     * postDelayed into a no-op.
     */
    private void deinitPerformOnMainThread() {
        synchronized (this) {
            if (handler != null)
                handler.removeCallbacks(task);
            handler = null;
        }
    }

    /**
     * Set only through registerProvider; read by geofence handling and testPermissions.
     */
    LocationProvider locationProvider;

    public void registerProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    private volatile UserMotionProvider motionProvider;

    public UserMotionProvider getMotionProvider() {
        return motionProvider;
    }

    public LocationProvider getLocationProvider() {
        return locationProvider;
    }

    /**
     * Copies the field to a local so a concurrent teardown cannot null it between check and call;
     * tasks posted before init completes or after teardown are dropped.
     */
    public void postDelayed(Runnable task, long delay) {
        Handler handler = this.handler;
        if (handler == null) return;
        handler.postDelayed(task, delay);
    }

    /**
     * Starting tracking turns the service into a started service and then promotes it with the
     * ongoing notification; stopping keeps that notification visible but no longer foreground.
     */
    protected void trackingStateChanged(boolean isTracking) {
        if (isTracking) {
            startSticky();
            startForeground(FOREGROUND_NOTIFICATION, createNotification("", "", true, null));
        } else {
            stopForeground(false);
        }
    }


    protected void primaryDeviceChanged(boolean isPrimaryDevice) {
        Log.i("Primary device has changed. " + (isPrimaryDevice ? "This device is primary" : "This device is not primary"));
        // apply writes the flag to default shared preferences asynchronously, under the
        // primary_device key.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("primary_device", isPrimaryDevice).apply();
    }

    private void startSticky() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // On O and later a service started this way must call startForeground soon after,
            // which trackingStateChanged does right after this call.
            startForegroundService(new Intent(this, NorsarixService.class));
        } else {
            startService(new Intent(this, NorsarixService.class));
        }
    }

    /**
     * Static helpers that hand work to NorsarixJobIntentService; the second overload sets the job
     * id explicitly.
     */
    public static void enqueueWork(Context context, Intent work) {
        NorsarixJobIntentService.enqueueWork(context, work);
    }

    public static void enqueueWork(Context context, Intent work, int jobId) {
        NorsarixJobIntentService.enqueueWork(context, work, jobId);
    }

    public void testPermissions() {
        // Each provider is checked for null, since the motion provider exists only after init and
        // the location provider only after registration.
        if (locationProvider != null) {
            locationProvider.testPermissions();
        }
        if (motionProvider != null) {
            motionProvider.testPermissions();
        }
    }


    /*
     *****************************************************************************
     * NATIVE METHODS
     ****************************************************************************
     */

    private native void init(boolean userStart);

    /**
     * Called from onDestroy only after main-thread polling has stopped.
     */
    private native void deinit();

    public native void nativeCrash();

    public static native boolean registerPushToken(String token, String senderId);

    /**
     * Gate for handleCommand: commands are deferred until this returns true.
     */
    public native boolean isInitialized();

    public static native String NameForEndPoint(int id);

    public static native String URLForEndPoint(int id);

    public native boolean checkAccountConfirmed() throws Exception;

    public native boolean confirmAccount(String confirmationToken) throws Exception;

    public native boolean isProduction();

    public native void setEndPoint(int id, String endPoint);

    public native String getServerBaseURL();

    public native String getSignOutText();

    public native String getWorklogURL();

    public native String getResetPasswordURL();

    public native String getSupportURL();

    public native String getAuthenticatedURL(String string);

    public static native Map<String, String> signRequest(String url);

    public native void refresh();

    public native String getSignOutTitle();

    public native void logout();

    public native void toggleTracking();

    public native void addTimeNote(String notes);

    private native void dispatchClientMessage(String message);

    public native boolean isTracking();

    public native boolean isLoggedIn();

    public native String getClientId();

    public native String getUserId_2();

    public native String getUserName();

    public native String getUserAvatar();

    public native String getUserEmail();

    public native boolean getUserHasOrgs();

    public native boolean canStartTracking();

    public native void login(String email, String password) throws Exception;

    public native boolean signup(String email, String password, String name) throws Exception;

    public native boolean shouldPromptForAppRating();

    public native void promptForAppRatingResponse(boolean positive);

    public native boolean supportsFeature(String key);

    public native boolean supportsOrganizationFeature(String key);

    public native void onFocusRefresh();

    public native void reportError(String errorText);

    private native void initNotify();

    public native void makePrimaryDevice();

    public native void stopTracking();

    /**
     * A true result asks the poll loop to call again at once, up to three times per tick.
     */
    private native boolean handlePerformOnMainThread();


    /**
     * Action strings matched in handleCommand; PAUSE and START also back the Stop and Start
     * notification buttons.
     */
    public static final String COM_OBLEZA_NORSARIX_ACTION_PAUSE = "com.obleza.norsarix.action.pause";
    public static final String COM_OBLEZA_NORSARIX_ACTION_START = "com.obleza.norsarix.action.start";
    public static final String COM_OBLEZA_NORSARIX_ACTION_CLEAR = "com.obleza.norsarix.action.clear";
    public static final String COM_OBLEZA_NORSARIX_ACTION_RESTART = "com.obleza.norsarix.action.restart";
    public static final String COM_OBLEZA_NORSARIX_EVENT_GEOFENCE = "com.obleza.norsarix.action.geofence_event";
    public static final String COM_OBLEZA_NORSARIX_CLIENT_MESSAGE = "com.obleza.norsarix.action.client_message";
    public static final String COM_OBLEZA_NORSARIX_EVENT_MOTION = "com.obleza.norsarix.action.motion_event";
    public static final String COM_OBLEZA_REQUEST_LOCATION_PERMISIONS = "com.obleza.norsarix.action.requestLocationPermissions";

    /**
     * Extra key under which the motion event intent is nested for the motion action.
     */
    public static final String EXTRA_KEY_MOTION_EVENT = "MOTION_EVENT";

    /**
     * Foreground notification id is needed to handle background service as foreground service
     */
    public static final int FOREGROUND_NOTIFICATION = 444;

    /**
     * Poll runnable and its Handler; both are read and cleared under the service's lock during
     * polling and teardown.
     */
    private Runnable task;
    private Handler handler;
}
