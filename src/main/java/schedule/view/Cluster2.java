/*
 * Pairs a set of slots with a set of items. Both are LinkedHashSets, so toString lists them in
 * insertion order.
 */
package schedule.view;

import java.util.LinkedHashSet;

public final class Cluster2 {
    public final LinkedHashSet items;
    public final LinkedHashSet slots;

    public Cluster2(LinkedHashSet slots, LinkedHashSet items) {
        this.slots = slots;
        this.items = items;
    }

    @Override
    public final String toString() {
        return "Cluster(slots=" + this.slots + ", items=" + this.items + ")";
    }
}
