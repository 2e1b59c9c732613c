/*
 * Performs one of three effects selected by kind on a receiver passed at call time. For kinds 0
 * and 1 the receiver is a CoroutineScope in which view-model coroutines are launched. For any
 * other kind it is a list scope that receives dashboard items. MoreViewModel supplies kind 0 as
 * its effects handler, and invoke always returns Unit.
 */
package glance.widget

import common.ViewModelCoroutine
import app.map.WidgetPromoState
import dashboard.DashboardCoroutine
import app.map.DashboardScreenView
import app.map.DashboardViewModel
import app.map.TabContentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lambdas.Action
import lambdas.WeeklyGraphItem
import lists.ListItems

class MoreEffectsHandler(private val target: Any?, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as MoreViewModel
                val scope = receiver as CoroutineScope
                // The three launches start without waiting for each other: session-state loading,
                // ViewModelCoroutine 26, then organization features.
                scope.launch(block = MoreLoadCoroutine(viewModel, 1))
                scope.launch(block = ViewModelCoroutine(26, viewModel, null))
                scope.launch(block = MoreLoadCoroutine(viewModel, 0))
            }
            1 -> {
                val viewModel = target as DashboardViewModel
                val scope = receiver as CoroutineScope
                scope.launch(block = DashboardCoroutine(viewModel, null, 1))
            }
            else -> {
                val tabState = target as TabContentState
                val listScope = receiver as k0.k_2
                val header = Action(tabState, 12)
                ListItems.item(listScope, null, null, v1.c_2(117038439, header, true), 3)
                val promo = tabState.widgetPromoState
                val content = tabState.content
                // Items are appended in order. The header is always added, the promo only when
                // present with shouldShowPromo true, and the weekly graph only when data exists.
                // Project items come last.
                if (promo != null && promo.shouldShowPromo) {
                    val promoItem = WidgetPromoState(promo, 8)
                    ListItems.item(listScope, null, null, v1.c_2(-421386067, promoItem, true), 3)
                }
                val graphData = content.weeklyGraphData
                if (graphData != null) {
                    val graphItem = WeeklyGraphItem(graphData, 1)
                    ListItems.item(listScope, null, null, v1.c_2(2138326386, graphItem, true), 3)
                }
                DashboardScreenView.addProjectItems(listScope, content.projectListState, 5)
            }
        }
        return Unit
    }
}
