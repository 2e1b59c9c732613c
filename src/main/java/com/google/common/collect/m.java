/*
 * Multimap accumulator carrying two Functions. Each accept passes both, in constructor order b
 * then c, to a CollectCollectors helper, together with the Multimap container and the streamed
 * element. Kind 0 selects CollectCollectors.j, and every other kind, negatives included, selects
 * CollectCollectors.b.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class m implements BiConsumer {

    // Selects which of the shared lambda bodies runs
    public final int a;
    public final Function b;
    public final Function c;

    public m(Function argument0, Function argument1, int kind) {
        a = kind;
        b = argument0;
        c = argument1;
    }

    @Override
    public final void accept(Object argument0, Object argument1) {
        switch (a) {
            case 0:
                CollectCollectors.j(b, c, (Multimap) argument0, argument1);
                return;
            default:
                CollectCollectors.b(b, c, (Multimap) argument0, argument1);
                return;
        }
    }

    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumer$_CC.$default$andThen(this, consumer);
    }
    
}
