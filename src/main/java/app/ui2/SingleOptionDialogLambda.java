/*
 * Draws the outer surface of a single-option chooser dialog and places a
 * SingleOptionChooserContent inside it. The inner content gets the stored title, options,
 * selection state, callbacks, selected id and hint. The composer's change bits are read, and the
 * body is skipped when shouldExecute returns false.
 */
package app.ui2;

import kotlin.Unit;
import corners.ColorResource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import lambdas.ComposableLambda2;
import app.support.Modifier2;
import app.support.ModifierCompanion;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.MutableState;
import surfaces.InputDataValidator;

public final class SingleOptionDialogLambda implements Function2 {
    public final String title;
    public final ArrayList options;
    /**
     * Passed by reference to the inner content, so both see the same selection value.
     */
    public final MutableState selection;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final String selectedId;
    public final String hint;

    public SingleOptionDialogLambda(String title, ArrayList options, MutableState selection, Function0 onDismiss, Function1 onSelect, String selectedId, String hint) {
        this.title = title;
        this.options = options;
        this.selection = selection;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.selectedId = selectedId;
        this.hint = hint;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        boolean z = true;
        // The change value is unboxed twice. For 2 the low bits make z false and the base bit 0;
        // for 3, z stays true and the base bit is 1.
        if ((((Integer) changedParam).intValue() & 3) == 2) {
            z = false;
        }
        int baseChanged = ((Integer) changedParam).intValue() & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(baseChanged, z)) {
            if (ComposerKt.isTracing()) {
                ComposerKt.traceStart("com.acme.android.shared.utils.AlertDialog.Companion.SingleOptionChooserDialog.<anonymous> (AlertDialog.kt:396)");
            }
            Modifier2 sizedModifier = androidx.compose.foundation.layout.c_2.a(ModifierCompanion.instance, 200, 150);
            // The corner shape is built from 12 rather than read from the theme, and the inner
            // content is wrapped under a fixed key.
            InputDataValidator.surface(sizedModifier, ColorResource.roundedCorner(12), 0L, 0L, null, 0.0f, ComposableLambda2.create(591930819, new SingleOptionChooserContent(this.title, this.options, this.selection, this.onDismiss, this.onSelect, this.selectedId, this.hint), composerImpl), composerImpl, 1572870, 60);
            if (ComposerKt.isTracing()) {
                ComposerKt.traceEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
