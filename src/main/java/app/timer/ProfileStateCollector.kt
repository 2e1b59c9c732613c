/*
 * Feeds the tracker view model from two sources. Primary device status is mapped through
 * StateMappingLambda, and the work tracker's timer and limit flows are combined through
 * TimerLimitTransform and handed to WidgetEventCollector. Each method suspends for as long as its
 * collection runs.
 */
package app.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import app.timer.StateMappingLambda
import app.form.WidgetEventCollector

/**
 * Collects the primary device status and the work tracker's timer and limit flows.
 */
class ProfileStateCollector(private val viewModel: TrackerViewModel) {
    suspend fun collectPrimary(scope: CoroutineScope) {
        val flow = viewModel.primaryDeviceStatus.state
        flow.asStateFlow().collectLatest(StateMappingLambda(1, viewModel, null))
    }

    suspend fun collectTimer(scope: CoroutineScope) {
        val tracker = viewModel.workTracker
        val timerFlow = tracker.timerFlow
        val limitFlow = tracker.limitFlow
        val transform = TimerLimitTransform(0, viewModel, null)
        val collector = WidgetEventCollector(viewModel, 8)
        // Unlike collectPrimary, this uses collect, so every combined value is processed in order
        // rather than being cancelled by a newer one.
        combine(
            timerFlow,
            limitFlow,
            transform,
        ).collect(collector)
    }
}
