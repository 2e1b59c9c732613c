/*
 * Base for bindings that combine several properties into one boolean with AND or OR. bind wraps
 * each property as a boolean view: non-empty strings and true Booleans count as true, anything
 * else as false, optionally negated. It then subscribes so that later changes reach the subclass's
 * changed. getValue recomputes the combination over every wrapped property on demand.
 */
package com.obleza.norsarix.kvo;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiBinding<T> implements Binding<Boolean> {
    enum Operator {
        LogicalAND,
        LoginalOR
    }
    /**
     * Boolean wrappers in bind order. getValue consults them all.
     */
    private final List<BindingManager.Property<Boolean>> properties = new ArrayList<>();
    private final Operator op;

    MultiBinding(Operator op) {
        this.op = op;
    }

    protected Boolean getValue() {
        // With no properties bound, AND yields true and OR yields false.
        switch (op) {
            case LogicalAND: {
                for (BindingManager.Property<Boolean> property : properties) {
                    if (!property.getValue()) {
                        return false;
                    }
                }
                return true;
            }
            case LoginalOR:{
                for (BindingManager.Property<Boolean> property : properties) {
                    if (property.getValue()) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Writes back only when exactly one property is bound, since a combined value cannot be split
     * across several.
     */
    protected void setValue(Boolean value) {
        if(properties.size() == 1) {
            properties.get(0).setValue(value);
        }
    }

    @Override
    public Binding<Boolean> bind(BindingManager.Property<Boolean> property) {
        // Binds without negation. The cast relies on T being the subclass itself.
        return (Binding<Boolean>) bind(property, false);
    }

    public <V> T bind(BindingManager.Property<V> prop, boolean negate) {
        final BindingManager.Property<Boolean> boolProperty = new BindingManager.Property<Boolean>() {
            @Override
            public Boolean getValue() {
                return convert(prop.getValue());
            }

            @Override
            public void setValue(Boolean value) {
                // Writes to read-only sources are skipped. The Boolean is cast to V unchecked.
                if(!prop.isReadonly()) {
                    prop.setValue((V) value);
                }
            }

            // Null falls to the last branch and counts as false. For example, "" gives false and
            // "a" gives true, and negate flips either.
            protected boolean convert(Object rawValue) {
                boolean value;
                if (rawValue instanceof String) {
                    value = !"".equals(rawValue);
                } else if (rawValue instanceof Boolean) {
                    value = (Boolean) rawValue;
                } else {
                    value = false;
                }
                if (negate) {
                    return !value;
                }
                return value;
            }

            @Override
            public boolean isReadonly() {
                return prop.isReadonly();
            }

            @Override
            public void notify(Binding<Boolean> binding) {
                // Registers an adapter on the source that converts each raw change and hands it to
                // this binding's changed.
                prop.notify(new Binding<V>() {
                    @Override
                    public void changed(V value) {
                        MultiBinding.this.changed(convert(value));
                    }

                    @Override
                    public Binding<V> bind(BindingManager.Property<V> property) {
                        throw new IllegalStateException("This should not have been called");
                    }
                });
            }
        };
        properties.add(boolProperty);
        // Subscribes first so no change is missed, then pushes the current converted value so the
        // target starts in sync.
        boolProperty.notify(this);
        changed(boolProperty.getValue());
        // Returns the subclass instance so bind calls can be chained.
        return (T)this;
    }
}
