/*
 * Wraps placeholderDetails as a two-argument function that renders it again for a captured item
 * state.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function2;

import items.ItemState;

import runtime.Composer;

import runtime.ComposerUtils;

import kotlin.Unit;

public final class RecompositionAction implements Function2 {
    public final int key;
    public final ItemState state;

    public RecompositionAction(ItemState state, int key) {
        this.state = state;
        this.key = key;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changedObj) {
        Composer composer = (Composer) obj;
        ((Integer) changedObj).intValue();
        // The stored key is not passed to placeholderDetails. It is ORed with 1 and used as the
        // changed flags, so key 6 gives 7.
        int changedFlags = ComposerUtils.updateChangedFlags(this.key | 1);
        JobDetailsViewKt.placeholderDetails(this.state, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
