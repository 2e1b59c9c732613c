/*
 * Replays one of two form field composables for a stored FormField2, using the Composer passed
 * first and ignoring the second argument.
 */
package app.forms2;

import kotlin.Unit;
import app.form2.FormField2;
import app.form2.NumberField;
import app.form2.TextInput;
import kotlin.jvm.functions.Function2;
import app.runtime.Composer;
import app.runtime.ComposerUtils;

public final class OptionDispatchLambda implements Function2 {
    /**
     * Taken from the constructor's last argument. 0 casts $state to NumberField and calls
     * FormNumericField, and any other value casts it to TextInput and calls FormTextField. A state
     * of the other kind fails the cast.
     */
    public final int $$default;
    public final FormField2 $state;
    public final boolean $enabled;
    public final PaddingValues $onValueChange;

    public OptionDispatchLambda(FormField2 formField2, boolean z, PaddingValues paddingValues, int i, int i2) {
        this.$$default = i2;
        this.$state = formField2;
        this.$enabled = z;
        this.$onValueChange = paddingValues;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$$default) {
            case 0: {
                NumberField numberField = (NumberField) this.$state;
                Composer composer = (Composer) p1;
                int changed = ComposerUtils.updateChangedFlags(1);
                FormsKt.FormNumericField(numberField, this.$enabled, this.$onValueChange, composer, changed);
                break;
            }
            default: {
                TextInput textInput = (TextInput) this.$state;
                Composer composer = (Composer) p1;
                // The two branches send different fixed flag constants, 1 and 49, through
                // updateChangedFlags.
                int changed = ComposerUtils.updateChangedFlags(49);
                FormsKt.FormTextField(textInput, this.$enabled, this.$onValueChange, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
