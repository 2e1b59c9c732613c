/*
 * Base for one-property bindings. bind stores the property, subscribes, and pushes its current
 * value. Subclasses read and write through getValue and setValue, which need bind to have run
 * first.
 */
package com.obleza.norsarix.kvo;

public abstract class SimpleBinding<V> implements Binding<V> {
    private BindingManager.Property<V> property;

    protected V getValue() {
        return property.getValue();
    }

    protected void setValue(V value) {
        // Writes to read-only properties are dropped.
        if(!property.isReadonly()) {
            property.setValue(value);
        }
    }

    @Override
    public Binding<V> bind(BindingManager.Property<V> property) {
        this.property = property;
        property.notify(this);
        changed(property.getValue());
        return this;
    }
}
