/*
 * A binding receives value changes through changed and attaches to a property through bind.
 */
package com.obleza.norsarix.kvo;

public interface Binding<V> {
    void changed(V value);
    Binding<V> bind(BindingManager.Property<V> property);
}
