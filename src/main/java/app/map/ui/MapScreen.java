/*
 * Recomposition callback that calls MapViewKt.MapContent again with every value it captured and
 * the composer it is given. The second argument is only unboxed to check that it is a non-null
 * Integer; the flags handed to MapContent come from the captured flags with bit 0 set, passed
 * through n1.b0_2.J. Capturing all arguments in one object lets the same call be repeated without
 * the original caller.
 */
package app.map.ui;

import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.MapProperties;
import com.google.maps.android.compose.MapUiSettings;

import kotlin.jvm.functions.Function1;

/// Recomposition entry that calls MapViewKt.MapContent with the captured arguments.
public final class MapScreen implements fo.m {
    public final a2.s_2 modifier;
    public final CameraPositionState cameraState;
    public final i0.l1_2 theme;
    public final MapUiSettings uiSettings;
    public final MapProperties properties;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final fo.a_2 onLoad;
    public final ar.b_2 items;
    public final ar.b_2 selection;
    public final Identified identified;
    public final jr.i_2 content;
    public final fo.a_2 onSelect;
    public final fo.a_2 onDismiss;
    public final int flags;

    public MapScreen(
        a2.s_2 modifier,
        CameraPositionState cameraState,
        i0.l1_2 theme,
        MapUiSettings uiSettings,
        MapProperties properties,
        Function1 onClick,
        Function1 onLongClick,
        fo.a_2 onLoad,
        ar.b_2 items,
        ar.b_2 selection,
        Identified identified,
        jr.i_2 content,
        fo.a_2 onSelect,
        fo.a_2 onDismiss,
        int flags
    ) {
        this.modifier = modifier;
        this.cameraState = cameraState;
        this.theme = theme;
        this.uiSettings = uiSettings;
        this.properties = properties;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onLoad = onLoad;
        this.items = items;
        this.selection = selection;
        this.identified = identified;
        this.content = content;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        n1.p_2 composer = (n1.p_2) value;
        ((Integer) value2).getClass();
        // OR-ing with 1 forces bit 0 on, e.g. captured flags 6 become 7 before n1.b0_2.J.
        int changedFlags = n1.b0_2.J(flags | 1);
        MapViewKt.MapContent(
            modifier,
            cameraState,
            theme,
            uiSettings,
            properties,
            onClick,
            onLongClick,
            onLoad,
            items,
            selection,
            identified,
            content,
            onSelect,
            onDismiss,
            composer,
            changedFlags
        );
        return qn.n0_2.a;
    }
}
