/*
 * Builds two shared ComposableLambda instances once, at class load. textContextMenuLambda wraps
 * ContextMenuComposableLambda2 and textContextMenuLambdaAlt wraps ContextMenuComposableLambda1,
 * each with a fixed key and false.
 */
package app.contextmenu;

import app.compose.lambda.ComposableLambda;

public abstract class ComposableSingletons
{
    public static final ComposableLambda textContextMenuLambda;
    public static final ComposableLambda textContextMenuLambdaAlt;
    
    static {
        textContextMenuLambda = new ComposableLambda(636288403, ContextMenuComposableLambda2.INSTANCE, false);
        textContextMenuLambdaAlt = new ComposableLambda(-1357803046, ContextMenuComposableLambda1.INSTANCE, false);
    }
}
