/*
 * Owns a ResultProducer built from the screen's saved state and the navigation registry, keeping
 * it for the ViewModel's lifetime and updating its store once on clearing.
 */
package com.obleza.android.shared.navigation;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import routing.NavigationRegistry;
import routing.ResultProducer;

import internal.KotlinIntrinsics;

public final class NavigationResultProducerViewModel extends ViewModel {
    public final ResultProducer resultProducer;

    public NavigationResultProducerViewModel(SavedStateHandle savedStateHandle, NavigationRegistry registry) {
        KotlinIntrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        KotlinIntrinsics.checkNotNullParameter(registry, "registry");

        this.resultProducer = new ResultProducer(savedStateHandle, registry);
    }

    @Override
    public final void onCleared() {
        // On clearing, marks the producer's key in its store with true; a producer without a key
        // leaves the store untouched.
        ResultProducer producer = this.resultProducer;
        String str = producer.key;
        if (str != null) {
            producer.store.update(str, true);
        }
    }
}
