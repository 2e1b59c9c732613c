/*
 * Replays one of two deferred composable calls from four stored arguments. Mode 0 passes a user
 * icon effect and two strings to a dialog-components host. Any other mode calls ModeChooserContent
 * with a modifier and three callbacks. Both branches drop the composer's change value; they pass
 * the stored flags with the low bit set, then the stored extra flags.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.support.Modifier2;
import runtime.Composer;
import runtime.ComposerUtils;
import org.quavofen.mode.AddOrganizationModeChooserViewKt;

public final class PairedComposeLambda implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;
    public final int extraFlags;

    /**
     * The mode arrives as the last argument and the slots are stored in argument order. Callers
     * must therefore order them the way the chosen branch casts them: host, effect and two strings
     * for mode 0, or a modifier and three callbacks otherwise.
     */
    public PairedComposeLambda(Object first, Object second, Object third, Object fourth, int flags, int extraFlags, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        switch (this.mode) {
            case 0:
                androidx.customview.widget.a_2 dialogComponents = (androidx.customview.widget.a_2) this.first;
                UserIconEffect userIconEffect = (UserIconEffect) this.second;
                String str = (String) this.third;
                String str2 = (String) this.fourth;
                Composer composer = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                // For example, flags of 6 become 7 before updateChangedFlags converts them.
                int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                dialogComponents.v(userIconEffect, str, str2, composer, changedFlags, this.extraFlags);
                break;
            default:
                Modifier2 modifier2 = (Modifier2) this.first;
                Function0 nullaryFunction = (Function0) this.second;
                Function0 nullaryFunction2 = (Function0) this.third;
                Function0 nullaryFunction3 = (Function0) this.fourth;
                Composer composer2 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                int changedFlags2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                AddOrganizationModeChooserViewKt.ModeChooserContent(modifier2, nullaryFunction, nullaryFunction2, nullaryFunction3, composer2, changedFlags2, this.extraFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
