/*
 * Adapts a two-argument function into a Comparator: compare passes both objects to comparison and
 * unboxes the Number it returns as the ordering result.
 */
package map;

import app.compose3.ComposeLambdaDispatcher;
import app.ui.ComposableLambda;
import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class SortComparatorA
        implements Comparator {
    public final int kind;
    public final Function2 comparison;

    public SortComparatorA(int kind, Function2 comparison) {
        this.kind = kind;
        this.comparison = comparison;
    }

    @Override
    public final int compare(Object param1, Object param2)
    {
        switch(kind)
        {
            // kind 0 needs a ComposeLambdaDispatcher and any other kind needs a ComposableLambda;
            // the wrong type throws ClassCastException on the first compare.
            case 0:
                return ((Number)((ComposeLambdaDispatcher)comparison).invoke(param1, param2)).intValue();
            default:
                return ((Number)((ComposableLambda)comparison).invoke(param1, param2)).intValue();
        }
    }
}
