/*
 * Stores every argument of a ComponentsKt.ContentSurface call so the call can be made again with a
 * new Composer. The arguments include a MarkerPositionLambda state, a duration, colors, shape,
 * elevation, border and a three-argument content function. invoke derives two int masks from the
 * stored flags and changedBits and passes both after the composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import app.support.Modifier2;
import app.ui3.ShapeStyle;
import app.dashboard.ModifierParams;
import layout.PaddingValuesBase;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ContentLambda implements Function2 {
    public final Modifier2 modifier;
    public final MarkerPositionLambda state;
    public final long duration;
    public final Function0 onClick;
    public final boolean enabled;
    public final ModifierParams colors;
    public final ShapeStyle shape;
    public final float elevation;
    public final PaddingValuesBase border;
    public final Function3 content;
    public final int flags;
    public final int changedBits;

    /**
     * Each parameter maps to the field in the same position; i becomes flags and i2 becomes
     * changedBits.
     */
    public ContentLambda(Modifier2 modifier2, MarkerPositionLambda markerPositionLambda, long j, Function0 nullaryFunction, boolean z, ModifierParams modifierParams, ShapeStyle shapeStyle, float elevation, PaddingValuesBase paddingValuesBase, Function3 function3, int i, int i2) {
        this.modifier = modifier2;
        this.state = markerPositionLambda;
        this.duration = j;
        this.onClick = nullaryFunction;
        this.enabled = z;
        this.colors = modifierParams;
        this.shape = shapeStyle;
        this.elevation = elevation;
        this.border = paddingValuesBase;
        this.content = function3;
        this.flags = i;
        this.changedBits = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only this first mask gets bit 0 forced on, so with flags 8 and changedBits 8 the two
        // inputs to updateChangedFlags are 9 and 8.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        // changedBits reaches updateChangedFlags exactly as stored, with no bit added.
        int changedDefault = ComposerUtils.updateChangedFlags(this.changedBits);
        ComponentsKt.ContentSurface(this.modifier, this.state, this.duration, this.onClick, this.enabled, this.colors, this.shape, this.elevation, this.border, this.content, composer, changed, changedDefault);
        return Unit.INSTANCE;
    }
}
