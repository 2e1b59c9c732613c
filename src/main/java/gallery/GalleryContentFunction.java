/*
 * Captures every argument of one GalleryViewKt.GalleryView call so the call can be replayed later
 * with a new Composer. As a Function2, invoke takes the Composer and an Integer, re-issues
 * GalleryView with the stored values, and returns Unit. The two int fields carry Compose change
 * masks: flags gets its lowest bit set and goes through RecomposeScopeImplKt.updateChangedFlags,
 * while changed is forwarded untouched as the last argument.
 */
package gallery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.support.Modifier2;
import app.function.a_2;
import app.function.p_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GalleryContentFunction
        implements Function2 {
    public final Modifier2 session;
    public final List items;
    public final Function1 onClick;
    public final int columns;
    public final a_2 shape;
    public final GalleryProperties properties;
    public final Function2 header;
    public final p_2 content;
    public final Function2 footer;
    public final Function2 overlay;
    public final int flags;
    public final int changed;

    public GalleryContentFunction
            (Modifier2 session,
             List items,
             Function1<String, Unit> onClick,
             int columns,
             a_2 shape,
             GalleryProperties flowexceptionhandlingsettings,
             Function2<Composer, Integer, Unit> listItemComposable,
             p_2 itemContentComposable,
             Function2<Composer, Integer, Unit> overlayComposable,
             Function2<Composer, Integer, Unit> settingsButton,
             int changed,
             int style) {
        this.session = session;
        this.items = items;
        this.onClick = onClick;
        this.columns = columns;
        this.shape = shape;
        this.properties = flowexceptionhandlingsettings;
        header = listItemComposable;
        content = itemContentComposable;
        footer = overlayComposable;
        overlay = settingsButton;
        // Parameters and fields pair by position, not by name: flags takes the constructor's
        // changed argument and the changed field takes style, while header, content, footer and
        // overlay take the four composable arguments in order.
        flags = changed;
        this.changed = style;

    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Number) param2).intValue();
        // Example: a flags value of 6 becomes 1 | 6 = 7 before updateChangedFlags sees it.
        int i = 1 | flags;
        int j = changed;
        Modifier2 modifier2 = session;
        List<String> list = items;
        GalleryViewKt.GalleryView
                (modifier2, list, onClick, this.columns, this.shape, this.properties, header, content, footer, overlay, composer, RecomposeScopeImplKt.updateChangedFlags(i), j);
        return Unit.INSTANCE;
    }
}
