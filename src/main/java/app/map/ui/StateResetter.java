/*
 * A three-argument suspend block with two behaviours, chosen by index. Index 0 holds a view model
 * and receives a Throwable as its second argument. It atomically replaces the view model's state
 * with a copy built from that state, then rethrows the throwable. Any other index takes a
 * ModelItem and a List and returns them as a ValuePair. The state and thrown fields hold different
 * types depending on the mode.
 */
package app.map.ui;

import app.continuation.Continuation2;
import app.coroutines.util.AppUtils;
import kotlin.Unit;
import app.coroutines.util.ValuePair;
import app.flow5.MutableStateFlow;
import app.flow5.MutableStateFlowImpl;
import kotlin.jvm.functions.Function3;
import app.model.ModelItem;
import app.suspend.SuspendLambda;
import java.util.List;

public final class StateResetter extends SuspendLambda implements Function3 {
    public Object state;
    public Object thrown;
    // 0: resets the map state and rethrows; otherwise pairs a list with its item
    public final int index;

    /**
     * This constructor is used for the pairing mode, and arity goes straight to the superclass.
     */
    public StateResetter(int arity, Continuation2 continuation) {
        super(arity, continuation);
        index = 1;
    }

    public StateResetter(MapViewModel mapViewModel, Continuation2 continuation) {
        super(3, continuation);
        index = 0;
        this.state = mapViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (index) {
            case 0: {
                // Each call builds a fresh instance, so the captured throwable is never shared
                // between calls. The first argument is ignored.
                StateResetter resetter = new StateResetter((MapViewModel) this.state, (Continuation2) obj3);
                resetter.thrown = (Throwable) obj2;
                return resetter.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // In this mode, thrown holds the item and state holds the list.
                StateResetter resetter = new StateResetter(3, (Continuation2) obj3);
                resetter.thrown = (ModelItem) obj;
                resetter.state = (List) obj2;
                return resetter.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (index) {
                case 0: {
                    Throwable th = (Throwable) this.thrown;
                    AppUtils.throwOnFailure(obj);
                    MutableStateFlow mutableStateFlow = ((MapViewModel) state).stateFlow;
                    MutableStateFlowImpl flow;
                    Object value;
                    // Compare-and-set loop: it reads the current value, builds a copy from it, and
                    // retries if another writer changed the state in between, so a concurrent
                    // update is not lost.
                    do {
                        flow = (MutableStateFlowImpl) mutableStateFlow;
                    } while (!flow.compareAndSet(value = flow.getValue(), State.copy$default((State) value, null, null, null, false, null, false, false, null, null, null, 217087)));
                    // The throwable is rethrown after the reset, so the caller still sees the
                    // original failure.
                    throw th;
                }
                default: {
                    ModelItem item = (ModelItem) this.thrown;
                    List list = (List) this.state;
                    AppUtils.throwOnFailure(obj);
                    return new ValuePair(list, item);
                }
            }
        } catch (Throwable error) {
            // Every error, including the one thrown on purpose above, passes through unchanged.
            throw rethrow(error);
        }
    }

    // Rethrows any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause, and the
        // method never returns normally.
        throw (T) thrown;
    }
}
