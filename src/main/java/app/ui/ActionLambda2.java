/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer. The constructor used sets kind: the first sets 0 and leads to HsTextButton, the second
 * sets 1 and leads to ContentItemRow. The shared fields take different meanings per kind, and
 * invoke casts them back by kind. The second invoke argument is never read.
 */
package app.ui;

import app.calendar.ContentItem;
import app.calendar.TnaReportViews;
import app.coroutines.util.Callback;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.support.Modifier2;
import kotlin.jvm.functions.Function1;
import n1.Composer;
import n1.ComposerUtils;

public final class ActionLambda2 implements Function2 {
    public final Callback action;
    public final Object callback;
    public final int changed;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final int changed2;
    public final int kind;

    public ActionLambda2(Modifier2 modifier, boolean enabled, Function0 callback, Function3 action, int changed, int changed2) {
        this.kind = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * In this form callback holds the ContentItem, changed holds the row index and changed2 holds
     * the change mask, so invoke reads them back in these roles.
     */
    public ActionLambda2(Modifier2 modifier, ContentItem item, int index, boolean enabled, Function1 onAction, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.callback = item;
        this.changed = index;
        this.enabled = enabled;
        this.action = onAction;
        this.changed2 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        Composer composerImpl = (Composer) p1;

        if (kind == 0) {
            // The stored mask gets bit 0 set before ComposerUtils.changedFlags, so for example a
            // stored 6 becomes 7.
            int changed = ComposerUtils.changedFlags(this.changed | 1);
            ComponentsKt.HsTextButton(this.modifier, this.enabled, (Function0) this.callback, (Function3) this.action, composerImpl, changed, this.changed2);
        } else {
            // Kind 1 keeps its mask in changed2, because changed carries the row index.
            int changed = ComposerUtils.changedFlags(this.changed2 | 1);
            TnaReportViews.ContentItemRow(this.modifier, (ContentItem) this.callback, this.changed, this.enabled, (Function1) this.action, composerImpl, changed);
        }
        return Unit.INSTANCE;
    }
}
