/*
 * Composable body that draws one tab's label in the navigation bar. It skips when the composer
 * says nothing needs to run. Otherwise it reads the app typography from the composition local and
 * picks the tiny semibold style for a selected tab or the tiny style otherwise. Each choice sits
 * in its own replace group. It then draws the item's label as single-line text in the selected or
 * unselected color.
 */
package app.navbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.runtime.ComposerImpl;
import app.runtime.ComposerKt;
import app.theme.TypographySystem;
import app.theme.AppTypography;
import app.theme.ThemeKt;
import app.ui.ComponentsKt;

/* compiled from: NavBarViews.kt */
public final class TabLabelComposable implements Function2 {
    public final boolean selected;
    public final NavBarItem item;
    public final long selectedColor;
    public final long unselectedColor;

    public TabLabelComposable(boolean selected, NavBarItem item, long selectedColor, long unselectedColor) {
        this.selected = selected;
        this.item = item;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        int i = (Integer) obj2;
        // The early return happens before any trace event starts, so nothing is left open.
        if (!composer.shouldExecute(i & 1, (i & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart("com.obleza.android.navigation.navbar.DrawTabItem.<anonymous> (NavBarViews.kt:227)");
        }
        TypographySystem typographySystem;
        // Each branch opens and closes its own replace group. Each group has a distinct key, so
        // the composer treats the two typography reads as separate groups when selection changes.
        if (selected) {
            composer.startReplaceGroup(-603969472);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)");
            }
            // consume reads the current typography from the composition, so a theme change
            // recomposes this label.
            AppTypography typography = (AppTypography) composer.consume(ThemeKt.LocalTypography);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            typographySystem = typography.tinySemiBold;
            // This closes the replace group opened at the start of this branch, before the
            // branches join.
            composer.end(false);
        } else {
            composer.startReplaceGroup(-603887384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)");
            }
            AppTypography typography = (AppTypography) composer.consume(ThemeKt.LocalTypography);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            typographySystem = typography.tiny;
            composer.end(false);
        }
        // Selected tabs get selectedColor and all others get unselectedColor. The label text
        // itself is the same either way.
        long tint = selected ? this.selectedColor : this.unselectedColor;
        String label = this.item.label;
        ComponentsKt.SingleLineText(label, null, tint, 0L, null, 0L, 0, false, null, typographySystem, composer, 0, 1018);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
