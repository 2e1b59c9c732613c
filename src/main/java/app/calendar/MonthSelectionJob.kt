/*
 * Feeds two flows into sinks. loadMonth collects the view model's loadJob flow through a
 * SuspendTaskLambda carrying the sink and month. collectReview sends the review controller's
 * tracker flow when logged in, and otherwise clears reviewRequested and sends h_2.c instead.
 */
package app.calendar

import app.auth.AuthState
import app.review.ReviewPromptController
import app.ui.SuspendTaskLambda
import ir.y_2
import app.flow5.h_2
import app.flow5.j_2
import app.flow5.s_2
import java.time.YearMonth

class MonthSelectionJob {
    public suspend fun loadMonth(viewModel: ReportsViewModel, sink: y_2<Any?>, month: YearMonth) {
        val jobFlow = viewModel.loadJob.q()
        val collectFn = SuspendTaskLambda(3, sink, month, null)
        s_2.l(jobFlow, collectFn)
    }

    public suspend fun collectReview(controller: ReviewPromptController, collector: j_2<Any?>, authState: AuthState) {
        val sourceFlow = if (authState == AuthState.LOGGED_IN) {
            controller.trackerService.d
        } else {
            // Any pending review request is cleared whenever the auth state is not LOGGED_IN.
            controller.reviewRequested.set(false)
            h_2.c
        }
        s_2.p(collector, sourceFlow)
    }
}
