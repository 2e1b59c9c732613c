/*
 * Composable body that lays out the map. It derives padding from the bottom sheet anchors and the
 * box constraints, and adds the app bar height when insets are used. It builds remembered
 * callbacks for marker selection, UI toggling, a state action and camera touch, then passes them
 * with the camera, UI settings and map properties to MapViewKt.MapContent. Afterwards it starts a
 * LaunchedEffect keyed on the selection and the sheet padding. Each derived value is cached in the
 * composer's remembered slots and rebuilt only when its inputs change or the slot is still empty,
 * so these remember steps must run in the same order on every composition.
 */
package app.map.ui;

import androidx.compose.foundation.layout.FillElement;

import app.collections.IdSet;
import app.coroutines.SuspendTask;
import kotlin.Unit;
import app.flow5.Flow;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.lambdas.IndexedAction;
import app.layout.BoxConstraintsScope;
import app.layout.PaddingValuesBase;
import app.layout.PaddingValuesImpl;
import app.map.sheet.SheetAnchors;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.ComposerKt;
import app.runtime.ComposerUtils;
import app.runtime.CompositionKey;
import app.runtime.MutableState;
import app.ui.lambdas.BoundFunction0;
import app.unit.ConstraintsUtils;
import app.unit.Density;
import app.unit.DpSize;
import app.unit.LayoutDirectives;

import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.MapProperties;
import com.google.maps.android.compose.MapUiSettings;

import kotlin.jvm.functions.Function1;

public final class MapContent2 implements Function2 {
    public final SheetAnchors anchors;
    public final CameraPositionState cameraPositionState;
    public final LayoutDirectives direction;
    public final Density density;
    public final MutableState inputState;
    public final BoxConstraintsScope insetsHolder;
    public final State mapState;
    public final IdSet mapController;
    public final MutableState mapProperties;
    public final MapSelection overlay;
    public final MutableState uiSettings;
    public final boolean useInsets;
    public final MapCameraController touchHandler;

