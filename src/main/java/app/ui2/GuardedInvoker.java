package app.ui2;

import collections.Defaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.List;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Wraps a callback and adapts its result. Modes 0 and 2 return Unit, mode 1 returns TRUE,
 * mode 3 skips a null action, and any other mode returns the action's result as a List.
 */
public final class GuardedInvoker implements Function0 {
    public final int mode;
    public final Function0 action;

    public GuardedInvoker(int i, Function0 nullaryFunction) {
        this.mode = i;
        this.action = nullaryFunction;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // A null action throws here; only mode 3 checks for null.
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Boolean.TRUE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                Function0 nullaryFunction = this.action;
                if (nullaryFunction != null) {
                    nullaryFunction.invoke();
                }
                return Unit.INSTANCE;
            default:
                Function0 nullaryFunction2 = this.action;
                List list;
                try {
                    // The callee may throw this checked exception without declaring it; this keeps the catch legal
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // A result that is not a List throws ClassCastException here.
                    list = (List) nullaryFunction2.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    // An SSLPeerUnverifiedException yields the empty list; any other exception
                    // propagates.
                    list = Defaults.emptyList;
                }
                return list;
        }
    }
}
