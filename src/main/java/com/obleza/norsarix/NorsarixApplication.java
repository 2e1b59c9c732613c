/*
 * Sets up the application process. Static setup loads the native libraries, and onCreate installs
 * crash handling, sends region formats to native code, copies bundled assets and calls
 * initPlatform. It then listens for service broadcasts and binds a long-lived
 * NorsarixServiceHolder. Two lifecycle paths share state. Activity intents that arrive while the
 * app is in the background are queued in pendingIntents and started on the next foreground. The
 * bound service is checked for login state, sends permission notifications and receives foreground
 * refreshes.
 */
package com.obleza.norsarix;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.obleza.BaseApplication;
import com.obleza.norsarix.app.SplashActivity;
import com.obleza.norsarix.support.AnalyticsEvent;
import com.obleza.norsarix.support.NorsarixPrinter;
import com.obleza.norsarix.support.NorsarixServiceEvents;
import com.obleza.norsarix.support.NorsarixServiceHolder;
import com.obleza.norsarix.support.LocationPermissionsActivity;
import com.obleza.sentry.SentryNative;
import com.obleza.support.LocaleHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import trikita.log.Log;

public class NorsarixApplication extends BaseApplication {
  static {
    SentryNative.load();
    System.loadLibrary("norsarix");
    Log.usePrinter(new NorsarixPrinter(), true);
  }

  public static final String NORSARIX_PREFERENCES = "Norsarix";
  public static final String DEFER_ACTIVITY = "activity.deferred";
  public static final String LAST_CRASH_KEY = "last_crash";
  /**
   * Milliseconds, because it is compared with a difference of System.currentTimeMillis values.
   */
  public static final int MIN_RESTART_TIME = 30_000;

  private NorsarixServiceHolder service;
  /**
   * Activity intents received while backgrounded; they are replayed in arrival order and then
   * cleared in willEnterForeground.
   */
  private final List<Intent> pendingIntents = new ArrayList<>();
  /**
   * Notification id for the location-permission prompt, so repeated prompts reuse one notification
   * slot.
   */
  public static final int NOTIFICATION_LOCATION_PERMISSION = 1;

  @Override
  protected void attachBaseContext(Context base) {
    // Every resource lookup made through this application uses the locale-configured context
    // instead of the raw base.
    super.attachBaseContext(LocaleHelper.configuredContext(base));
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The region formats are resent whenever the configuration changes, so a new locale or
    // 12/24-hour setting reaches native code.
    setRegionFormats();
  }

  public void onCreate() {
    Log.i("Application object created");
    super.onCreate();
    SentryNative.init(this);
    installExceptionHandler();
    setRegionFormats();
    // Assets are copied under getFilesDir() before that same directory is passed to initPlatform,
    // so the files exist by then.
    extractAssets();

    // JNI bindings
    initPlatform(getFilesDir().toString());

    AnalyticsEvent.initialize(this);

    // Broadcast listener covering login, logout, deferred-activity intents and service events.
    new NorsarixServiceEvents(this) {
      @Override
      protected void initFilter(IntentFilter filter) {
        super.initFilter(filter);
        // Without this action, onIntent would never see deferred-activity broadcasts.
        filter.addAction(DEFER_ACTIVITY);
      }

      @Override
      public void onLoggedIn(Intent intent) {
        // A short-lived holder only fetches the service for this one callback; release runs on
        // every service change, connected or not.
        new NorsarixServiceHolder(getApplicationContext()) {
          @Override
          protected void serviceChanged() {
            if (isConnected()) {
              NorsarixApplication.this.onLoggedIn(get());
            }
            release();
          }
        }.aquire();
      }

      @Override
      public void onLoggedOut(Intent intent) {
        NorsarixApplication.this.onLoggedOut();
      }

      @Override
      protected void onIntent(Intent intent) {
        if (DEFER_ACTIVITY.equals(intent.getAction())) {
          Log.i("Deferred activty", intent.toString(), "inBackground:", isInBackground());
          // Starting an activity from the background is deferred; the intent waits in
          // pendingIntents until willEnterForeground.
          if (isInBackground()) {
            pendingIntents.add(intent);
          } else {
            startActivity(intent);
          }
        }
      }

      @Override
      protected void onEvent(String event, Bundle data) {
        // The notification is only sent while in the background, when the permission text is
        // non-empty and the main service is bound. super.onEvent is still called in every case.
        if (event.equals("need-location-permission") && isInBackground()) {
          String text = LocationPermissionsActivity.getNotificationPermissionText(this);
          if (!TextUtils.isEmpty(text) && NorsarixApplication.this.service != null
              && NorsarixApplication.this.service.isConnected()) {
            PendingIntent pendingIntent = PendingIntent.getService(this, 0,
              new Intent(this, NorsarixService.class).setAction(
                "com.obleza.norsarix.action.requestLocationPermissions"), 0);
            NorsarixApplication.this.service.get().sendNotification(
              getString(R.string.app_name), text,
              NOTIFICATION_LOCATION_PERMISSION, pendingIntent);
          }
        }
        super.onEvent(event, data);
      }
    };

    // On each connection, the service gets a plain start intent through handleCommand.
    service = new NorsarixServiceHolder(this) {
      @Override
      protected void serviceChanged() {
        if (isConnected()) {
          get().handleCommand(new Intent(getApplicationContext(), NorsarixService.class));
        }
      }
    };
    service.aquire();
  }

