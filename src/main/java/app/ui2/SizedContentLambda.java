/*
 * Replays a call to InsetContentKt.InsetOffsetLayout with a stored modifier, a float size and a
 * content slot each time the composer invokes this lambda.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambda;
import app.support.Modifier2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class SizedContentLambda implements Function2 {
    public final Modifier2 modifier;
    public final float size;
    public final ComposableLambda content;
    public final int flags;

    public SizedContentLambda(Modifier2 modifier, float size, ComposableLambda content, int flags) {
        this.modifier = modifier;
        this.size = size;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changedParam) {
        Composer composer = (Composer) obj;
        ((Integer) changedParam).intValue();
        // Ignores the composer's change value; the stored flags with bit 1 set, for example 4
        // becoming 5, go through updateChangedFlags.
        int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        InsetContentKt.InsetOffsetLayout(this.modifier, this.size, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
