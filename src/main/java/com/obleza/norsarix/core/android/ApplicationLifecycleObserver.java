/*
 * Translates process-wide lifecycle callbacks into ApplicationState values pushed through
 * CoreBridge. Created or stopped maps to BACKGROUND, started or paused maps to INACTIVE, and
 * resumed maps to ACTIVE. Destroy shuts the core down instead of setting a state.
 */
package com.obleza.norsarix.core.android;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Maps process lifecycle events to the core's application state.
 */
class ApplicationLifecycleObserver implements DefaultLifecycleObserver {

  public ApplicationLifecycleObserver() {}

  /**
   * Attaches a fresh observer to the process-level lifecycle, so the callbacks reflect the whole
   * app rather than any single activity.
   */
  public static void register(final Context context) {

    ProcessLifecycleOwner.get()
                         .getLifecycle()
                         .addObserver(new ApplicationLifecycleObserver());
  }

  @Override
  public void onCreate(final LifecycleOwner owner) {
    CoreBridge.setApplicationState(ApplicationState.BACKGROUND);
  }

  @Override
  public void onDestroy(final LifecycleOwner owner) {
    // The end of the process lifecycle stops the core rather than recording another state.
    AndroidCore.shutdown();
  }

  @Override
  public void onPause(final LifecycleOwner owner) {
    CoreBridge.setApplicationState(ApplicationState.INACTIVE);
  }

  @Override
  public void onResume(final LifecycleOwner owner) {
    CoreBridge.setApplicationState(ApplicationState.ACTIVE);
  }

  @Override
  public void onStart(final LifecycleOwner owner) {
    CoreBridge.setApplicationState(ApplicationState.INACTIVE);
  }

  @Override
  public void onStop(final LifecycleOwner owner) {
    CoreBridge.setApplicationState(ApplicationState.BACKGROUND);
  }
}
