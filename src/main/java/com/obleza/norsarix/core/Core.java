/*
 * Static entry point that forwards initialization, start, shutdown and state queries to
 * AndroidCore, returns the SystemService singleton, and exposes geofencing events through a shared
 * broadcaster instance.
 */
package com.obleza.norsarix.core;

import com.obleza.norsarix.core.android.AndroidCore;
import com.obleza.norsarix.core.android.location.GeofencingEvents;
import com.obleza.norsarix.core.android.location.GeofencingEventsBroadcaster;

public final class Core {

  public static void Initialize(final Completion<Config> completion) {
    AndroidCore.initialize(completion);
  }

  public static SystemService Instance() {
    return SystemService.instance();
  }

  public static boolean IsInitialized() {
    return AndroidCore.isInitialized();
  }

  public static boolean IsStarted() {
    return AndroidCore.isStarted();
  }

  public static void Shutdown() {
    AndroidCore.shutdown();
  }

  public static void Start() {
    AndroidCore.start();
  }

  /**
   * Every call returns the same broadcaster object, so all callers observe one shared event
   * source.
   */
  public static GeofencingEvents getLocationEvents() {
    return GeofencingEventsBroadcaster.INSTANCE;
  }

}
