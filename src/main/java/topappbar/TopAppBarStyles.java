/*
 * Holds prebuilt v1.c_2 composable objects created once in the static initializer, when the class
 * loads. Three are kept in public fields for callers; four more are built the same way without
 * being stored.
 */
package topappbar;

import app.compose.lambda.LambdaDispatcher;
import app.ui.ComposableLambda;
import app.ui.ComposableLambdaSwitch;
import app.ui3.ComposeLambdaDispatch;

public abstract class TopAppBarStyles {

    public static final v1.c_2 titleContent;
    public static final v1.c_2 navigationIconContent;
    public static final v1.c_2 actionContent;

    static {
        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(7);
        // Each v1.c_2 is built from an int key, a lambda object and false, the same shape for all
        // seven; reading any of the three fields first runs this whole block.
        titleContent = new v1.c_2(816642842, lambdaDispatcher, false);

        ComposableLambda navigationWrapper = new ComposableLambda(19);
        navigationIconContent = new v1.c_2(-2121281076, navigationWrapper, false);

        compose.ComposableLambda singleRowWrapper = new compose.ComposableLambda(7);
        actionContent = new v1.c_2(679571242, singleRowWrapper, false);

        // From here on the objects are created but not assigned, so only their construction runs.
        app.compose.ComposeLambda placeholderWrapper = new app.compose.ComposeLambda(20);
        new v1.c_2(-1770119734, placeholderWrapper, false);

        app.compose.ComposableLambdas contentWrapper = new app.compose.ComposableLambdas(8);
        new v1.c_2(-479919832, contentWrapper, false);

        ComposeLambdaDispatch navContentWrapper = new ComposeLambdaDispatch(18, (byte) 0);
        new v1.c_2(1062438183, navContentWrapper, false);

        ComposableLambdaSwitch actionsWrapper = new ComposableLambdaSwitch(23, (byte) 0);
        new v1.c_2(641227185, actionsWrapper, false);
    }
}
