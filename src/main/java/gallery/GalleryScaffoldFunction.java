/*
 * Captures the arguments of one GalleryViewKt.GalleryLayout call and, as a Function2, replays that
 * call when invoked with a Composer, returning Unit.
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

public final class GalleryScaffoldFunction
        implements Function2 {

    /**
     * session holds the Modifier2 passed first to GalleryLayout, and content holds the p_2 passed
     * just before the Composer.
     */
    public final Modifier2 session;

    public final List items;

    public final Function1 onClick;

    public final int columns;

    public final a_2 shape;

    public final GalleryProperties properties;

    public final p_2 content;

    /**
     * Change mask taken from the constructor's changed argument; it is reused on every invoke, so
     * each replay sends the same flags.
     */
    public final int flags;

    public GalleryScaffoldFunction(
            Modifier2 modifier2,
            List galleryitems,
            Function1<? super String, Unit> onClick,
            int columns,
            a_2 shape,
            GalleryProperties galleryproperties,
            p_2 function5,
            int changed) {
        session = modifier2;
        items = galleryitems;
        this.onClick = onClick;
        this.columns = columns;
        this.shape = shape;
        properties = galleryproperties;
        content = function5;
        flags = changed;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Number) param2).intValue();
        // Sets the lowest bit before updateChangedFlags; for example, a stored 4 is sent as 5.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        GalleryViewKt.GalleryLayout
                (this.session, this.items, this.onClick, this.columns, this.shape, this.properties,
                        this.content, composer, i);
        return Unit.INSTANCE;
    }
}
