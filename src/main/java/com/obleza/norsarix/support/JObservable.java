package com.obleza.norsarix.support;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.obleza.norsarix.BR;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Data-binding Observable backed by a registry that the implementor supplies.
 */
public interface JObservable extends Observable {

    // Map property names to property ids
    class IdRegistry {
        /**
         * Looks up binding ids by BR field name through reflection and caches misses too. Unknown
         * names map to BR._all, the data-binding id meaning all properties.
         */
        private static Map<String, Integer> nameToId = new HashMap<>();
        public static int getPropertyId(String propertyName) {
            Integer id = nameToId.get(propertyName);
            if (id == null) {
                try {
                    Field field = BR.class.getDeclaredField(propertyName);
                    id = Integer.valueOf(field.getInt(null));
                } catch (NoSuchFieldException|IllegalAccessException x) {
                    id = Integer.valueOf(BR._all);
                }
                nameToId.put(propertyName, id);
            }
            return id.intValue();
        }
    }

    // To be implemented by classes inheriting from this
    PropertyChangeRegistry getRegistry();

    // Default implementation of Observable
    default void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        getRegistry().add(callback);
    }

    default void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        getRegistry().remove(callback);
    }

    default void notifyChanged(int property_id) {
        getRegistry().notifyChange(this, property_id);
    }

    default void notifyChanged(String property_name) {
        int id = IdRegistry.getPropertyId(property_name);
        notifyChanged(id);
    }
}
