/*
 * Captures the arguments of a host call, namely a modifier, a popup state, a click callback and
 * three composable slots. It replays them unchanged each time the composer invokes this lambda.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import lambdas.ComposableLambda;
import app.support.Modifier2;
import popup.PopupState;
import runtime.Composer;
import runtime.ComposerUtils;

public final class SelectionComposeLambda implements Function2 {
    public final androidx.customview.widget.a_2 host;
    public final Modifier2 modifier;
    public final PopupState state;
    public final Function0 onClick;
    public final ComposableLambda slotOne;
    public final ComposableLambda slotTwo;
    public final ComposableLambda slotThree;
    public final int flags;
    public final int extraFlags;

    public SelectionComposeLambda(androidx.customview.widget.a_2 host, Modifier2 modifier, PopupState state, Function0 onClick, ComposableLambda slotOne, ComposableLambda slotTwo, ComposableLambda slotThree, int flags, int extraFlags) {
        this.host = host;
        this.modifier = modifier;
        this.state = state;
        this.onClick = onClick;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.slotThree = slotThree;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changedParam) {
        Composer composer = (Composer) obj;
        ((Integer) changedParam).intValue();
        // The composer's change value is unboxed and discarded. The stored flags with bit 1 forced
        // on are converted instead, so 8 becomes 9, and extraFlags passes through as is.
        int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        this.host.A(this.modifier, this.state, this.onClick, this.slotOne, this.slotTwo, this.slotThree, composer, changedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
