/*
 * Replays either ExpandableText (kind 0) or CalendarBottomContent (kind 1) once a Composer is
 * given. The two varying arguments sit in the untyped first and second fields. The constructor
 * used sets kind, and invoke casts the fields back to two Strings or to a Toggleable and a
 * Function3.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.support.Modifier2;
import calendar.CalendarScaffoldKt;
import calendar.Toggleable;
import n1.Composer;
import n1.ComposerUtils;

public final class DualArgLambda implements Function2 {
    public final int kind;
    public final Modifier2 modifier;
    public final Object first;
    public final Object second;
    public final int changed;
    public final int changed2;

    // ExpandableText wrapper
    public DualArgLambda(String text, String title, Modifier2 modifier, int changed, int changed2) {
        this.kind = 0;
        this.first = text;
        this.second = title;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    // CalendarBottomContent wrapper
    public DualArgLambda(Modifier2 modifier, Toggleable toggleable, Function3 action, int changed, int changed2) {
        this.kind = 1;
        this.modifier = modifier;
        this.first = toggleable;
        this.second = action;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        Composer composerImpl = (Composer) p1;

        if (kind == 0) {
            String text = (String) this.first;
            String title = (String) this.second;
            // For ExpandableText it is changed2 that gets bit 0 set and goes through changedFlags,
            // while changed is passed untouched as the first argument; the call's argument order
            // differs from the constructor's.
            int lineHeight = ComposerUtils.changedFlags(this.changed2 | 1);
            ComponentsKt.ExpandableText(this.changed, lineHeight, this.modifier, text, title, composerImpl);
        } else {
            Toggleable toggleable = (Toggleable) this.first;
            Function3 action = (Function3) this.second;
            // For CalendarBottomContent the roles swap: changed is the mask that gets bit 0 set,
            // and changed2 is passed as stored.
            int changedParams = ComposerUtils.changedFlags(this.changed | 1);
            CalendarScaffoldKt.CalendarBottomContent(this.modifier, toggleable, action, composerImpl, changedParams, this.changed2);
        }
        return Unit.INSTANCE;
    }
}
