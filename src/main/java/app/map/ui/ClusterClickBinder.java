/*
 * Effect body that makes a ClusterZoomListener, built from the interaction, the map state and the
 * camera state, the cluster-click listener of the manager in clusterManagerHolder. create copies
 * the captured values into a new binder (the scope is not kept), invoke runs that copy at once,
 * and invokeSuspend does the work without suspending.
 */
package app.map.ui;

import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.compose.CameraPositionState;

import n1.f1_2;

/// Binds the cluster click handler to the cluster manager.
public final class ClusterClickBinder extends wn.j_2 implements fo.m {
    public final f1_2 clusterManagerHolder;
    public final x3.c_2 interaction;
    public final gr.a0_2 mapState;
    public final CameraPositionState cameraState;

    public ClusterClickBinder(
        f1_2 clusterManagerHolder,
        x3.c_2 interaction,
        gr.a0_2 mapState,
        CameraPositionState cameraState,
        un.c_2 continuation
    ) {
        super(2, continuation);
        this.clusterManagerHolder = clusterManagerHolder;
        this.interaction = interaction;
        this.mapState = mapState;
        this.cameraState = cameraState;
    }

    @Override
    public final un.c_2 create(Object scope, un.c_2 continuation) {
        return new ClusterClickBinder(
            this.clusterManagerHolder,
            this.interaction,
            this.mapState,
            this.cameraState,
            continuation
        );
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClusterClickBinder binder = (ClusterClickBinder) create((gr.a0_2) scope, (un.c_2) continuation);
        qn.n0_2 unitValue = qn.n0_2.a;
        binder.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vn.a_2 coroutineSingletons = vn.a_2.COROUTINE_SUSPENDED;
        qn.t_2.R(result);
        // The holder is read when the body runs, not when the binder is built, so a manager stored
        // by ClusterInitializer after construction is still found.
        ClusterManager clusterManager = (ClusterManager) this.clusterManagerHolder.getValue();
        // Before any manager has been stored the holder yields null, and this run attaches no
        // listener.
        if (clusterManager != null) {
            clusterManager.setOnClusterClickListener(
                new ClusterZoomListener(this.interaction, this.mapState, this.cameraState)
            );
        }
        return qn.n0_2.a;
    }
}
