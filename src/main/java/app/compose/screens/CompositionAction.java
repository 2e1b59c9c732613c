/*
 * Wraps the placeholderList composable as a two-argument function so it can be called again with a
 * composer later. It captures an item state, a key and flags, and forwards them on each call.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function2;

import items.ItemState;

import runtime.Composer;

import runtime.ComposerUtils;

import kotlin.Unit;

public final class CompositionAction implements Function2 {
    public final int flags;
    public final int key;
    public final ItemState state;

    public CompositionAction(ItemState state, int key, int flags) {
        this.state = state;
        this.key = key;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changedObj) {
        Composer composer = (Composer) obj;
        ((Integer) changedObj).intValue();
        // The incoming changed value is unboxed but ignored. The flags passed on are the stored
        // flags with the lowest bit set, so 4 becomes 5 before updateChangedFlags.
        int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        JobDetailsViewKt.placeholderList(this.state, this.key, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
