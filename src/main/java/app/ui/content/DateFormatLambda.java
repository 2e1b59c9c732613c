/*
 * Wraps one of two composable calls in a two-argument function that takes a Composer and a number
 * it does not use. caseId 0 renders a date-time form field, and every other caseId renders
 * schedule day content. The same five untyped fields are cast to different types in each branch.
 * The constructor values must therefore match the branch that caseId selects, or invoke throws
 * ClassCastException.
 */
package app.ui.content;

import app.form2.DateEditor;
import app.forms2.PaddingValues;
import app.support.Modifier2;

import androidx.compose.runtime.Composer;

import java.text.DateFormat;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import n1.b0_2;

import schedule.view.MemberInfo;
import schedule.view.SchedulesViewKt;

public final class DateFormatLambda implements Function2 {
    public final int caseId;
    public final Object owner;
    public final Object dateFormat;
    public final Object shortDateFormat;
    public final Function action;
    public final Object colors;

    @Override
    public Object invoke(Object o1, Object o2) {
        switch (this.caseId) {
            case 0: {
                DateEditor formEditor = (DateEditor) this.owner;
                DateFormat dateFormat = (DateFormat) this.dateFormat;
                DateFormat timeFormat = (DateFormat) this.shortDateFormat;
                Function2 action = (Function2) this.action;
                PaddingValues padding = (PaddingValues) this.colors;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                GenericFormFieldsKt.FormDateTimeField(formEditor, dateFormat, timeFormat, action, padding, composer, b0_2.J(1));
                break;
            }
            // Reached for any caseId other than 0, so values above 1 also land here.
            default: {
                Modifier2 modifier = (Modifier2) this.owner;
                Function0 getBackgroundColor = (Function0) this.dateFormat;
                MemberInfo memberInfo = (MemberInfo) this.shortDateFormat;
                Function1 dayEditor = (Function1) this.action;
                Function0 getContentColor = (Function0) this.colors;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                SchedulesViewKt.dayContent(modifier, getBackgroundColor, memberInfo, dayEditor, getContentColor, composer, b0_2.J(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Arguments arrive as owner, dateFormat, shortDateFormat, colors, action, so colors is passed
     * before action although it is declared after it. The leading int is not stored.
     */
    public DateFormatLambda(int unused, int caseId, Object owner, Object dateFormat, Object shortDateFormat, Object colors, Function action) {
        this.caseId = caseId;
        this.owner = owner;
        this.dateFormat = dateFormat;
        this.shortDateFormat = shortDateFormat;
        this.action = action;
        this.colors = colors;
    }
}
