package schedule.view;

import java.util.LinkedHashSet;

public final class Cluster2 {
    public final LinkedHashSet items;
    public final LinkedHashSet slots;

    /**
     * The first argument becomes slots and the second becomes items, the reverse of the field
     * declaration order.
     */
    public Cluster2(LinkedHashSet linkedHashSet, LinkedHashSet linkedHashSet2) {
        this.slots = linkedHashSet;
        this.items = linkedHashSet2;
    }

    @Override
    public final String toString() {
        return "Cluster(slots=" + this.slots + ", items=" + this.items + ")";
    }
}
