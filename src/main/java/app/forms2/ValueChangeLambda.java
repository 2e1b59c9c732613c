/*
 * Replays FormsKt.FormMultiSelectListField for a MultiOptionEditor with its content slot, padding,
 * enabled and read-only flags, change callback and DragController. It uses the Composer passed
 * first and ignores the second argument.
 */
package app.forms2;

import kotlin.Unit;
import app.form2.MultiOptionEditor;
import kotlin.jvm.functions.Function2;
import app.items.DragController;
import app.runtime.Composer;
import app.runtime.ComposerUtils;

import kotlin.jvm.functions.Function1;

public final class ValueChangeLambda implements Function2 {
    public final MultiOptionEditor state;
    public final Function2 content;
    public final PaddingValues callback;
    public final boolean enabled;
    public final Function1 onChange;
    public final DragController formatter;
    public final boolean readOnly;
    /**
     * Flag word from the original call. invoke sets bit 1 and runs it through updateChangedFlags,
     * so 0 becomes 1, for example.
     */
    public final int flags;
    /**
     * Forwarded untouched as the final argument of FormMultiSelectListField.
     */
    public final int key;

    public ValueChangeLambda(MultiOptionEditor state, Function2 content, PaddingValues callback, boolean enabled, Function1 onChange, DragController formatter, boolean readOnly, int flags, int key) {
        this.state = state;
        this.content = content;
        this.callback = callback;
        this.enabled = enabled;
        this.onChange = onChange;
        this.formatter = formatter;
        this.readOnly = readOnly;
        this.flags = flags;
        this.key = key;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        FormsKt.FormMultiSelectListField(this.state, this.content, this.callback, this.enabled, this.onChange, this.formatter, this.readOnly, composer, changed, this.key);
        return Unit.INSTANCE;
    }
}
