/*
 * Keeps a NavigationRegistry and a VolatileStore inside a ViewModel so that both outlive
 * configuration changes of the screen that owns it. It adds no behavior, and both arguments are
 * checked for null.
 */
package com.obleza.android.shared.navigation;

import androidx.lifecycle.ViewModel;

import routing.NavigationRegistry;
import routing.VolatileStore;

import internal.KotlinIntrinsics;

public final class NavigationAccessHelperViewModel extends ViewModel {
    public final NavigationRegistry registry;
    public final VolatileStore volatileStore;

    public NavigationAccessHelperViewModel(NavigationRegistry registry, VolatileStore volatileStore) {
        KotlinIntrinsics.checkNotNullParameter(registry, "registry");
        KotlinIntrinsics.checkNotNullParameter(volatileStore, "volatileStore");

        this.registry = registry;
        this.volatileStore = volatileStore;
    }
}
