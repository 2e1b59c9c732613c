/*
 * Replays a GalleryKt.Carousel call. The constructor captures the items, the column count, the
 * click handler, the padding, the scroll state, a composable lambda and a change mask. invoke
 * re-issues Carousel with these values on the Composer it is given, then returns Unit.
 */
package gallery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.layout.PaddingValuesBase;
import app.ui.compose2.ScrollState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v1.ComposableLambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GalleryRecomposeCallback
        implements Function2 {

    public final List<String> items;

    public final int columns;

    public final Function1<? super String, Unit> onClick;

    /**
     * Field names don't follow their types: state holds the PaddingValuesBase, colors holds the
     * ScrollState and modifier holds the ComposableLambda, and each is passed to Carousel in that
     * position.
     */
    public final PaddingValuesBase state;

    public final ScrollState colors;

    public final ComposableLambda modifier;

    public final int padding;

    public GalleryRecomposeCallback(List<String> galleryitems,
                                    int columns,
                                    Function1<? super String, Unit> onClick, PaddingValuesBase paddingValuesbase,
                                    ScrollState localmediaschemecolorsas,
                                    ComposableLambda composablelambda, int changed) {
        this.items = galleryitems;
        this.columns = columns;
        this.onClick = onClick;
        this.state = paddingValuesbase;
        this.colors = localmediaschemecolorsas;
        this.modifier = composablelambda;
        this.padding = changed;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Number) param2).intValue();
        // The stored mask gets its lowest bit set before updateChangedFlags; for example, a
        // padding of 0 is sent as 1 | 0 = 1.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.padding | 1);
        GalleryKt.Carousel
                (this.items, this.columns, this.onClick, this.state, this.colors, this.modifier
                        , composer, i);
        return Unit.INSTANCE;
    }
}
