/*
 * Pairs a j0_2 navigation controller with an Android Context as a NavHandler; it only stores both
 * references and reads neither.
 */
package app.feature;

import android.content.Context;

import app.navigation.NavHandler;

import x6.j0_2;

public final class ContextHolder implements NavHandler {
    public final j0_2 navController;
    public final Context context;

    public ContextHolder(j0_2 navController, Context context) {
        this.navController = navController;
        this.context = context;
    }
}
