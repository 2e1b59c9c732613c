/*
 * Pointer input handler that runs one of three gesture routines on the given WidgetFlow, picked by
 * kind. Kind 0 hands the stored Function1 to DelayUtils.handleGestures, kind 1 runs an
 * ItemSelectCoroutine over the stored ItemSelectState through FlingMath.runItemSelect, and any
 * other kind wraps the stored Function0 and then calls handleGestures. Every branch turns the
 * routine's outcome into a suspend result the same way.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import app.coroutines2.ItemSelectCoroutine;
import app.coroutines2.ItemSelectState;
import kotlin.jvm.functions.Function0;
import app.timesheets.compose.DelayUtils;
import app.timesheets.compose.FlingMath;
import kotlin.jvm.functions.Function1;
import t2.WidgetFlow;
import un.Continuation2;
import vn.CoroutineSingletons;

/**
 * The kind decides how first is typed: Function1 for 0, ItemSelectState for 1, and Function0
 * otherwise. A mismatch fails with ClassCastException only when invoke runs.
 */
public final class PointerInputDispatcher implements PointerInputEventHandler {
    public final int kind;
    public final Object first;

    public PointerInputDispatcher(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(WidgetFlow flow, Continuation2 continuation) {
        Object objHandleGestures;

        switch (kind) {
            case 0:
                objHandleGestures = DelayUtils.handleGestures(flow, null, (Function1) first, continuation, 7);
                // COROUTINE_SUSPENDED must be returned unchanged so that the caller suspends; any
                // finished result is replaced by Unit.
                return objHandleGestures != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objHandleGestures;
            case 1:
                objHandleGestures = FlingMath.runItemSelect(flow, new ItemSelectCoroutine((ItemSelectState) first, null), continuation);
                return objHandleGestures != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objHandleGestures;
            default:
                // The Function0 is wrapped in an i0_2 built with 1, and that wrapper goes where
                // kind 0 passes its Function1 directly.
                objHandleGestures = DelayUtils.handleGestures(flow, null, new com.google.maps.android.compose.i0_2(1, (Function0) first), continuation, 7);
                return objHandleGestures != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objHandleGestures;
        }
    }
}
