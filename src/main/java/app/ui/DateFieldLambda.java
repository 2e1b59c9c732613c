/*
 * Puts off one of three composable calls until a Composer is supplied: kind 0 renders
 * DataStatusView, kind 1 calls content on an InviteMemberModule, and kind 2 renders FormDateField.
 * Each constructor sets kind and stores its arguments in the untyped first, second and third
 * fields, and invoke casts them back by kind. The last constructor argument is never stored, so
 * every call gets flags computed from changedFlags(1) alone.
 */
package app.ui;

import kotlin.Unit;
import app.form2.DateTimeEditor;
import app.forms2.FormsKt;
import app.forms2.PaddingValues;
import kotlin.jvm.functions.Function2;
import app.support.Modifier2;
import i0.PaddingValuesBase;
import invite.form.FormNavHandler;
import invite.form.InviteMemberModule;
import java.text.DateFormat;
import n1.Composer;
import n1.ComposerUtils;

public final class DateFieldLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean enabled;

    // Wrapper 0: DataStatusView
    public DateFieldLambda(Modifier2 modifier, Long date, PaddingValuesBase paddingValues, boolean isLoading, int dummy) {
        this.kind = 0;
        this.first = modifier;
        this.second = date;
        this.third = paddingValues;
        this.enabled = isLoading;
    }

    // Wrapper 1: InviteMemberModule content
    public DateFieldLambda(InviteMemberModule content, Modifier2 modifier, FormNavHandler paddingValues, boolean isLoading, int dummy) {
        this.kind = 1;
        // The module goes into second and the modifier into first, the reverse of the parameter
        // order; invoke depends on this placement.
        this.second = content;
        this.first = modifier;
        this.third = paddingValues;
        this.enabled = isLoading;
    }

    // Wrapper 2: FormDateField
    public DateFieldLambda(DateTimeEditor formState, DateFormat dateFormat, boolean readOnly, PaddingValues paddingValues, int dummy) {
        this.kind = 2;
        this.first = formState;
        this.second = dateFormat;
        // Here enabled carries readOnly, which invoke passes as the third FormDateField argument.
        this.enabled = readOnly;
        this.third = paddingValues;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        Composer composerImpl = (Composer) p1;
        // One set of flags serves every kind; since no caller mask is kept, it is built from 1
        // alone.
        int flags = ComposerUtils.changedFlags(1);

        // Any kind other than 0 or 1 reaches default and is treated as a FormDateField call, so
        // first must then hold a DateTimeEditor.
        switch (kind) {
            case 0:
                Modifier2 modifier = (Modifier2) this.first;
                Long date = (Long) this.second;
                PaddingValuesBase paddingValues = (PaddingValuesBase) this.third;
                DataStatusViewKt.DataStatusView(modifier, date, paddingValues, enabled, composerImpl, flags);
                break;
            case 1:
                InviteMemberModule content = (InviteMemberModule) this.second;
                Modifier2 modifier1 = (Modifier2) this.first;
                FormNavHandler paddingValues1 = (FormNavHandler) this.third;
                content.content(modifier1, paddingValues1, enabled, composerImpl, flags);
                break;
            default:
                DateTimeEditor formState = (DateTimeEditor) this.first;
                DateFormat format = (DateFormat) this.second;
                PaddingValues paddingValues2 = (PaddingValues) this.third;
                FormsKt.FormDateField(formState, format, enabled, paddingValues2, composerImpl, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
