/*
 * Map effect that creates a ClusterManager once and then reloads it with the current items on
 * every run. On the first run, while the holder is empty, it builds the manager on the received
 * map with the given view-based algorithm, a MapClusterRenderer made from the context, map,
 * manager and the long value, and animation turned off, then stores it in the holder. invoke
 * builds a new copy per call, attaches the map argument and runs it at once.
 */
package app.map.ui;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm;

import n1.f1_2;

/// Creates the cluster manager once and refreshes its items.
public final class ClusterInitializer extends wn.j_2 implements fo.n_2 {
    public final androidx.fragment.app.o0_2 fragmentManager;
    public final f1_2 clusterManagerHolder;
    public final NonHierarchicalViewBasedAlgorithm algorithm;
    public final Context context;
    public final long timestamp;
    public final ar.b_2 items;
    public GoogleMap map;

    public ClusterInitializer(
        androidx.fragment.app.o0_2 fragmentManager,
        f1_2 clusterManagerHolder,
        NonHierarchicalViewBasedAlgorithm algorithm,
        Context context,
        long timestamp,
        ar.b_2 items,
        un.c_2 continuation
    ) {
        super(3, continuation);
        this.fragmentManager = fragmentManager;
        this.clusterManagerHolder = clusterManagerHolder;
        this.algorithm = algorithm;
        this.context = context;
        this.timestamp = timestamp;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope, Object map, Object continuation) {
        ClusterInitializer initializer = new ClusterInitializer(
            this.fragmentManager,
            this.clusterManagerHolder,
            this.algorithm,
            this.context,
            this.timestamp,
            this.items,
            (un.c_2) continuation
        );
        // invokeSuspend reads the map from this field, so only copies made by invoke have a map to
        // work on.
        initializer.map = (GoogleMap) map;
        qn.n0_2 unitValue = qn.n0_2.a;
        initializer.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GoogleMap map = this.map;
        vn.a_2 coroutineSingletons = vn.a_2.COROUTINE_SUSPENDED;
        qn.t_2.R(result);

        // Later runs reuse the stored manager, so the algorithm, context and long value only take
        // effect on the run that creates it.
        if (this.clusterManagerHolder.getValue() == null) {
            ClusterManager clusterManager = new ClusterManager<>(this.fragmentManager, map);
            clusterManager.setAlgorithm(this.algorithm);
            clusterManager.setRenderer(new MapClusterRenderer(this.context, map, clusterManager, this.timestamp));
            clusterManager.setAnimation(false);
            this.clusterManagerHolder.setValue(clusterManager);
        }

        ClusterManager clusterManager = (ClusterManager) this.clusterManagerHolder.getValue();
        if (clusterManager != null) {
            // Clearing before adding replaces the whole set rather than appending to it, so an
            // entry missing from items is removed from the map; cluster() then recomputes the
            // groups for the new set.
            clusterManager.clearItems();
            clusterManager.addItems(this.items);
            clusterManager.cluster();
        }
        return qn.n0_2.a;
    }
}
