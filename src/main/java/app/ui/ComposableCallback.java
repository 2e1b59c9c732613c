/*
 * Draws one of two composables with the captured callback: mode 0 shows ComponentsKt.ErrorMessage,
 * and any other mode shows TimeNoteView's close button. Both return Unit.
 */
package app.ui;

import action.empty.TimeNoteView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.runtime.Composer;
import app.runtime.ComposerUtils;

public final class ComposableCallback implements Function2 {
    public final Function0 action;

    /**
     * The first argument is not used.
     */
    public ComposableCallback(int ignoredFlags, int mode, Function0 action) {
        this.action = action;

        this.mode = mode;

    }

    public final int mode;

    @Override
    public Object invoke(Object composer, Object flags) {
        switch (this.mode) {
            case 0:
                // The error branch uses changedFlags(7) and the close branch uses changedFlags(1);
                // neither reads the incoming flags argument.
                int changedFlags = ComposerUtils.changedFlags(7);
                ComponentsKt.ErrorMessage(this.action, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Function0 nullaryFunction = (Function0) this.action;
                int flags2 = ComposerUtils.changedFlags(1);
                TimeNoteView.closeButton(nullaryFunction, (Composer) composer, flags2);
                return Unit.INSTANCE;


        }
    }


}
