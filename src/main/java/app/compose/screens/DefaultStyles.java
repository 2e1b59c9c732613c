/*
 * Holds two shared ComposableLambda constants, each built once in the static initializer. Each
 * wraps a different lambda object with its own numeric key and false as the third argument. NO_ID
 * and NO_VALUE are both zero.
 */
package app.compose.screens;

import composelambda.ComposableLambda;

import app.ui.ComposableLambdaSwitch;

public abstract class DefaultStyles {
    public static final int NO_ID = 0;
    public static final int NO_VALUE = 0;
    public static final ComposableLambda PRIMARY_STYLE;
    public static final ComposableLambda SECONDARY_STYLE;

    static {
        final LazyColumnSwitcherLambda LINE  = new LazyColumnSwitcherLambda(0);
        PRIMARY_STYLE = new ComposableLambda(700611773, LINE , false);
        final ComposableLambdaSwitch WORD  = new ComposableLambdaSwitch(22, (byte) 0);
        SECONDARY_STYLE = new ComposableLambda(-431998066, WORD , false);
    }
}
