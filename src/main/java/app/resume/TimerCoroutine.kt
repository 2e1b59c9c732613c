/*
 * Holds the suspend bodies for the timer-resume and presence screens, picked by kind: sending a
 * discard event with the current organization id, showing or hiding a panel, resolving a
 * destination, emitting organization state, starting an executor task, and running a channel
 * request. Each branch casts owner, arg or input to the type it needs, so the kind must match what
 * the caller passes. TimerFunctionRef launches kind 0 after a discard is recorded.
 */
package app.resume

import blocks.ChannelBlock
import channels.ChannelRequest
import channels.EventChannel
import common.ExpandMode
import app.navigation4.ResolveDestinationContinuation
import executor.ExecutorHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import model.Destination
import outcomes.DiscardedEvent
import panels.PanelState
import predicates.FlowPredicate
import presence.PresenceViewModel
import presence.ScreenPresence
import app.session.OrganizationManager
import tasks.ExecutorTask

// Runs one of several coroutine bodies, selected by kind.
class TimerCoroutine(
    private val kind: Int,
    private val owner: Any?,
    private val arg: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Leaves owner null, which fits only kinds 0, 3 and 4; the other kinds cast owner to a
     * non-null type and would throw.
     */
    constructor(kind: Int, arg: Any?) : this(kind, null, arg)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = arg as TimerViewModel
                val events = viewModel.events
                val organization = viewModel.sessionServiceApi.currentOrganization()
                events.send(DiscardedEvent(organization.id))
                Unit
            }
            1 -> {
                val panel = arg as PanelState
                val options = (owner as ScreenPresence).options
                // Null options count as disabled, so the panel is hidden.
                if (options != null && options.enabled) {
                    panel.show(ExpandMode.Default)
                } else {
                    panel.hide()
                }
                Unit
            }
            2 -> {
                val holder = owner as PresenceViewModel
                val res = holder.requests.request(ResolveDestinationContinuation(arg as Destination))
                // A null result means nothing is passed on to handleResult.
                if (res != null) {
                    PresenceViewModel.handleResult(holder, res)
                }
                Unit
            }
            3 -> {
                // Here the input is a flow collector, not a scope; one value is emitted per call.
                val collector = input as FlowCollector<Any?>
                collector.emit((arg as OrganizationManager).organizationState())
                Unit
            }
            4 -> {
                val scope = input as CoroutineScope
                val executor = arg as ExecutorHolder
                scope.launch(block = ExecutorTask(23, executor, null))
                if (executor.completion.N(Unit)) {
                    // The started flag is written under the executor's lock, and only when the
                    // check above returns true.
                    synchronized(executor.lock) {
                        executor.started = true
                    }
                }
                jr.s_2.r(executor.states, FlowPredicate(2, null))
                Unit
            }
            else -> {
                val channel = owner as EventChannel
                // Any kind above 4, or below 0, lands here and returns what runWith returns
                // instead of Unit.
                EventChannel.runWith(channel, ChannelBlock(1, channel, arg as ChannelRequest, null))
            }
        }
    }
}
