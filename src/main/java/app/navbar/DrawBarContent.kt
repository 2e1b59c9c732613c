/*
 * Lays out the navigation bar area as a column node holding the bottom navigation, whose content
 * is BottomNavigationContent, followed by a spacer sized from insets. It remembers one tooltip
 * handle and shares it with the bar content and with a launched effect that also receives the
 * tooltip state. Node creation, the setter calls and end(true) must stay in this order so the
 * composer's node stack balances.
 */
package app.navbar

import navigation.Argument
import effects.LaunchedBlock
import helpers.NodeHelpers
import immutable.IdSet
import insets.InsetModifiers
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import material.BottomNavigations
import node.NodeOps
import app.sync3.TimesheetTooltipState
import runtime.Composables
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.Tracing
import tooltips.TooltipStates
import app.promo.Alignments
import app.promo.ComposedModifiers
import app.promo.EmptyModifier

class DrawBarContent(
    val backgroundColor: Long,
    val selectedTab: TimesheetTooltipState?,
    val items: IdSet,
    val currentDestination: Argument?,
    val onClick: (Argument) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed equal 2, or unless shouldExecute forces
        // it.
        val shouldRender = (changed and 3) != 2
        val impl = composer as ComposerImpl
        if (impl.shouldExecute(changed and 1, shouldRender)) {
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventStart("com.obleza.android.navigation.navbar.DrawBar.<anonymous> (NavBarViews.kt:166)")
            }
            val tooltipState = TooltipStates.remember(impl)
            // Column: navigation bar followed by the inset spacer
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, impl, 0)
            val hash = Composables.compositeKeyHash(impl)
            // Folds the 64-bit hash to 32 bits: for 0x1_00000002, the shift gives 1, the xor gives
            // 0x1_00000003, and toInt keeps 3.
            val key = (hash xor (hash ushr 32)).toInt()
            val locals = impl.currentCompositionLocalMap()
            val modifier = EmptyModifier.instance
            val columnModifier = ComposedModifiers.materialize(modifier, impl)
            val nodeFactory = NodeOps.nodeFactory
            impl.startReusableNode()
            // A new node is created while inserting; otherwise the existing node is reused.
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            Composables.set(NodeOps.setMeasurePolicy, columnPolicy, impl)
            Composables.set(NodeOps.setLocalMap, locals, impl)
            val setCompositeKeyHash = NodeOps.setCompositeKeyHash
            // The key is rewritten only when inserting or when the remembered key differs.
            if (impl.inserting || impl.rememberedValue() != key) {
                NodeHelpers.updateCompositeKeyHash(key, impl, key, setCompositeKeyHash)
            }
            Composables.set(NodeOps.setModifier, columnModifier, impl)
            val barHeight = NavBarViews.barHeight
            val barModifier = androidx.compose.foundation.layout.c_2.i()
            val tooltip = selectedTab
            val content = ComposableLambdas.remember(
                1136169555,
                BottomNavigationContent(items, currentDestination, tooltip, tooltipState, onClick),
                impl
            )
            BottomNavigations.bottomNavigation(barModifier, backgroundColor, 0L, 0f, content, impl, 27654)
            // The effect lambda is rebuilt only when the tooltip state or the remembered handle is
            // a different instance; otherwise the remembered one is reused.
            val effectChanged = impl.changedInstance(tooltip) or impl.changedInstance(tooltipState)
            var effect = impl.rememberedValue()
            if (effectChanged || effect == ComposerConstants.empty) {
                effect = LaunchedBlock(27, tooltip, tooltipState, null)
                impl.updateRememberedValue(effect)
            }
            // tooltip is passed as the key of the effect.
            Composables.launchedEffect(effect as (Any?, Any?) -> Any?, tooltip, impl)
            Boxes.spacer(InsetModifiers.insetsHeight(modifier, 1), impl, 0)
            // Closes the column node opened by startReusableNode.
            impl.end(true)
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventEnd()
            }
        } else {
            impl.skipToGroupEnd()
        }
    }
}
