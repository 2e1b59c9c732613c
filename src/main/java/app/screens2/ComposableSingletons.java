/*
 * Holds eight shared KeyedLambda constants. Each is created once at class load from a fixed
 * integer key, a lambda object built with a small selector number, and false. Because they are
 * static finals, every reader gets the same instance.
 */
package app.screens2;

import app.components.ComponentLambdas;
import app.compose.LambdaDispatch;
import app.compose.ComposableLambdas;
import app.keyed.KeyedLambda;
import app.timesheet.details.DetailsLambdas;
import app.ui.ComposableLambda3;
import app.ui.ComposableLambdaSwitch;
import app.ui.ContentLambdas;

public abstract class ComposableSingletons {

    public static final KeyedLambda ContentLambda1 = new KeyedLambda(1719102963, new ComposableLambda3(13), false);

    /**
     * Some lambda classes also take a byte argument, which is 0 in each case here.
     */
    public static final KeyedLambda ContentLambda2 = new KeyedLambda(945511380, new ComposableLambdaSwitch(26, (byte) 0), false);

    public static final KeyedLambda ContentLambda3 = new KeyedLambda(965052502, new LambdaDispatch(20, (byte) 0), false);

    public static final KeyedLambda ContentLambda4 = new KeyedLambda(-152179587, new ContentLambdas(20), false);

    public static final KeyedLambda ContentLambda5 = new KeyedLambda(1446969471, new DetailsLambdas(3), false);

    public static final KeyedLambda ContentLambda6 = new KeyedLambda(349198184, new ComponentLambdas(9), false);

    public static final KeyedLambda ContentLambda7 = new KeyedLambda(-2023664210, new ComposableLambdas(11), false);

    public static final KeyedLambda ContentLambda8 = new KeyedLambda(-918956157, new ComposableLambda3(14), false);

    /**
     * Both flags are 0, so OR-ing either into a bitmask leaves it unchanged.
     */
    public static final int PRIMARY_FLAG = 0;
    public static final int SECONDARY_FLAG = 0;
}
