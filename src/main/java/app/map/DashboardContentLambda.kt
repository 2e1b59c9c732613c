/*
 * Builds dashboard content for one of two cases chosen by kind. Kind 0 reads a TabContentState and
 * hands the scope, in order, a HeaderContentLambda, a promo ScreenContentLambda when
 * shouldShowPromo is true, and a ComposeContentLambda2 when a weekly graph is present. It then
 * adds a ComposableLambdaWrapper with up to three ProjectItemsContent rows for members, and
 * finally the project list items. Any other kind takes a DashboardViewModel and passes a
 * LoadDataContinuation built from it. invoke always returns Unit.
 */
package app.map

import app.ui.ComposableLambdaWrapper
import app.ui.ComposeContentLambda2
import app.header.HeaderContentLambda
import app.screens.ScreenContentLambda
import kotlin.jvm.functions.Function1
import kotlin.math.min

class DashboardContentLambda(
    val payload: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val state = payload as TabContentState
                val scope = receiver as k0.k_2
                hq.a_2.o(scope, null, null, v1.c_2(146131527, HeaderContentLambda(state, 10), true), 3)
                val widgetPromoState = state.widgetPromoState
                val content = state.content
                // The let results are discarded, and the blocks serve only as null checks.
                widgetPromoState?.let { promoState ->
                    if (promoState.shouldShowPromo) {
                        hq.a_2.o(
                            scope,
                            null,
                            null,
                            v1.c_2(-648346995, ScreenContentLambda(promoState, 13), true),
                            3
                        )
                    }
                    promoState
                }
                content.weeklyGraphData?.let { graph ->
                    hq.a_2.o(
                        scope,
                        null,
                        null,
                        v1.c_2(1851208914, ComposeContentLambda2(graph, 9), true),
                        3
                    )
                    graph
                }
                content.membersListState?.let { membersListState ->
                    hq.a_2.J(
                        scope,
                        v1.c_2(1104639996, ComposableLambdaWrapper(membersListState, 5), true),
                        3
                    )
                    // At most three members are listed on the dashboard
                    val projectCount = min(membersListState.members.size, 3)
                    // projectCount is used both as the row count and as ProjectItemsContent's
                    // itemCount, so the divider rule sees the same last index. With five members
                    // it is 3, and with two members it is 2.
                    hq.a_2.p(
                        scope,
                        projectCount,
                        null,
                        v1.c_2(-1223736289, ProjectItemsContent(membersListState, projectCount), true),
                        6
                    )
                    membersListState
                }
                projectsListItems(scope, content.projectListState, 3)
            }
            else -> {
                // Every kind other than 0 lands here, so the payload must then be a
                // DashboardViewModel.
                val viewModel = payload as DashboardViewModel
                val stateCreator = receiver as gr.a0_2
                gr.d0_2.y(stateCreator, null, null, LoadDataContinuation(viewModel, null, 0), 3)
            }
        }
        return Unit
    }
}