  public boolean shouldBeOnSplash() {
    // Short-circuit order matters: service.get() is only reached after isConnected() is true. Any
    // one failing check, such as native code not yet initialized, sends the user to the splash
    // screen.
    return !isInitialized() || service == null || !service.isConnected() || !service.get().isLoggedIn();
  }

  public void goToSplash() {
    Intent intent = new Intent(this, SplashActivity.class);
    // NEW_TASK is needed to start an activity from an application context; combined with
    // CLEAR_TASK, it leaves the splash screen as the only activity in the task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  public void onLowMemory() {
    Log.i("AUDIT(MEMORY)", "Application received low memory warning");
    super.onLowMemory();
  }

  public void onTerminate() {
    super.onTerminate();
  }

  @Override
  public void didEnterBackground() {
    super.didEnterBackground();
    Log.i("AUDIT(BACKGROUNDED)", "Application Backgrounded");
  }

  @Override
  protected void willEnterForeground() {
    super.willEnterForeground();
    Log.i("AUDIT(FOREGROUNDED)", "Application Foregrounded");
    // Deferred intents are replayed first, then the list is cleared so none starts twice.
    for (Intent intent : pendingIntents) {
      startActivity(intent);
    }
    pendingIntents.clear();

    if (service.get() != null) {
      if (service.get().locationProvider != null) {
        // Permissions may have changed while the app was away, so both providers recheck them on
        // each foreground.
        service.get().locationProvider.testPermissions();
      }
      if (service.get().getMotionProvider() != null) {
        service.get().getMotionProvider().testPermissions();
      }
    }

    if (service.get() != null) {
      service.get().onFocusRefresh();
    }
  }

  @Override
  public void willTerminate() {
    super.willTerminate();
    Log.i("AUDIT(TERMINATED)", "Application Terminated");
    // Stopping the service on termination keeps it from outliving the application.
    stopService(new Intent(this, NorsarixService.class));
  }

  /**
   * Login and logout both resync the push token with the new login state.
   */
  protected void onLoggedIn(NorsarixService service) {
    updatePushToken();
  }

  protected void onLoggedOut() {
    updatePushToken();
  }

  private void extractAssets() {
    File assets = new File(getFilesDir(), "assets");
    extractAsset(getAssets(), "certs/ca-bundle.crt", assets);
    extractAssetDir(getAssets(), "reports", assets);
  }

  /**
   * Lists only one level of path and copies each entry as a file.
   */
  private void extractAssetDir(AssetManager manager, String path, File dest) {
    try {
      for (String name : getAssets().list(path)) {
        extractAsset(getAssets(), path + "/" + name, dest);
      }
    } catch (IOException e) {
      Log.e("assets", "Failed to copy assets from dir: " + path, e);
    }
  }

