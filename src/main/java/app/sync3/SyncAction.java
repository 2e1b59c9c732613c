/*
 * Composable content lambda that renders RootScreen with seven values captured at construction.
 * invoke receives a Composer and a changed-flags number. It calls RootScreenKt.RootScreen with the
 * stored values, the composer and a key computed from a fixed constant, then returns Unit.
 */
package app.sync3;

import app.composer.AnimatedOffset;
import app.composer.Composer;
import app.composer.ComposerUtils;
import kotlin.Unit;
import app.dispatch5.NavigationManager;
import app.flow5.Flow;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.navbar.NavItemsHolder;
import app.support.Modifier2;
import app.ui.ItemLoader;

public final class SyncAction implements Function2 {
    public final Modifier2 session;
    public final NavigationManager config;
    public final ItemLoader api;
    public final NavItemsHolder tracker;
    public final Function0 logger;
    public final AnimatedOffset store;
    public final Flow scope;
    
    public SyncAction(Modifier2 modifier, NavigationManager navigationManager, ItemLoader itemLoader, NavItemsHolder navItemsHolder, Function0 nullaryFunction, AnimatedOffset animatedOffset, Flow flow, int changed) {
        this.session = modifier;
        this.config = navigationManager;
        this.api = itemLoader;
        this.tracker = navItemsHolder;
        this.logger = nullaryFunction;
        this.store = animatedOffset;
        this.scope = flow;
    }
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The key comes from the constant through ComposerUtils.composerKey and does not depend on
        // changedArg.
        int key = ComposerUtils.composerKey(24583);
        // Argument order must match RootScreen's parameters: the seven fields in declaration
        // order, then the composer, then the key.
        RootScreenKt.RootScreen(this.session, this.config, this.api, this.tracker, this.logger, this.store, this.scope, composer, key);
        return Unit.INSTANCE;
    }
}
