/*
 * Maps an integer to its remainder modulo maxValue + 1. For example, maxValue 59 turns 61 into 1.
 */
package app.ui4;

import kotlin.jvm.functions.Function1;

public final class ModuloFunction implements Function1 {
    public final int maxValue;

    public ModuloFunction(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public final Object invoke(Object value) {
        int number = ((Integer) value).intValue();
        // Java % keeps the sign, so -1 yields -1.
        return number % (this.maxValue + 1);
    }
}
