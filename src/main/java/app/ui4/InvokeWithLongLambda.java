/*
 * No-argument callback that boxes its captured long, passes it to the captured one-argument
 * function, and returns Unit.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithLongLambda implements Function0 {
    public final Function1 block;
    public final long value;

    public InvokeWithLongLambda(Function1 block, long value) {
        this.block = block;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The block's own return value is discarded.
        this.block.invoke(Long.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
