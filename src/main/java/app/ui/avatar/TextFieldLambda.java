/*
 * Holds the ten arguments of one AvatarComponentsKt.AvatarView call, from holder to keyboard plus
 * two flag ints, and repeats that call on each invoke with the composer handed in.
 */
package app.ui.avatar;

import n1.b0_2;

import app.coroutines.util.n0_2;

public final class TextFieldLambda implements fo.m {
    public final a2.s_2 holder;
    /**
     * hint and selected are boxed, so either may be null, and a null is passed on as null.
     */
    public final Integer hint;
    public final String text;
    public final long seed;
    public final String placeholder;
    public final Boolean selected;
    public final boolean singleLine;
    public final x3.f_2 keyboard;
    public final int changedFlags;
    public final int extraFlags;

    public TextFieldLambda(a2.s_2 holder, Integer hint, String text, long seed, String placeholder, Boolean selected, boolean singleLine, x3.f_2 keyboard, int changedFlags, int extraFlags) {
        this.holder = holder;
        this.hint = hint;
        this.text = text;
        this.seed = seed;
        this.placeholder = placeholder;
        this.selected = selected;
        this.singleLine = singleLine;
        this.keyboard = keyboard;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        n1.p_2 composer = (n1.p_2) composerObj;
        ((Integer) changed).intValue();
        // changedFlags gets its lowest bit set, so 8 becomes 9. extraFlags is passed unchanged as
        // the last argument.
        AvatarComponentsKt.AvatarView(holder, hint, text, seed, placeholder, selected, singleLine, keyboard, composer, b0_2.J(changedFlags | 1), extraFlags);
        return n0_2.a;
    }
}
