/*
 * Starts one of two loading flows for a MoreViewModel. Kind 0 works with organization features on
 * the session's dispatcher. Any other kind wraps session state in k0_2 and passes it to s_2.l with
 * a StateAction bound to the view model.
 */
package glance.widget

import features.FeaturesFlowBlock
import flows.StateAction
import app.flow5.i_2
import app.flow5.k0_2
import app.flow5.s_2
import kotlinx.coroutines.CoroutineScope
import lambdas.FlowAction
import app.session.OrganizationManager

class MoreLoadCoroutine(
    private val viewModel: MoreViewModel,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val collector = viewModel.orgFeaturesCollector
                // Resolves the organization features flow, then collects it.
                val features = s_2.D((collector.session as OrganizationManager).dispatcher, FeaturesFlowBlock(null, collector)) as i_2
                // The cast to i_2 throws if s_2.D returns another type; both branches end in s_2.l
                // with an action bound to viewModel.
                s_2.l(features, FlowAction(23, viewModel, null))
            }
            else -> {
                val sessionState = viewModel.sessionService.sessionState
                s_2.l(k0_2(sessionState, 3), StateAction(15, viewModel, null))
            }
        }
    }
}
