/*
 * Two-argument composable callback that captures drawing inputs at construction and, when invoked
 * with a composer, forwards them all to MapDialogKt.drawMap.
 */
package app.reports3;

import app.composer.ComposerUtils;
import app.composer.SlotComposer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.support.Modifier2;

import java.util.List;

/**
 * Composable lambda that captures its arguments and calls {@link MapDialogKt#drawMap}.
 */
public final class RenderAction implements Function2 {
    public final Modifier2 style;
    public final Vec3 colors;
    public final List items;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean selected;

    public RenderAction(Modifier2 style, Vec3 colors, List items, boolean enabled, Function0 onClick, Function0 onLongClick, boolean selected, int mask) {
        this.style = style;
        this.colors = colors;
        this.items = items;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        SlotComposer composer = (SlotComposer) composerObj;
        ((Integer) changedObj).intValue();
        // drawMap gets ComposerUtils.changedFlags(1) instead of the caller's flags, so the
        // captured arguments always go through with a fixed flag value.
        int tag = ComposerUtils.changedFlags(1);
        MapDialogKt.drawMap(this.style, colors, items, enabled, this.onClick, onLongClick, this.selected, composer, tag);
        return Unit.INSTANCE;
    }
}
