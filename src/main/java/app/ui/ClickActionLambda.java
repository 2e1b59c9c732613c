/*
 * Replays one of two button composables with a stored modifier, click handler and enabled flag.
 * Kind 0 calls ComponentsKt.ActionButton, and any other kind calls TimeNoteView.submitButton.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.support.Modifier2;
import action.empty.TimeNoteView;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ClickActionLambda implements Function2 {
    public final int kind;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * i2 becomes kind, which picks the branch in invoke; i is not kept.
     */
    public ClickActionLambda(Modifier2 modifier2, boolean z, Function0 nullaryFunction, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier2;
        this.enabled = z;
        this.onClick = nullaryFunction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // This branch passes the fixed value 3073 to updateChangedFlags, where the other
                // branch passes 1, and both put the changed value first in the argument list.
                ComponentsKt.ActionButton(ComposerUtils.updateChangedFlags(3073), this.modifier, this.onClick, composer, this.enabled);
                break;
            default:
                TimeNoteView.submitButton(ComposerUtils.updateChangedFlags(1), this.modifier, this.onClick, composer, this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
