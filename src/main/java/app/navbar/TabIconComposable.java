/*
 * Composable body that draws one tab's icon in the navigation bar. It skips itself when the
 * composer reports that nothing needs to run. Otherwise it picks the icon resource from the
 * selection and active flags, picks the tint from selection alone, and draws the icon with an
 * empty description and a small padding modifier, inside a balanced pair of trace events.
 */
package app.navbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.runtime.ComposerImpl;
import app.runtime.ComposerKt;
import app.support.ModifierCompanion;
import app.support.UiModifier;
import app.ui3.ImageIconPainter;

/* compiled from: NavBarViews.kt */
public final class TabIconComposable implements Function2 {
    public final boolean selected;
    public final NavBarItem item;
    public final long selectedTint;
    public final long unselectedTint;

    public TabIconComposable(boolean selected, NavBarItem item, long selectedTint, long unselectedTint) {
        this.selected = selected;
        this.item = item;
        this.selectedTint = selectedTint;
        this.unselectedTint = unselectedTint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        int i = (Integer) obj2;
        // When shouldExecute is false, skipToGroupEnd keeps the composer's group structure intact
        // without drawing. It returns early, before any trace event starts.
        if (!composer.shouldExecute(i & 1, (i & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.obleza.android.navigation.navbar.DrawTabItem.<anonymous> (NavBarViews.kt:239)");
        }
        UiModifier modifier = androidx.compose.foundation.layout.a_2.n(ModifierCompanion.instance, 0f, 5, 1);
        boolean z = this.selected;
        NavBarItem navBarItem = this.item;
        // The icon and the tint use different conditions. The selected icon shows when the tab is
        // selected or the item is active, but the selected tint needs selection. For example,
        // selected false and active true gives selectedIconId with unselectedTint.
        ImageIconPainter.draw(com.bumptech.glide.e_2.N((!z && !navBarItem.active) ? navBarItem.iconId : navBarItem.selectedIconId, composer, 0), "", modifier, this.selected ? this.selectedTint : this.unselectedTint, composer, 432, 0);
        // This closes the trace event started above only when one was opened.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