    public MapContent2(SheetAnchors sheetAnchors, boolean withInsets, LayoutDirectives layoutDirectives, CameraPositionState cameraPositionState, MutableState mutableState, State state, IdSet idSet, MapCameraController mapCameraController, MapSelection mapSelection, Density density, BoxConstraintsScope constraintsScope, MutableState mutableState2, MutableState mutableState3) {
        anchors = sheetAnchors;
        useInsets = withInsets;
        direction = layoutDirectives;
        this.cameraPositionState = cameraPositionState;
        inputState = mutableState;
        mapState = state;
        mapController = idSet;
        touchHandler = mapCameraController;
        overlay = mapSelection;
        this.density = density;
        insetsHolder = constraintsScope;
        uiSettings = mutableState2;
        mapProperties = mutableState3;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        CompositionKey emptyKey = ComposerEmpty.empty;
        // When the low two bits of changed equal 2, the caller reports that nothing changed, which
        // lets the composer skip this body.
        boolean notSkipped = (changed & 3) != 2;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(changed & 1, notSkipped)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("com.obleza.feature.map.view.Content2.<anonymous>.<anonymous> (MapView.kt:435)");
            }
            SheetAnchors sheetAnchors = anchors;
            DpSize expandedOffset = (DpSize) sheetAnchors.expandedOffset.getValue();
            String collapsedState = (String) sheetAnchors.collapsedState.getValue();
            boolean anchorsChanged = impl.changed(expandedOffset) | impl.changed(collapsedState);
            Object rememberedPadding = impl.rememberedValue();
            // The sheet padding is recomputed only when either anchor value changed or no padding
            // has been remembered yet, which shows as the empty marker.
            if (anchorsChanged || rememberedPadding == emptyKey) {
                DpSize dpSize = (DpSize) sheetAnchors.expandedOffset.getValue();
                if (dpSize != null) {
                    // Top padding down to the sheet, bottom padding for the visible sheet part
                    long j = dpSize.packedValue;
                    int maxHeight = ConstraintsUtils.maxHeight(insetsHolder.constraints);
                    // The low 32 bits of the packed size are taken as the height. For example,
                    // with a max height of 2000 px and a height of 600 px, the top padding becomes
                    // the dp value of 1400 px.
                    int height = (int) (j & 4294967295L);
                    Density density2 = density;
                    float top = density2.intToDp(maxHeight - height);
                    // The bottom padding is the height minus the selected-content offset, or minus
                    // the collapsed offset when there is none. For example, a height of 600 and a
                    // collapsed offset of 450 give the dp value of 150 px.
                    Float selectedContent = sheetAnchors.getSelectedContent();
                    rememberedPadding = androidx.compose.foundation.layout.a_2.b(0.0f, top, 0.0f, density2.floatToDp(height - (selectedContent != null ? selectedContent.floatValue() : ((Number) sheetAnchors.collapsedOffset.getValue()).floatValue())), 5);
                } else {
                    // Without an expanded offset, the padding is zero on every side.
                    float f = 0;
                    rememberedPadding = new PaddingValuesImpl(f, f, f, f);
                }
                impl.updateRememberedValue(rememberedPadding);
            }
            PaddingValuesBase paddingValuesBase2 = (PaddingValuesBase) rememberedPadding;
            // The padding object, the insets flag and the layout direction ordinal all key the
            // content padding, because the horizontal values depend on direction.
            boolean paddingChanged = impl.changed(paddingValuesBase2) | impl.changedBoolean(useInsets);
            LayoutDirectives layoutDirection = direction;
            boolean directionChanged = paddingChanged | impl.changedInt(layoutDirection.ordinal());
            Object rememberedContentPadding = impl.rememberedValue();
            if (directionChanged || rememberedContentPadding == emptyKey) {
                // With insets, the top padding is kept from the sheet padding and the bottom grows
                // by MapViewKt.appBarHeight. Without insets, the sheet padding is used as it is.
                if (useInsets) {
                    PaddingValuesBase paddingValues = paddingValuesBase2;
                    float start = androidx.compose.foundation.layout.a_2.f(paddingValues, layoutDirection);
                    float end = androidx.compose.foundation.layout.a_2.e(paddingValues, layoutDirection);
                    float top = paddingValues.topPadding();
                    float bottom = paddingValues.bottomPadding() + MapViewKt.appBarHeight;
                    rememberedContentPadding = new PaddingValuesImpl(start, top, end, bottom);
                } else {
                    rememberedContentPadding = paddingValuesBase2;
                }
                impl.updateRememberedValue(rememberedContentPadding);
            }
            PaddingValuesBase contentPadding = (PaddingValuesBase) rememberedContentPadding;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            MapUiSettings mapUiSettings = (MapUiSettings) uiSettings.getValue();
            MapProperties properties = (MapProperties) mapProperties.getValue();
            MutableState mutableState = inputState;
            boolean inputChanged = impl.changed(mutableState);
            State state = mapState;
            boolean handlerChanged = inputChanged | impl.changed(state);
            Object rememberedSelectHandler = impl.rememberedValue();
            // The marker select handler is rebuilt when either the input state or the map state
            // changes, so it always closes over the current pair.
            if (handlerChanged || rememberedSelectHandler == emptyKey) {
                rememberedSelectHandler = new MarkerSelectHandler(state, mutableState);
                impl.updateRememberedValue(rememberedSelectHandler);
            }
            Function1 function1 = (Function1) rememberedSelectHandler;
            Function1 onClick = state.onMemberClick;
            Object rememberedToggle = impl.rememberedValue();
            // The toggle action is a shared constant, so it is remembered once, with no keys.
            if (rememberedToggle == emptyKey) {
                rememberedToggle = ToggleUiAction.TOGGLE_UI;
                impl.updateRememberedValue(rememberedToggle);
            }
            Function0 toggleUi = (Function0) rememberedToggle;
            IdSet sites = state.sites;
            Identified selectedItem = state.selectedItem;
            Flow myLocation = state.myLocationFlow;
            boolean stateChanged = impl.changed(state);
            Object rememberedAction = impl.rememberedValue();
            // The action is recreated whenever the map state changes.
            if (stateChanged || rememberedAction == emptyKey) {
                rememberedAction = new IndexedAction(state, 18);
                impl.updateRememberedValue(rememberedAction);
            }
            Function0 action = (Function0) rememberedAction;
            MapCameraController cameraController = touchHandler;
            boolean touchChanged = impl.changedInstance(cameraController);
            Object rememberedTouch = impl.rememberedValue();
            // The touch callback is a bound reference to the controller's touch method.
            // changedInstance compares by identity, so a new controller instance rebuilds the
            // callback.
            if (touchChanged || rememberedTouch == emptyKey) {
                rememberedTouch = new BoundFunction0(0, cameraController, MapCameraController.class, "touch", "touch$map_generalRelease()V", 0, 12);
                impl.updateRememberedValue(rememberedTouch);
            }
            Function0 touch = (Function0) rememberedTouch;
            int flags = CameraPositionState.$stable << 3 | 0xC00006 | MapUiSettings.$stable << 9 | MapProperties.$stable << 12;
            MapViewKt.MapContent(fillElement, cameraPositionState, contentPadding, mapUiSettings, properties, function1, onClick, toggleUi, mapController, sites, selectedItem, myLocation, action, touch, impl, flags);
            boolean controllerChanged = impl.changedInstance(cameraController);
            MapSelection mapSelection = overlay;
            boolean effectChanged = controllerChanged | impl.changed(mapSelection);
            Object rememberedEffect = impl.rememberedValue();
            // The effect body is rebuilt when the controller instance or the selection changes.
            if (effectChanged || rememberedEffect == emptyKey) {
                rememberedEffect = new SuspendTask(16, cameraController, mapSelection, null);
                impl.updateRememberedValue(rememberedEffect);
            }
            // The effect is keyed on the selection and the raw sheet padding, not on the content
            // padding that includes the app bar height.
            ComposerUtils.LaunchedEffect(mapSelection, paddingValuesBase2, (Function2) rememberedEffect, impl);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previous output and every remembered value in place.
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
