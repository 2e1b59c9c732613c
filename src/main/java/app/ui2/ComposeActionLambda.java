/*
 * Holds the arguments of one of two host calls and replays that call when invoked with a composer.
 * The first constructor records id 0 and replays host.w, and the second records id 1 and replays
 * host.D. The fields are shared by both shapes, so their runtime types depend on id, and invoke
 * casts them back to match.
 */
package app.ui2;

import androidx.customview.widget.a_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {

    public final int id;
    public final a_2 host;
    public final String label;
    public final Object argument;
    public final Object extra;
    public final Function1 onChange;
    public final Function0 onClick;
    public final Object content;

    /**
     * Variant 0: extra holds a List and content holds a v1.c_2. The changed argument is accepted
     * but not stored.
     */
    public ComposeActionLambda(final a_2 host_, final String label_, final Object argument_, final List extra_, final Function1 onChange_, final Function0 onClick_, final v1.c_2 content_, final int changed) {
        id = 0;
        host = host_;
        label = label_;
        argument = argument_;
        extra = extra_;
        onChange = onChange_;
        onClick = onClick_;
        content = content_;
    }

    /**
     * Variant 1: argument and extra hold Strings and content holds an ArrayList, which are the
     * casts invoke relies on. changed is not stored.
     */
    public ComposeActionLambda(final a_2 host_, final String label_, final String argument_, final String extra_, final ArrayList content_, final Function0 onClick_, final Function1 onChange_, final int changed) {
        id = 1;
        host = host_;
        label = label_;
        extra = extra_;
        argument = argument_;
        content = content_;
        onClick = onClick_;
        onChange = onChange_;
    }

    @Override
    public Object invoke(final Object pv1, final Object pv2) {
        final int cState = id;

        final n1.p_2 composer = (n1.p_2) pv1;

        switch (cState) {
            case 0:
                // The flag argument is the fixed constant 1769473 passed through n1.b0_2.J, not a
                // value derived from the constructor's changed parameter.
                this.host.w(this.label, this.argument, (List) this.extra, this.onChange, this.onClick, (v1.c_2) this.content, composer, n1.b0_2.J(1769473));
                break;

            case 1:
                // The constant here, 12582913, differs from the one used for host.w.
                this.host.D(this.label, (String) this.argument, (String) this.extra, (ArrayList) this.content, this.onClick, this.onChange, composer, n1.b0_2.J(12582913));
                break;
        }
        final Unit unitValue = Unit.INSTANCE;
        return unitValue;
    }
}
