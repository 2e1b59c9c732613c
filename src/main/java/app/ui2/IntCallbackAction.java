/*
 * Zero-argument action that binds an index to a callback. Ids 0 and 1 pass the index to a
 * Function1 and return Unit; any other id returns whatever the ItemLambda provider's factory
 * creates for that index.
 */
package app.ui2;

import app.compose.lambdas.ItemLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0 {

    public final int index;
    public final Object callback;
    public final int id;

    /**
     * The parameter order is index, id, callback, which differs from the field order.
     */
    public IntCallbackAction(final int index_, final int id_, final Object callback_) {
        id = id_;
        callback = callback_;
        index = index_;
    }

    @Override
    public Object invoke() {
        final int cState = id;
        final Unit unitValue = Unit.INSTANCE;

        switch (cState) {
            case 0:
                ((Function1) this.callback).invoke(this.index);
                break;

            case 1:
                ((Function1) this.callback).invoke(this.index);
                break;

            default:
                // Here callback must be an ItemLambda and in ids 0 and 1 a Function1, otherwise
                // the cast throws ClassCastException.
                return ((ItemLambda) this.callback).provider.factory.create(this.index);
        }
        return unitValue;
    }
}
