/*
 * Replays MultiSelectInputKt.InputChip with a stored modifier, state, shape, colors and slot
 * lambdas. invoke casts its first argument to Composer, ignores the second, and returns Unit.
 */
package app.forms2;

import app.composable.ComposableLambda;
import kotlin.Unit;
import app.coroutines2.ChipBorder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.graphics.AvatarShape;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.support.Modifier3;
import app.ui3.ChipColors;

public final class ChipRowSlotLambda implements Function2 {
    public final Modifier3 modifier;
    public final boolean enabled;
    public final AvatarShape interaction;
    public final ChipBorder shape;
    public final ChipColors colors;
    public final Function0 elevation;
    public final Function2 content;
    public final ComposableLambda onClick;
    /**
     * Passed unchanged as InputChip's last argument, after the updated flag word.
     */
    public final int key;

    public ChipRowSlotLambda(Modifier3 modifier, boolean enabled, AvatarShape interaction, ChipBorder shape, ChipColors colors, Function0 elevation, Function2 content, ComposableLambda onClick, int changed, int key) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.interaction = interaction;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.content = content;
        this.onClick = onClick;
        this.key = key;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The flag word is a fixed constant rather than a captured value, so every replay sends
        // InputChip the same updated flags no matter how this object was built.
        int changed = ComposerUtils.updateChangedFlags(100663303);
        MultiSelectInputKt.InputChip(this.modifier, this.enabled, this.interaction, this.shape, this.colors, this.elevation, this.content, this.onClick, composer, changed, this.key);
        return Unit.INSTANCE;
    }
}
