/*
 * Composable body for the map's inner content. With clustering off it draws a MemberMarker for
 * each loaded member that is selected or has keyState set; with clustering on it draws none
 * itself. It then registers effects that build and refill the cluster manager, attach the marker
 * and cluster click listeners, and react to the identified selection and to camera changes, and
 * finally draws the route of a selected Member2 (only with clustering on) or the circle of a
 * selected Site2. All effects share clusterManagerHolder, so the manager stored by
 * ClusterInitializer is the one the later binders read.
 */
package app.map.ui;

import android.content.Context;

import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.MapEffectKt;

import kotlin.jvm.functions.Function1;

import n1.e3_2;
import n1.f1_2;
import n1.i2_2;

import app.coroutines.SuspendTask;
import app.lambdas.SwitchFunction0;
import app.map.sheet.MapMarkers;
import app.schedule.LocationDetails2;
import app.screens.StateMachineBlock;
import app.theme.ColorPalette;
import app.theme.ThemeKt;

/// Map content: member markers, cluster manager setup and the selected member or site overlay.
public final class MapContent implements fo.m {
    public final Function1 onSelect;
    public final boolean clustering;
    public final ar.b_2 items;
    public final ar.b_2 selection;
    public final androidx.fragment.app.o0_2 fragmentManager;
    public final NonHierarchicalViewBasedAlgorithm algorithm;
    public final Context context;
    public final x3.c_2 interaction;
    public final gr.a0_2 mapState;
    public final CameraPositionState cameraState;
    public final Identified identified;
    public final Long selectedId;
    public final f1_2 clusterManagerHolder;

