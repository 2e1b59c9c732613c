/*
 * Keeps a process-wide soft reference to the application context and tracks whether any activity
 * is visible. onCreate stores the context and registers one inner handler for both activity and
 * component callbacks. The handler counts started activities, updates the shared static
 * isInBackground flag, and calls the empty willEnterForeground and didEnterBackground hooks that
 * subclasses override. The configuration and memory callbacks only log.
 */
package com.obleza;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.ref.SoftReference;

import trikita.log.Log;

@SuppressWarnings("unused")
public class BaseApplication extends Application {

    /**
     * Starts true, so the app counts as backgrounded until the first activity starts.
     */
    private static boolean isInBackground = true;
    private static transient SoftReference<Context> contextReference;

    /**
     * Needs onCreate to have run first, because the reference is set there; the soft reference can
     * be cleared under memory pressure, and then this returns null.
     */
    public static Context getContext() {
        return contextReference.get();
    }

    protected boolean isInBackground() {
        return isInBackground;
    }

    /**
     * Only runs the willTerminate hook; nothing else is torn down.
     */
    public void terminate() {
        willTerminate();
    }

    protected void willEnterForeground() {
    }

    protected void didEnterBackground() {
    }

    protected void willTerminate() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        contextReference = new SoftReference<>(getApplicationContext());

        // One instance serves both registrations, so the activity count and the last orientation
        // live in one place.
        ApplicationLifecycleHandler lifecycleHandler = new ApplicationLifecycleHandler();

        registerActivityLifecycleCallbacks(lifecycleHandler);
        registerComponentCallbacks(lifecycleHandler);
    }

    public class ApplicationLifecycleHandler implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

        private final String TAG = ApplicationLifecycleHandler.class.getSimpleName();
        /**
         * Count of activities between onActivityStarted and onActivityStopped; zero means none is
         * visible.
         */
        private int runningActivities;
        /**
         * Set on every stop and read on the next start, so a rotation does not report background
         * and then foreground. Trace: count 1, rotation stops the old activity, flag true, count 0
         * but no hook; the new instance starts, count 1, flag still true, no hook.
         */
        private boolean activityIsRestarting;

        /**
         * -1 means no configuration has been seen yet, so the first callback always records and
         * logs it.
         */
        int orientation = -1;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Log.d("Activity created: ", activity.getComponentName(), "(", savedInstanceState, ")");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Log.d("Activity started: ", activity.getComponentName());

            if ((++runningActivities == 1) && (!activityIsRestarting)) {
                Log.d(TAG, "app went to foreground");
                BaseApplication.isInBackground = false;
                BaseApplication.this.willEnterForeground();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.d("Activity resumed: ", activity.getComponentName());
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.d("Activity paused: ", activity.getComponentName());
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Log.d("Activity stopped: ", activity.getComponentName());
            activityIsRestarting = activity.isChangingConfigurations();
            if ((--runningActivities == 0) && (!activityIsRestarting)) {
                Log.d(TAG, "app went to background");
                BaseApplication.isInBackground = true;
                BaseApplication.this.didEnterBackground();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            Log.d(TAG, "Configuration changed");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Log.d("Activity destroyed: ", activity.getComponentName());
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            Log.d(TAG, "Configuration changed");
            if ((orientation < 0) || orientation != newConfig.orientation) {
                orientation = newConfig.orientation;
                // Any orientation other than landscape is logged as Portrait.
                Log.d("Orientation changed: ", (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) ? "Landscape" : "Portrait");
            }
        }

        @Override
        public void onLowMemory() {
            Log.i("os", "Low memory");
        }

        @Override
        public void onTrimMemory(int trimLevel) {
            // The trim level is ignored.
            Log.d("os", "Trim memory");
        }
    }
}