  private void extractAsset(AssetManager manager, String path, File dest) {
    InputStream is = null;
    OutputStream os = null;

    // The destination mirrors the asset path, e.g. "certs/ca-bundle.crt" becomes
    // files/assets/certs/ca-bundle.crt. FileOutputStream truncates, so the copy is rewritten on
    // every launch.
    File out = new File(dest, path);
    out.getParentFile().mkdirs();

    try {
      is = manager.open(path);
      os = new FileOutputStream(out);

      // Copies in 1024-byte chunks until read returns -1 at end of stream; an IOException is
      // logged and the partial file is left behind.
      byte[] buffer = new byte[1024];
      while (true) {
        int read = is.read(buffer);
        if (read == -1) {
          break;
        }
        os.write(buffer, 0, read);
      }
    } catch (IOException e) {
      Log.e("assets", "Failed to copy asset file: " + path, e);
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
        }
      }
      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
        }
      }
    }
  }

  protected void setRegionFormats() {
    // 'Z' is a quoted literal here, so parsing uses the device's default time zone, not UTC.
    final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    try {
      final Date testDate = df.parse(getRegionFormatTestDate());
      // Native code gets the test date rendered in the user's own time and date formats.
      RegionFormatDecodeTime(android.text.format.DateFormat.getTimeFormat(this).format(testDate));
      RegionFormatDecodeDate(android.text.format.DateFormat.getDateFormat(this).format(testDate));
    } catch (ParseException e) {
      Log.e("Unable to parse testDate", e);
    }
    // The time zone ID is sent even when parsing failed.
    RegionFormatDecodeTimezone(TimeZone.getDefault().getID());
  }

  protected void installExceptionHandler() {
    final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
      @Override
      public void uncaughtException(Thread t, Throwable e) {
        Log.w("Uncaught exception: ", e);
        possiblyScheduleRestart();
        // After the previous handler runs, System.exit(1) ends the process even if that handler
        // returns.
        if (defaultHandler != null) {
          defaultHandler.uncaughtException(t, e);
        }
        Log.w("Terminate application");
        System.exit(1);
      }
    });
  }

  protected void possiblyScheduleRestart() {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    long cur = System.currentTimeMillis();
    long delta = cur - prefs.getLong(LAST_CRASH_KEY, 0);
    // Restarts are skipped if the last crash was under 30 s ago. On a first crash the stored value
    // is 0, so delta equals cur and a restart is queued. A crash at 20000 after one at 1000 gives
    // a delta of 19000, so no restart is queued.
    if (delta != cur && delta < MIN_RESTART_TIME) {
      Log.i("Last restart failed, not triggering another");
    } else {
      Log.i("Requesting restart");
      NorsarixService.enqueueWork(getApplicationContext(),
          new Intent("com.obleza.norsarix.action.restart"), 5000);
    }
    // commit writes synchronously, so the timestamp is saved before the handler calls System.exit.
    prefs.edit().putLong(LAST_CRASH_KEY, cur).commit();
  }

  public void updatePushToken() {
    if (!service.isConnected()) {
      return;
    }
    if (service.get().isLoggedIn()) {
      // The token is fetched asynchronously and registered only on success; when logged out, an
      // empty token is registered instead.
      FirebaseInstanceId.getInstance().getInstanceId()
        .addOnSuccessListener(r -> {
          NorsarixService.registerPushToken("fcm_token", r.getToken());
        });
    } else {
      NorsarixService.registerPushToken("fcm_token", "");
    }
  }

  private native void initPlatform(final String workingDir);
  public native boolean isInitialized();
  private static native String getRegionFormatTestDate();
  private static native void RegionFormatDecodeTimezone(String tz);
  private static native void RegionFormatDecodeDate(String date);
  private static native void RegionFormatDecodeTime(String time);
  protected native String getClientId();
}
