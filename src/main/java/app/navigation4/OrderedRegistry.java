/*
 * Wraps a LinkedHashMap, so its entries iterate in insertion order.
 */
package app.navigation4;

import java.util.LinkedHashMap;

public final class OrderedRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();

    public OrderedRegistry() {
    }
}
