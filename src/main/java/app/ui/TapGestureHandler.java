/*
 * Pointer input handler that hands the WidgetFlow to DelayUtils.handleGestures along with two
 * callbacks. One is a CallbackDispatcher built from the captured scope, visible state, pointer
 * state and animated offset; the other is the captured onTap function. It passes suspension
 * through and otherwise finishes with Unit.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import app.timesheets.compose.DelayUtils;
import app.timesheets.compose.PointerState;
import gr.CoroutineScope;
import kotlin.jvm.functions.Function1;
import n1.AnimatedOffset;
import n1.MutableState;
import t2.WidgetFlow;
import un.Continuation2;
import vn.CoroutineSingletons;

public final class TapGestureHandler implements PointerInputEventHandler {
    public final Function1 onTap;
    public final CoroutineScope scope;
    public final MutableState visible;
    public final PointerState gestureState;
    public final AnimatedOffset density;

    public TapGestureHandler(Function1 function1, CoroutineScope coroutineScope, MutableState mutableState, PointerState pointerState, AnimatedOffset animatedOffset) {
        this.onTap = function1;
        this.scope = coroutineScope;
        this.visible = mutableState;
        this.gestureState = pointerState;
        this.density = animatedOffset;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(WidgetFlow widgetFlow, Continuation2 continuation2) {
        // A new CallbackDispatcher is made on each invoke, but it shares the captured scope,
        // MutableState, PointerState and AnimatedOffset, so whatever it changes is visible to the
        // caller that owns them.
        Object objHandleGestures = DelayUtils.handleGestures(widgetFlow, new CallbackDispatcher(scope, visible, gestureState, density, 0), onTap, continuation2, 6);
        // Returning COROUTINE_SUSPENDED unchanged lets the caller suspend; any finished result
        // becomes Unit.
        return objHandleGestures == CoroutineSingletons.COROUTINE_SUSPENDED ? objHandleGestures : Unit.INSTANCE;
    }
}
