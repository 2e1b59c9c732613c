/*
 * Captures eleven values for GenericFormFieldsKt.GenericForm and, when invoked with a Composer,
 * forwards them unchanged in declaration order, followed by the composer and b0_2.J(65). The
 * second invoke argument must be a Number, but its value is not used.
 */
package app.ui.content;

import app.analytics.SubmissionAnalytics;
import app.support.Modifier2;

import androidx.compose.runtime.Composer;

import java.text.DateFormat;

import j$.time.format.DateTimeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.PaddingValuesBase;

import n1.b0_2;

public final class DateFormatterLambda implements Function2 {
    public final Modifier2 owner;
    public final SubmissionAnalytics formatterConfig;
    public final DateFormat dateFormat;
    public final DateFormat timeFormat;
    public final DateFormat shortFormat;
    public final DateTimeFormatter isoFormatter;
    public final Function2 onSelect;
    public final PaddingValuesBase locale;
    public final Function1 onAction;
    public final Function1 onChange;
    public final Function1 onDismiss;

    /**
     * Each parameter is stored in the field at the same position, so the constructor order and the
     * GenericForm argument order line up. The last int is discarded.
     */
    public DateFormatterLambda(Modifier2 modifier, SubmissionAnalytics analytics, DateFormat dateFormat, DateFormat dateFormat2, DateFormat dateFormat3, DateTimeFormatter isoFormatter, Function2 onSelect, PaddingValuesBase locale, Function1 onAction, Function1 onChange, Function1 onDismiss, int unused) {
        this.owner = modifier;
        this.formatterConfig = analytics;
        this.dateFormat = dateFormat;
        this.timeFormat = dateFormat2;
        this.shortFormat = dateFormat3;
        this.isoFormatter = isoFormatter;
        this.onSelect = onSelect;
        this.locale = locale;
        this.onAction = onAction;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // A first argument that is not a Composer fails this cast before anything is drawn.
        Composer composer = (Composer) o1;
        ((Number) o2).intValue();
        // The final argument is fixed and does not depend on the invoke argument.
        GenericFormFieldsKt.GenericForm(this.owner, this.formatterConfig, this.dateFormat, this.timeFormat, this.shortFormat, this.isoFormatter, this.onSelect, this.locale, this.onAction, this.onChange, this.onDismiss, composer, b0_2.J(65));
        return Unit.INSTANCE;
    }
}
