/*
 * Function object that lets the composer recompose a tab item on its own. It stores the arguments
 * of a DrawTabItem call and, when invoked, calls DrawTabItem again with them and a changed-flags
 * value derived from the stored one.
 */
package app.navbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.layout.ListItemScope;
import app.runtime.Composer;
import app.runtime.ComposerUtils;

import kotlin.jvm.functions.Function1;

public final class TabItemComposable implements Function2 {
    public final ListItemScope navState;
    public final NavBarItem item;
    public final boolean selected;
    public final Function1 onClick;
    public final int changed;

    public TabItemComposable(ListItemScope navState, NavBarItem item, boolean selected, Function1 onClick, int changed) {
        this.navState = navState;
        this.item = item;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The stored changed flags get their lowest bit set and pass through updateChangedFlags.
        // The composer's own int argument is unboxed just before this, which throws on null, but
        // its value is not used.
        int x = ComposerUtils.updateChangedFlags(this.changed | 1);
        Composer composer = (Composer) obj;
        NavBarViewsKt.DrawTabItem(this.navState, this.item, this.selected, this.onClick, composer, x);
        return Unit.INSTANCE;
    }
}
