/*
 * A no-argument action that boxes the stored int gamma, hands it to the callback beta and returns
 * n0_2.a. Both switch branches perform the same steps.
 */
package app.compose.wrappers;

import kotlin.jvm.functions.Function1;

import app.coroutines.util.n0_2;

public final class IntCallbackThunk implements fo.a_2 {
    public final int alpha;
    public final Function1 beta;
    public final int gamma;

    /**
     * Mind the parameter order: the first int is the value passed to the callback, and the second
     * is the branch index.
     */
    public IntCallbackThunk(int value, int index, Function1 callback) {
        this.alpha = index;
        this.beta = callback;
        this.gamma = value;
    }

    @Override // fo.a_2
    public final Object invoke() {
        switch (this.alpha) {
            case 0:
                this.beta.invoke(Integer.valueOf(this.gamma));
                return n0_2.a;
            default:
                this.beta.invoke(Integer.valueOf(this.gamma));
                return n0_2.a;
        }
    }
}
