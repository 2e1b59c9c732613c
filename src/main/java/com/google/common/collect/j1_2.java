/*
 * Static helpers that call get, removeAll and replaceValues on a ListMultimap. Each returns the
 * multimap's own result, typed only as Collection.
 */
package com.google.common.collect;

import java.util.Collection;

public abstract class j1_2 {

    public static Collection get(ListMultimap multimap, Object key) {
        return multimap.get(key);
    }

    public static Collection removeAll(ListMultimap multimap, Object key) {
        return multimap.removeAll(key);
    }

    public static Collection replaceValues(ListMultimap multimap, Object key, Iterable values) {
        return multimap.replaceValues(key, values);
    }

}
