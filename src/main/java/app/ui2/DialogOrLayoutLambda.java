/*
 * Replays one of two captured composable calls when invoked with a composer. Id 0 calls x on a
 * stored a_2, passing a modifier, an enabled flag, a click action and a v1.c_2 label. Id 1 calls
 * SearchBarKt.SearchBar with a modifier, text, a change callback, a hint and an enabled flag. The
 * generic fields arg, callback and tag change type with id, and invoke casts them to match the
 * constructor that set it.
 */
package app.ui2;

import androidx.customview.widget.a_2;
import ui.search.SearchBarKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogOrLayoutLambda implements Function2 {

    public final int id;
    public final Object arg;
    public final Function callback;
    public final Object tag;
    public final a2.s_2 host;
    public final boolean enabled;

    /**
     * Id 0: arg holds the a_2 receiver, callback a Function0 and tag the v1.c_2 label. changed is
     * not stored.
     */
    public DialogOrLayoutLambda(final a_2 host_, final a2.s_2 modifier, final boolean isEnabled, final Function0 action, final v1.c_2 label, final int changed) {
        id = 0;
        arg = host_;
        host = modifier;
        enabled = isEnabled;
        callback = action;
        tag = label;
    }

    /**
     * Id 1: arg holds the text, callback a Function1 and tag the hint.
     */
    public DialogOrLayoutLambda(final a2.s_2 modifier, final String text, final Function1 onChange, final String hint, final boolean isEnabled, final int changed) {
        id = 1;
        host = modifier;
        arg = text;
        callback = onChange;
        tag = hint;
        enabled = isEnabled;
    }

    @Override
    public Object invoke(final Object pv1, final Object pv2) {
        final int cState = id;
        final n1.p_2 composer = (n1.p_2) pv1;

        switch (cState) {
            // The receiver is cast back from arg, and the flag is the fixed constant 221185 passed
            // through n1.b0_2.J.
            case 0:
                ((a_2) this.arg).x(this.host, this.enabled, (Function0) this.callback, (v1.c_2) this.tag, composer, n1.b0_2.J(221185));
                break;

            case 1:
                final n1.p_2 searchComposer = composer;
                // The search bar always receives n1.b0_2.J(1), whatever changed was at
                // construction.
                final int changedFlags = n1.b0_2.J(1);

                final a2.s_2 modifier = this.host;
                final String text = (String) this.arg;
                final boolean isEnabled = this.enabled;
                final Function1 onChange = (Function1) this.callback;
                final String hint = (String) this.tag;
                SearchBarKt.SearchBar(modifier, text, onChange, hint, isEnabled, searchComposer, changedFlags);
                break;
        }
        final Unit unitValue = Unit.INSTANCE;
        return unitValue;
    }
}
