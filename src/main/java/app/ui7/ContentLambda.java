/*
 * Two-argument function used as Compose content. It captures ten values when constructed, and on
 * each call with a Composer and an Integer it forwards them all to CallerSuppliers.render and
 * returns Unit.
 */
package app.ui7;

import app.support.s_2;

import androidx.compose.runtime.Composer;

import i0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import m2.a_2;

import n1.b0_2;

public final class ContentLambda implements Function2 {
    public final float colors;
    public final long color;
    public final l1_2 focusRequester;
    public final s_2 contentPadding;
    public final Function0 navController;
    public final String onDismiss;
    public final a_2 onClick;
    public final String text;
    public final int button;
    public final int startDestination;

    /**
     * The parameter order differs from the field declaration order. Each value is stored as given
     * and reused unchanged on every invocation.
     */
    public ContentLambda(s_2 contentPadding, float colors, l1_2 focusRequester, long color, a_2 onClick, String text, String onDismiss, Function0 navController, int button, int startDestination) {
        this.contentPadding = contentPadding;
        this.colors = colors;
        this.focusRequester = focusRequester;
        this.color = color;
        this.onClick = onClick;
        this.text = text;
        this.onDismiss = onDismiss;
        this.navController = navController;
        this.button = button;
        this.startDestination = startDestination;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // button goes through b0_2.J as button | 1, so its lowest bit is always set: 4 becomes 5,
        // and 5 stays 5. The Composer is passed in the ninth position, between navController and
        // that value.
        CallerSuppliers.render(contentPadding, colors, focusRequester, color, onClick, text, onDismiss, navController, composer, b0_2.J(button | 1), startDestination);
        return Unit.INSTANCE;
    }
}
