/*
 * Adapts a stored modifier, content lambda and changed mask into a two-argument callback that a
 * composer can call again. When invoked it casts the first argument to Composer and uses the kind
 * chosen at construction: kind 0 renders the dropdown container, and any other kind installs the
 * nav host. It always returns Unit.
 */
package app.contextmenu;

import app.compose.lambda.ComposableLambda;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.imageutil.NavHostInstaller;
import app.support.Modifier2;

public final class ComposableInvoker implements Function2 {
    public final int type;
    public final Modifier2 modifier;
    public final ComposableLambda content;
    public final int changed;

    public ComposableInvoker(Modifier2 modifier, ComposableLambda content, int changed, int kind) {
        this.type = kind;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        switch (this.type) {
            case 0:
                // ORing 1 forces bit 0 on before ComposerUtils.updateChangedFlags; for example,
                // changed 6 becomes 7.
                ContextMenuDropdown.dropdownContainer(this.modifier, this.content, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                break;
            default:
                NavHostInstaller.installHost(this.modifier, this.content, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
