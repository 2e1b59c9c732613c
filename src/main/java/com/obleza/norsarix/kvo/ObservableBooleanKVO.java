/*
 * An observable boolean that can drive a Binding. Each added binding gets the current value
 * immediately, then again after every property change notice.
 */
package com.obleza.norsarix.kvo;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

public class ObservableBooleanKVO extends ObservableBoolean {
    public ObservableBooleanKVO(boolean value) {
        super(value);
    }

    public void addBinding(Binding<Boolean> binding) {
        binding.changed(get());
        addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.changed(get());
            }
        });
    }
}
