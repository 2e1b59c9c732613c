/*
 * Holds the arguments for one of two composable calls, FormsKt.Form or MapDialogKt.mapDialog, and
 * replays that call when invoked with a Composer. Each constructor fixes variant and fills loosely
 * typed fields, and invoke casts them back to the types that constructor stored. The two field
 * layouts must therefore stay in step with the two switch branches. The second invoke argument is
 * never read.
 */
package app.forms2;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.List;

import app.coroutines.util.AnyFunction;
import kotlin.Unit;
import app.form2.FormFieldHost;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import app.layout.PaddingValuesBase;
import app.reports3.MapDialogKt;
import app.reports3.Vec3;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.support.Modifier3;

import kotlin.jvm.functions.Function1;

// Shared body for two composable lambdas; the variant picks which one runs.
public final class DateFieldContentLambda implements Function2 {
    /**
     * 0 selects the Form layout and is set by the first constructor. The second constructor sets
     * 1, and any non-zero value takes the mapDialog branch.
     */
    public final int variant;
    public final Modifier3 $modifier;
    /**
     * Fields typed Object, Serializable or AnyFunction hold different things per variant. For
     * example, $prefix is a DateFormat for Form and a String for mapDialog, and both of those
     * types are Serializable.
     */
    public final Object $label;
    public final Serializable $prefix;
    public final Serializable $suffix;
    public final Object $contentColor;
    public final Object $contentPadding;
    public final boolean $enabled;
    public final Object $errorOption;
    public final AnyFunction $placeholder;
    public final AnyFunction $labelStyle;
    public final AnyFunction $labelPadding;
    /**
     * In variant 0 this is the flag word, which is sent to Form with bit 1 set and passed through
     * updateChangedFlags. In variant 1 it holds the plain int argument and is passed to mapDialog
     * as a regular value.
     */
    public final int $$changed;
    public final int $$default;

    public DateFieldContentLambda(Modifier3 modifier3, FormFieldHost formFieldHost, DateFormat dateFormat, DateFormat dateFormat2, Function1 function1, PaddingValuesBase paddingValuesBase, boolean z, Function1 function12, Function1 function13, Function3 function3, Function1 function14, int i, int i2) {
        this.variant = 0;
        this.$modifier = modifier3;
        this.$label = formFieldHost;
        this.$prefix = dateFormat;
        this.$suffix = dateFormat2;
        this.$contentColor = function1;
        this.$contentPadding = paddingValuesBase;
        this.$enabled = z;
        this.$errorOption = function12;
        this.$placeholder = function13;
        this.$labelStyle = function3;
        this.$labelPadding = function14;
        this.$$changed = i;
        this.$$default = i2;
    }

    public DateFieldContentLambda(Modifier3 modifier3, String str, String str2, String str3, Vec3 vec3, List list, boolean z, int i, Function0 nullaryFunction, Function0 nullaryFunction2, Function0 nullaryFunction3, Function0 nullaryFunction4, int i2, int i3) {
        this.variant = 1;
        this.$modifier = modifier3;
        this.$label = str;
        this.$prefix = str2;
        this.$suffix = str3;
        this.$contentColor = vec3;
        // The list goes into $errorOption and the Vec3 into $contentColor, so the field names do
        // not describe variant 1's values.
        this.$errorOption = list;
        this.$enabled = z;
        this.$$changed = i;
        // The four Function0 values are spread over unrelated fields. invoke reads $placeholder,
        // $labelPadding, $contentPadding and $labelStyle in that order, which restores the
        // constructor's first-to-fourth order for mapDialog.
        this.$placeholder = nullaryFunction;
        this.$labelPadding = nullaryFunction2;
        this.$contentPadding = nullaryFunction3;
        this.$labelStyle = nullaryFunction4;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                FormFieldHost formFieldHost = (FormFieldHost) this.$label;
                DateFormat dateFormat = (DateFormat) this.$prefix;
                DateFormat dateFormat2 = (DateFormat) this.$suffix;
                Function1 function1 = (Function1) this.$contentColor;
                PaddingValuesBase paddingValuesBase = (PaddingValuesBase) this.$contentPadding;
                Function1 function12 = (Function1) this.$errorOption;
                Function1 function13 = (Function1) this.$placeholder;
                Function3 function3 = (Function3) this.$labelStyle;
                Function1 function14 = (Function1) this.$labelPadding;
                Composer composer = (Composer) p1;
                int changed = ComposerUtils.updateChangedFlags(this.$$changed | 1);
                FormsKt.Form(this.$modifier, formFieldHost, dateFormat, dateFormat2, function1, paddingValuesBase, this.$enabled, function12, function13, function3, function14, composer, changed, this.$$default);
                break;
            }
            default: {
                String label = (String) this.$label;
                String prefix = (String) this.$prefix;
                String suffix = (String) this.$suffix;
                Vec3 vec3 = (Vec3) this.$contentColor;
                List list = (List) this.$errorOption;
                Function0 nullaryFunction = (Function0) this.$placeholder;
                Function0 nullaryFunction2 = (Function0) this.$labelPadding;
                Function0 nullaryFunction3 = (Function0) this.$contentPadding;
                Function0 nullaryFunction4 = (Function0) this.$labelStyle;
                Composer composer = (Composer) p1;
                // Variant 1 always uses a fixed flag constant rather than a captured one.
                // $$default still carries the last constructor argument.
                int changed = ComposerUtils.updateChangedFlags(7);
                MapDialogKt.mapDialog(this.$modifier, label, prefix, suffix, vec3, list, this.$enabled, this.$$changed, nullaryFunction, nullaryFunction2, nullaryFunction3, nullaryFunction4, composer, changed, this.$$default);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
