/*
 * Composable callback that re-issues a BottomSheet call with the modifier, state, scope, anchors,
 * layout, items provider, content and content factory captured at construction. invoke passes
 * these in constructor order, which differs from the field declaration order, so a new parameter
 * must go into the constructor and the call at matching positions.
 */
package app.map.sheet;

import app.support.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.map.ui.State;
import ar.b_2;
import n1.Composer;
import app.coroutines.util.n0_2;
import v1.ComposableLambda;

public final class SheetContentLambda implements Function2 {
    public final SheetLayout2 layout;
    public final Modifier modifier;
    public final State state;
    public final Function0 contentFactory;
    public final SheetAnchors config;
    public final Function0 itemsProvider;
    public final ComposableLambda content;
    public final b_2 scope;

    public SheetContentLambda(
            Modifier modifier,
            State state,
            b_2 scope,
            SheetAnchors config,
            SheetLayout2 layout,
            Function0 itemsProvider,
            ComposableLambda content,
            Function0 contentFactory,
            int ignored) {
        this.modifier = modifier;
        this.state = state;
        this.scope = scope;
        this.config = config;
        this.layout = layout;
        this.itemsProvider = itemsProvider;
        this.content = content;
        this.contentFactory = contentFactory;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        p2 = ((Number) p2).intValue();
        Modifier modifier = this.modifier;
        State state = this.state;
        b_2 scope = this.scope;
        SheetAnchors config = this.config;
        SheetLayout2 layout = this.layout;
        Function0 itemsProvider = this.itemsProvider;
        ComposableLambda content = this.content;
        Function0 contentFactory = this.contentFactory;
        // J is applied to the literal 1 rather than a stored change mask, so every invocation
        // sends the same value whatever p2 holds.
        int i = n1.b0_2.J(1);
        MapBottomSheetScaffold2Kt.BottomSheet(modifier, state, scope, config, layout, itemsProvider, content, contentFactory, (Composer) p1, i);
        return n0_2.a;
    }
}
