/*
 * Draws each item of a bottom navigation bar inside a row scope; DrawBarContent hands it to the
 * bottom navigation as its content. For each NavBarItem, it compares the item's destination with
 * the selected destination and with the destination held by the tooltip state. The one tab that
 * matches the tooltip state is wrapped in a promo tooltip, and every other item is drawn by
 * NavBarViews.navBarItem. Each item opens and closes its own replace group inside the loop body.
 * The whole body is skipped when the composer reports nothing changed.
 */
package app.navbar

import com.obleza.Norsarix.R
import navigation.Argument
import immutable.IdSet
import lambdas.ComposableLambdas
import layout.RowContentScope
import navitem.TooltipNavItemContent
import app.sync3.TimesheetTooltipState
import runtime.Composer
import runtime.ComposerImpl
import runtime.Tracing
import strings.StringResources
import theme.Colors
import theme.ThemeLocals
import tooltip.ProductTooltipWrapper
import tooltips.TooltipHandle
import app.promo.EmptyModifier

class BottomNavigationContent(
    private val items: IdSet,
    private val selected: Argument?,
    private val selectedTab: TimesheetTooltipState?,
    private val icon: TooltipHandle,
    private val onClick: (Argument) -> Unit,
) : (RowContentScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowContentScope, composer: Composer, changed: Int) {
        // When bits 1–2 (mask 6) of changed are unset, the composer is asked whether rowScope
        // changed, which adds 4 if it did and 2 if not; for example, changed 0 with an unchanged
        // scope gives flags 2.
        val flags = if ((changed and 6) == 0) {
            changed or if ((composer as ComposerImpl).changed(rowScope)) 4 else 2
        } else {
            changed
        }
        // Rendering is skipped only when flags masked by 0x13 is exactly 18; flags 2 gives 2, so
        // the items are drawn.
        val shouldRender = (flags and 0x13) != 18
        val impl = composer as ComposerImpl
        if (impl.shouldExecute(flags and 1, shouldRender)) {
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventStart("com.obleza.android.navigation.navbar.DrawBar.<anonymous>.<anonymous>.<anonymous> (NavBarViews.kt:173)")
            }
            // The cast means an element of any other type throws ClassCastException.
            for (item in items as Iterable<NavBarItem>) {
                val isSelected = item.destination == selected
                val destination = item.destination
                val tooltip = selectedTab
                // A null selectedTab makes the right side null, and destination is a non-null
                // Argument, so every item then takes the plain branch.
                val showTooltip = destination == tooltip?.destination
                val click = onClick
                if (showTooltip) {
                    // The tab named by the tooltip state gets the promo tooltip around it
                    impl.startReplaceGroup(1955338231)
                    val text = StringResources.stringResource(impl, R.string.timesheets_fab_menu_approval_promo_tooltip)
                    val textColor = io.sentry.config.b_2.s(impl)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    val colors = impl.consume(ThemeLocals.colors) as Colors
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                    val background = colors.primaryDark
                    val content = ComposableLambdas.remember(
                        686291735,
                        TooltipNavItemContent(rowScope, item, isSelected, click),
                        impl
                    )
                    ProductTooltipWrapper.show(
                        text, icon, EmptyModifier.instance, textColor, background, null, content, impl, 1573248
                    )
                    impl.end(false)
                    // continue skips the plain branch, so a tooltip item is drawn once.
                    continue
                }
                impl.startReplaceGroup(1956012357)
                // flags and 0xe passes on the rowScope change bits computed above.
                NavBarViews.navBarItem(rowScope, item, isSelected, click, impl, flags and 0xe)
                impl.end(false)
            }
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventEnd()
            }
        } else {
            impl.skipToGroupEnd()
        }
    }
}
