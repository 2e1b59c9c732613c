/*
 * Lifecycle observer that mirrors whether its owner is started into a MutableStateFlow of Boolean.
 * The flow is true from onStart until onStop, and false before the first start and after each
 * stop. The other callbacks only run the interface defaults.
 */
package com.obleza.android.shared.utils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.StateFlowFactory;

import internal.KotlinIntrinsics;

public final class LifecycleStateObserver implements DefaultLifecycleObserver {
    /**
     * Starts false, so collectors see not-started until the owner reaches onStart.
     */
    public final MutableStateFlow startedState = StateFlowFactory.create(Boolean.FALSE);

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
        KotlinIntrinsics.checkNotNullParameter(owner, "owner");
        // The owner is checked for null and the default method runs before the flow is updated;
        // onStop follows the same order.
        DefaultLifecycleObserver.super.onStart(owner);
        startedState.setValue(Boolean.TRUE);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner owner) {
        KotlinIntrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStop(owner);
        startedState.setValue(Boolean.FALSE);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }
}
