package com.obleza.norsarix.core.android;

import android.content.Context;

import androidx.constraintlayout.widget.Support;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Maps process lifecycle events to the core's application state.
 */
class ApplicationLifecycleObserver implements DefaultLifecycleObserver {

  public ApplicationLifecycleObserver() {}

  /**
   * The context is not used. The observer attaches to the process-wide lifecycle, so each call
   * adds another observer.
   */
  public static void register(final Context context) {

    ProcessLifecycleOwner.get()
                         .getLifecycle()
                         .addObserver(new ApplicationLifecycleObserver());
  }

  @Override
  public void onCreate(final LifecycleOwner owner) {
    // The process counts as in the background until onStart reports it visible.
    ApplicationStateTracker.setState(ApplicationState.BACKGROUND);
  }

  @Override
  public void onDestroy(final LifecycleOwner owner) {
    Support.release(owner);
  }

  @Override
  public void onPause(final LifecycleOwner owner) {
    ApplicationStateTracker.setState(ApplicationState.INACTIVE);
  }

  @Override
  public void onResume(final LifecycleOwner owner) {
    ApplicationStateTracker.setState(ApplicationState.ACTIVE);
  }

  @Override
  public void onStart(final LifecycleOwner owner) {
    // Started but not yet resumed counts as inactive. onPause returns to this same state before
    // onStop moves to background.
    ApplicationStateTracker.setState(ApplicationState.INACTIVE);
  }

  @Override
  public void onStop(final LifecycleOwner owner) {
    ApplicationStateTracker.setState(ApplicationState.BACKGROUND);
  }
}
