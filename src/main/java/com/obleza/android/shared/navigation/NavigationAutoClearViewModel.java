/*
 * Ties an entry of the shared VolatileStore to a ViewModel's lifetime: when the ViewModel is
 * cleared, the key found in its saved state is removed from the store.
 */
package com.obleza.android.shared.navigation;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import routing.VolatileStore;

import internal.KotlinIntrinsics;

public final class NavigationAutoClearViewModel extends ViewModel {
    public final SavedStateHandle savedStateHandle;
    public final VolatileStore volatileStore;

    public NavigationAutoClearViewModel(SavedStateHandle savedStateHandle, VolatileStore volatileStore) {
        KotlinIntrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        KotlinIntrinsics.checkNotNullParameter(volatileStore, "volatileStore");

        this.savedStateHandle = savedStateHandle;
        this.volatileStore = volatileStore;
    }

    @Override
    public final void onCleared() {
        // SavedStateKeys reads the key from the saved state; when none was stored, there is
        // nothing to remove and the store is left alone.
        String key = SavedStateKeys.Companion.getKey(savedStateHandle);
        if (key != null) {
            volatileStore.remove(key);
        }
    }
}
