/*
 * Map effect body that installs a marker-click listener on the GoogleMap it receives. invoke
 * builds a new binder for each call, stores the map argument on it and runs its body at once;
 * invokeSuspend hands the click callback and the cluster-manager holder to an
 * androidx.transition.m instance and sets that as the map's OnMarkerClickListener, replacing any
 * listener set before.
 */
package app.map.ui;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.functions.Function1;

import n1.f1_2;

/// Binds the marker click handler to the live map.
public final class MarkerClickBinder extends wn.j_2 implements fo.n_2 {
    public final Function1 onMarkerClick;
    public final f1_2 clusterManagerHolder;
    public GoogleMap map;

    public MarkerClickBinder(
        Function1 onMarkerClick,
        f1_2 clusterManagerHolder,
        un.c_2 continuation
    ) {
        super(3, continuation);
        this.onMarkerClick = onMarkerClick;
        this.clusterManagerHolder = clusterManagerHolder;
    }

    @Override
    public final Object invoke(Object scope, Object map, Object continuation) {
        MarkerClickBinder binder = new MarkerClickBinder(
            this.onMarkerClick,
            this.clusterManagerHolder,
            (un.c_2) continuation
        );
        binder.map = (GoogleMap) map;
        qn.n0_2 unitValue = qn.n0_2.a;
        binder.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The map comes from the field set by invoke; calling invokeSuspend on an instance that
        // invoke did not prepare would throw NullPointerException on the null map.
        GoogleMap googleMap = this.map;
        vn.a_2 coroutineSingletons = vn.a_2.COROUTINE_SUSPENDED;
        qn.t_2.R(result);
        final Function1 onMarkerClick = this.onMarkerClick;
        final f1_2 clusterHolder = this.clusterManagerHolder;
        googleMap.setOnMarkerClickListener(
            new androidx.transition.m(onMarkerClick, clusterHolder)
        );
        return qn.n0_2.a;
    }
}
