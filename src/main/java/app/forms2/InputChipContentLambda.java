/*
 * Two composable bodies share this class, picked by $$default: 0 draws the inner content of an
 * input chip, and 1 replays FormsKt.WizardForm. Each constructor stores its values in the shared
 * fields and sets the selector, and invoke casts them back to that constructor's types. Only
 * branch 0 reads the second invoke argument, which it treats as an Integer flag word.
 */
package app.forms2;

import app.compose.util2.WidgetLambda;
import app.composable.ComposableLambda;
import app.composable.ComposableLambda2;
import app.coroutines.util.AnyFunction;
import kotlin.Unit;
import app.form2.FormFieldHost;
import kotlin.jvm.functions.Function2;
import app.graphics.ColorValue;
import app.runtime.AnimatedOffset;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.ComposerTrace;
import app.runtime.ComposerUtils;
import app.runtime.MutableState;
import app.support.Modifier3;
import app.ui3.AlphaLocal;
import app.ui3.ChipColors;

import kotlin.jvm.functions.Function1;

public final class InputChipContentLambda implements Function2 {
    /**
     * Despite its name, this is a selector and not a defaults mask. The first constructor sets 0
     * and the second sets 1, and any non-zero value runs the WizardForm branch.
     */
    public final int $$default;
    public final Object $this_InputChip$inlined;
    public final Object $onClick;
    public final boolean $enabled;
    public final Function2 $content;
    public final AnyFunction $chipContent;

    public InputChipContentLambda(MutableState mutableState, Function2 function2, ChipColors chipColors, boolean z, ComposableLambda composableLambda) {
        this.$$default = 0;
        this.$this_InputChip$inlined = mutableState;
        this.$content = function2;
        this.$onClick = chipColors;
        this.$enabled = z;
        this.$chipContent = composableLambda;
    }

    public InputChipContentLambda(Modifier3 modifier3, FormFieldHost formFieldHost, boolean z, Function2 function2, Function1 function1, int i) {
        this.$$default = 1;
        this.$this_InputChip$inlined = modifier3;
        this.$onClick = formFieldHost;
        this.$enabled = z;
        this.$content = function2;
        this.$chipContent = function1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$$default) {
            case 0: {
                // The current color is read from the state each time the body runs, so the alpha
                // provided below follows its latest value.
                AnimatedOffset colorState = (MutableState) this.$this_InputChip$inlined;
                ChipColors chipColors = (ChipColors) this.$onClick;
                ComposableLambda composableLambda = (ComposableLambda) this.$chipContent;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // Bits 0 and 1 of the flag word decide whether the body runs. Flags 2 give z false
                // and i1 0, while flags 3 give z true and i1 1. shouldExecute combines the two,
                // and when it returns false the group is skipped through skipToGroupEnd.
                boolean z = (intValue & 3) != 2;
                int i1 = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i1, z)) {
                    // Trace begin and trace end are each guarded by isTracing, so no trace section
                    // is opened or closed when tracing is off.
                    if (ComposerTrace.isTracing()) {
                        ComposerTrace.beginTrace("com.obleza.android.common.forms.InputChip.<anonymous> (MultiSelectInput.kt:573)");
                    }
                    // Provides the content alpha taken from the current color, then renders the chip body.
                    ComposerUtils.provideLocal(AlphaLocal.local.provides(ColorValue.alpha(((ColorValue) colorState.getValue()).value)),
                            ComposableLambda2.composableLambda(-330455088, new WidgetLambda(this.$content, chipColors, this.$enabled, composableLambda), composerImpl), composerImpl, 56);
                    if (ComposerTrace.isTracing()) {
                        ComposerTrace.endTrace();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Modifier3 modifier3 = (Modifier3) this.$this_InputChip$inlined;
                FormFieldHost formFieldHost = (FormFieldHost) this.$onClick;
                Function1 function1 = (Function1) this.$chipContent;
                Composer composer = (Composer) p1;
                // WizardForm gets a fixed flag constant. The Composer comes from the first
                // argument and the second argument is ignored.
                int changed = ComposerUtils.updateChangedFlags(24583);
                FormsKt.WizardForm(modifier3, formFieldHost, this.$enabled, this.$content, function1, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
