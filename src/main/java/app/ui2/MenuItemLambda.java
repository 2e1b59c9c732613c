/*
 * Captures the arguments of a popup menu item call and replays them on the host each time the
 * composer invokes it. The label, popup state, click callback and both composable slots are passed
 * through unchanged.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import lambdas.ComposableLambda;
import popup.PopupState;
import runtime.Composer;
import runtime.ComposerUtils;

public final class MenuItemLambda implements Function2 {
    public final androidx.customview.widget.a_2 host;
    public final String label;
    public final PopupState state;
    public final Function0 onClick;
    public final ComposableLambda slotOne;
    public final ComposableLambda slotTwo;
    public final int flags;
    public final int extraFlags;

    public MenuItemLambda(androidx.customview.widget.a_2 host, String label, PopupState state, Function0 onClick, ComposableLambda slotOne, ComposableLambda slotTwo, int flags, int extraFlags) {
        this.host = host;
        this.label = label;
        this.state = state;
        this.onClick = onClick;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changedParam) {
        Composer composer = (Composer) obj;
        ((Integer) changedParam).intValue();
        // The stored flags, with the low bit forced on, go through updateChangedFlags. The
        // incoming change value is cast to Integer and unboxed, then discarded, and extraFlags is
        // passed as is.
        int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        this.host.B(this.label, this.state, this.onClick, this.slotOne, this.slotTwo, composer, changedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
