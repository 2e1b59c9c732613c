/*
 * Stores the arguments of a RootScreenKt.WeekSelectorItem call so the two-argument invoke of m can
 * repeat that call later, adding the p_2 it receives as its first argument.
 */
package app.ui.picker;

import app.function.m;

import java.util.Date;

import kotlin.jvm.functions.Function1;

import n1.b0_2;
import n1.p_2;

import app.coroutines.util.n0_2;

import app.sync3.RootScreenKt;

public final class DatePickerLambda implements m {
    public final int $changed;
    public final Function1 $onDateSelected;
    public final RangeItem $selection;
    public final boolean allowClear;
    public final Date initialDate;
    public final int pickerMode;

    public DatePickerLambda(int pickerMode, RangeItem selection, boolean allowClear, Date initialDate, Function1 onDateSelected, int changed) {
        this.pickerMode = pickerMode;
        this.$selection = selection;
        this.allowClear = allowClear;
        this.initialDate = initialDate;
        this.$onDateSelected = onDateSelected;
        this.$changed = changed;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer: its value is read and dropped, and null or
        // another type throws before WeekSelectorItem runs. The OR with 1 sets only the lowest
        // bit, so a $changed of 6 reaches b0_2.J as 7.
        p_2 composer = (p_2) obj;
        ((Integer) obj2).intValue();
        int updatedChanged = b0_2.J(this.$changed | 1);
        RootScreenKt.WeekSelectorItem(this.pickerMode, this.$selection, this.allowClear, this.initialDate, this.$onDateSelected, composer, updatedChanged);
        return n0_2.a;
    }
}
