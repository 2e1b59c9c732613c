package app.sourcepicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0 {

    public final Function1<Integer, Unit> callback;
    public final int value;

    public IntCallbackAction(final int value, final Function1<Integer, Unit> callback) {
        super();
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The int is boxed on every call. The callback's return value is discarded, and
        // Unit.INSTANCE is always returned.
        callback.invoke(this.value);
        return Unit.INSTANCE;
    }

}