    public MapContent(
        Function1 onSelect,
        boolean clustering,
        ar.b_2 items,
        ar.b_2 selection,
        androidx.fragment.app.o0_2 fragmentManager,
        NonHierarchicalViewBasedAlgorithm algorithm,
        Context context,
        x3.c_2 interaction,
        gr.a0_2 mapState,
        CameraPositionState cameraState,
        Identified identified,
        Long selectedId,
        f1_2 clusterManagerHolder
    ) {
        this.onSelect = onSelect;
        this.clustering = clustering;
        this.items = items;
        this.selection = selection;
        this.fragmentManager = fragmentManager;
        this.algorithm = algorithm;
        this.context = context;
        this.interaction = interaction;
        this.mapState = mapState;
        this.cameraState = cameraState;
        this.identified = identified;
        this.selectedId = selectedId;
        this.clusterManagerHolder = clusterManagerHolder;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        n1.u_2 composer = (n1.u_2) value;
        int flags = (Integer) value2;
        i2_2 compositionKey = n1.o_2.d;
        // skippable is false only when the low two bits of flags are exactly 2, e.g. flags 6 gives
        // false and 7 gives true; it goes with bit 0 to composer.P, whose answer chooses between
        // running the body and calling composer.S.
        boolean skippable = (flags & 3) != 2;

        if (composer.P(flags & 1, skippable)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.feature.map.view.MapContent.<anonymous> (MapView.kt:751)");
            }
            // Markers are given the value read from currentOnSelect, not onSelect itself.
            e3_2 currentOnSelect = n1.b0_2.E(this.onSelect, composer);
            boolean itemsClustered = this.clustering;
            if (!itemsClustered) {
                // Each branch opens its own composer.Z group and the composer.r(false) after the
                // if closes it, so the group count matches whichever branch runs.
                composer.Z(387125408);
                for (MemberData member : (Iterable<MemberData>) this.items) {
                    // Each member's group is opened with its location as the key and is closed by
                    // the last composer.r(false) of the iteration.
                    composer.W(-357090616, member.member.location);
                    long locationId = member.member.location;
                    Long currentlySelectedId = this.selectedId;
                    boolean selected = true;
                    // selected is true only when selectedId is non-null and equals this member's
                    // location, e.g. selectedId 42 with location 42 gives true, while a null
                    // selectedId leaves every member unselected.
                    selected = currentlySelectedId != null && currentlySelectedId.longValue() == locationId ? selected : false;
                    Object value3 = composer.M();
                    // When the slot read by composer.M equals compositionKey nothing is stored
                    // there yet, so a new SwitchFunction0 over this member is built and saved with
                    // k0; otherwise the stored one is reused.
                    if (value3 == compositionKey) {
                        value3 = new SwitchFunction0(member, 22);
                        composer.k0(value3);
                    }
                    fo.a_2 routeLocation = (fo.a_2) value3;
                    LocationDetails2 routeState = member.getLoadState();
                    // A member whose getLoadState is null gets no marker; a loaded one is drawn
                    // only if it is selected or its keyState holds true, and an empty group keeps
                    // the nesting balanced otherwise.
                    if (routeState != null) {
                        composer.Z(1815281553);
                        if (selected || ((Boolean) member.keyState.getValue()).booleanValue()) {
                            composer.Z(-354189330);
                            // The marker is drawn from routeState.data.member, not from
                            // member.member.
                            MapMarkers.MemberMarker(
                                routeState.data.member,
                                routeLocation,
                                selected,
                                (Function1) currentOnSelect.getValue(),
                                composer,
                                48
                            );
                        } else {
                            composer.Z(-384260384);
                        }
                        composer.r(false);
                    } else {
                        composer.Z(1815281552);
                    }
                    composer.r(false);
                    composer.r(false);
                }
            } else {
                composer.Z(357381993);
            }
            composer.r(false);
            if (n1.v_2.f()) {
                n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)");
            }
            ColorPalette colors = (ColorPalette) composer.k(ThemeKt.LocalPalette);
            if (n1.v_2.f()) {
                n1.v_2.h();
            }
            // The palette's primary colour is what ClusterInitializer receives as its long value,
            // so a palette change also rebuilds the initializer.
            long clusterColor = colors.primary;
            androidx.fragment.app.o0_2 currentFragmentManager = this.fragmentManager;
            boolean fragmentManagerChanged = composer.i(currentFragmentManager);
            NonHierarchicalViewBasedAlgorithm currentAlgorithm = this.algorithm;
            boolean algorithmChanged = fragmentManagerChanged | composer.i(currentAlgorithm);
            Context currentContext = this.context;
            boolean contextChanged = algorithmChanged | composer.i(currentContext);
            boolean colorChanged = composer.f(clusterColor);
            ar.b_2 currentSelection = this.selection;
            // Non-short-circuit | makes every composer.i and composer.f check run on each pass; if
            // any reports a change, or the slot is still empty, a new ClusterInitializer is built
            // and stored.
            boolean initKeyChanged = contextChanged | colorChanged | composer.i(currentSelection);
            Object clusterInitializer = composer.M();
            if (initKeyChanged || clusterInitializer == compositionKey) {
                clusterInitializer = new ClusterInitializer(
                    currentFragmentManager,
                    this.clusterManagerHolder,
                    currentAlgorithm,
                    currentContext,
                    clusterColor,
                    currentSelection,
                    null
                );
                composer.k0(clusterInitializer);
            }
            int mapEffectFlags = 0;
            // The effect is keyed on currentSelection, and the initializer refills the manager
            // with that list, not with items.
            MapEffectKt.MapEffect(currentSelection, (fo.n_2) clusterInitializer, composer, mapEffectFlags);
            f1_2 clusterHolder = this.clusterManagerHolder;
            // Both reads return the manager stored by an earlier ClusterInitializer run; before
            // that run both are null and clusterRenderer is null too.
            ClusterManager clusterManager = (ClusterManager) clusterHolder.getValue();
            ClusterManager existingClusterManager = (ClusterManager) clusterHolder.getValue();
            ClusterRenderer clusterRenderer = existingClusterManager != null ? existingClusterManager.getRenderer() : null;

