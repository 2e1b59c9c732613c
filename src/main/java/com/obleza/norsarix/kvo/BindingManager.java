/*
 * Maps field names of a target object to shared Binder properties. Each Binder reads and writes
 * its field reflectively and fans change notices out to its registered bindings. observe or
 * property creates the Binder for a key on first use. The owner then calls changed(key, value) to
 * push a new value to every binding for that key. reset drops every Binder, so earlier bindings
 * get no further notices.
 */
package com.obleza.norsarix.kvo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindingManager {
    public interface Property<V> {
        V getValue();
        void setValue(V value);
        boolean isReadonly();
        void notify(Binding<V> binding);
    }
    /**
     * There is one Binder per key. It collects bindings through notify and relays each change to
     * them in the order they were added.
     */
    private class Binder<V> implements Property<V> {
        final List<Binding<V>> bindings = new ArrayList<>();
        final android.util.Property<Object,Object> attr;

        public Binder(android.util.Property<Object,Object> attr) {
            this.attr = attr;
        }

        @Override
        public V getValue() {
            return (V)attr.get(target);
        }

        @Override
        public void setValue(V value) {
            attr.set(target, value);
        }

        @Override
        public boolean isReadonly() {
            return attr.isReadOnly();
        }

        @Override
        public void notify(Binding<V> binding) {
            bindings.add(binding);
        }

        public void changed(V value) {
            for(Binding<V> binding: bindings) {
                binding.changed(value);
            }
        }
    }
    private Object target;
    private Map<String,Binder<?>> bindings = new HashMap<>();
    public BindingManager(Object target) {
        this.target = target;
    }

    public void reset() {
        bindings.clear();
    }
    /**
     * The call is ignored for keys that were never observed. The value is passed on as given, not
     * re-read from the target.
     */
    public <V> void changed(String key, V value) {
        Binder<V> binder = (Binder<V>)bindings.get(key);
        if(binder != null) {
            binder.changed(value);
        }
    }
    public <V> void observe(String key, Binding<V> binding) {
        Binder<V> binder = (Binder<V>)bindings.get(key);
        if(binder == null) {
            // findAttr throws when no such field exists, so an unknown key fails here before
            // anything is stored.
            binder = new Binder<>(findAttr(key));
            bindings.put(key, binder);
        }
        binding.bind(binder);
    }

    public Property property(String key) {
        Binder<?> binder = bindings.get(key);
        if(binder == null) {
            binder = new Binder<>(findAttr(key));
            bindings.put(key, binder);
        }
        return binder;
    }

    /**
     * Walks from the target's class up through its superclasses, looking for a declared field of
     * that name at any visibility, then builds an android.util.Property for it on the declaring
     * class. If no class in the chain has the field, the last NoSuchFieldException is wrapped in a
     * RuntimeException.
     */
    private android.util.Property findAttr(String name) {
        Class clazz = target.getClass();
        NoSuchFieldException ex = null;
        while(clazz != null) {
            try {
                Field field = clazz.getDeclaredField(name);
                return android.util.Property.of(clazz, (Class)field.getType(), name);
            } catch (NoSuchFieldException e) {
                ex = e;
                clazz = clazz.getSuperclass();
            }
        }
        throw new RuntimeException(ex);
    }
}
