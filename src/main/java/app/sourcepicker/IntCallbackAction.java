package app.sourcepicker;

import app.coroutines.util.UnitValue;
import app.function.NullaryFunction;

import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements NullaryFunction {

    public final Function1<Integer, UnitValue> callback;
    public final int value;

    public IntCallbackAction(final int value, final Function1<Integer, UnitValue> callback) {
        super();
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The int is boxed on every call. The callback's return value is discarded, and
        // UnitValue.instance is always returned.
        callback.invoke(this.value);
        return UnitValue.instance;
    }

}
