/*
 * Holds two shared ComposableBlock values, created once during class initialization, each wrapping
 * a different lambda object under its own integer key.
 */
package app.reports3;

import app.composable.ComposableBlock;

import app.compose.LambdaDispatch;

import app.ui.lambdas.ScreenComposables;

public abstract class Defaults {

    public static final ComposableBlock primaryShape;
    public static final ComposableBlock secondaryShape;
    static {
        primaryShape = new ComposableBlock(-2134328518, new LambdaDispatch(24, (byte)0), false);
        secondaryShape = new ComposableBlock(903045505, new ScreenComposables(14), false);
    }
}
