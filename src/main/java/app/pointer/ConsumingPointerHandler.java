/*
 * Pointer input handler that, when consume is true, runs a new StateCollectorLoop inside the
 * widget's pointer event scope; otherwise it returns Unit at once.
 */
package app.pointer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.coroutines.Continuation2;
import kotlin.Unit;
import app.input.BottomSheetValue;
import app.input.WidgetFlow;

public final class ConsumingPointerHandler implements PointerInputEventHandler {
    public final boolean consume;

    public ConsumingPointerHandler(boolean z) {
        this.consume = z;
    }

    @Override
    public final Object invoke(WidgetFlow widgetFlow, Continuation2 continuation2) {
        if (this.consume) {
            StateCollectorLoop stateCollectorLoop = new StateCollectorLoop();
            // The WidgetFlow must be a BottomSheetValue, or the cast throws ClassCastException.
            Object awaitPointerEventScope = ((BottomSheetValue) widgetFlow).awaitPointerEventScope(stateCollectorLoop, continuation2);
            vn.a_2 coroutineSingletons = vn.a_2.COROUTINE_SUSPENDED;
            // A suspended call hands the marker up so the caller resumes later.
            if (awaitPointerEventScope == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