            boolean selectionChanged = composer.g(this.onSelect);
            Object markerClickBinder = composer.M();
            if (selectionChanged || markerClickBinder == compositionKey) {
                markerClickBinder = new MarkerClickBinder(this.onSelect, clusterHolder, null);
                composer.k0(markerClickBinder);
            }
            // Keying this effect on the manager and its renderer lets the marker-click binder run
            // again once the initializer has stored a manager.
            MapEffectKt.MapEffect(clusterManager, clusterRenderer, (fo.n_2) markerClickBinder, composer, mapEffectFlags);
            ClusterManager clickManager = (ClusterManager) clusterHolder.getValue();
            x3.c_2 currentInteraction = this.interaction;
            boolean interactionChanged = composer.g(currentInteraction);
            boolean mapStateChanged = interactionChanged | composer.i(this.mapState);
            CameraPositionState currentCameraState = this.cameraState;
            boolean clusterKeyChanged = mapStateChanged | composer.i(currentCameraState);
            Object clusterClickBinder = composer.M();
            // A new ClusterClickBinder is built only when interaction, mapState or cameraState
            // changes, or the slot is empty; it reads the holder itself when it runs.
            if (clusterKeyChanged || clusterClickBinder == compositionKey) {
                clusterClickBinder = new ClusterClickBinder(
                    clusterHolder,
                    currentInteraction,
                    this.mapState,
                    currentCameraState,
                    null
                );
                composer.k0(clusterClickBinder);
            }
            n1.b0_2.g((fo.m) clusterClickBinder, clickManager, composer);

            ClusterManager selectionManager = (ClusterManager) clusterHolder.getValue();
            Identified currentIdentified = this.identified;
            boolean selectionChangedForItems = composer.i(currentIdentified);
            Object selectionDelta = composer.M();
            if (selectionChangedForItems || selectionDelta == compositionKey) {
                // The selection block is rebuilt only when identified changes and is given the
                // same holder as the other effects.
                selectionDelta = new StateMachineBlock(12, currentIdentified, clusterHolder, null);
                composer.k0(selectionDelta);
            }
            n1.b0_2.h(currentIdentified, selectionManager, (fo.m) selectionDelta, composer);
            boolean cameraKeyChanged = composer.i(currentCameraState);
            Object cameraListener = composer.M();
            if (cameraKeyChanged || cameraListener == compositionKey) {
                // The camera block pairs cameraState with the holder and is rebuilt only when
                // cameraState changes.
                cameraListener = new SuspendTask(17, currentCameraState, clusterHolder, null);
                composer.k0(cameraListener);
            }
            n1.b0_2.g((fo.m) cameraListener, currentCameraState, composer);
            int cameraStorageFlags = CameraPositionState.$stable << 9;
            // A Member2 route is drawn only when clustering is true, the reverse of the marker
            // loop; a Site2 circle is drawn either way, and any other selection opens an empty
            // group so the closing composer.r(false) still matches.
            if (currentIdentified instanceof Member2 && itemsClustered) {
                composer.Z(390017429);
                Member2 selectedMember = (Member2) currentIdentified;
                MemberRoutesState routes = selectedMember.routes;
                MapMarkers.RenderedRoute(
                    selectedMember.member,
                    routes.loading,
                    routes.locations,
                    currentCameraState,
                    composer,
                    512 | cameraStorageFlags
                );
            } else if (currentIdentified instanceof Site2) {
                composer.Z(390371015);
                MapMarkers.SiteCircleMarker(((Site2) currentIdentified).site, composer, 0);
            } else {
                composer.Z(357381993);
            }
            composer.r(false);

            if (n1.v_2.f()) {
                n1.v_2.h();
            }
        } else {
            // Reached when composer.P returns false; the body above is not run on this pass.
            composer.S();
        }

        return qn.n0_2.a;
    }
}
