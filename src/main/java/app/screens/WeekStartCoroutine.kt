/*
 * Suspending block objects run as coroutines, with the constructor used choosing between two jobs.
 * The report job works out the current week from the organization's week-start day, loads calendar
 * data on the main dispatcher, and combines it with the member's report. It then collects the
 * latest combination into the view model. The recomposer job binds a recomposer to the calling
 * coroutine's job and runs its block, and its finally block undoes each registration it made.
 */
package app.screens

import androidx.core.view.toDate
import androidx.customview.widget.registerApplyObserver
import calendar.CalendarUtils
import app.calendar2.CalendarParams
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import lambdas.ApplyObserverLambda
import lambdas.RunnerBlockLambda
import loaders.CalendarLoadLambda
import app.reports2.DateRange2
import app.reports2.ReportMember
import runtime.FrameClock
import runtime.RecomposeBlock
import runtime.Recomposer
import runtime.removeRunning

// Kind 0 loads the member report for the current week, kind 1 runs a recomposer's block.
class WeekStartCoroutine private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : suspend CoroutineScope.() -> Unit {

    constructor(viewModel: DashboardMemberViewModel, member: ReportMember) : this(0, viewModel, member, null)

    constructor(recomposer: Recomposer, block: RecomposeBlock, clock: FrameClock) : this(1, recomposer, block, clock)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> run(first as DashboardMemberViewModel, second as ReportMember)
            else -> runRecomposer(scope, first as Recomposer, second as RecomposeBlock, third as FrameClock)
        }
    }

    private suspend fun run(viewModel: DashboardMemberViewModel, member: ReportMember) {
        val organization = viewModel.sessionService.currentOrganization()
        val week = CalendarUtils.dayOfWeekOf(organization.metadata.weekStart)
        // previousOrSame keeps today when it already is the week-start day; for example, with a
        // Monday start and today a Thursday, the range runs from the Monday three days earlier up
        // to today.
        val date = LocalDate.now().with(TemporalAdjusters.previousOrSame(week))
        val start = date.toDate()
        val flow = viewModel.repository.loadReport(member)
        val dataSource = viewModel.dataSource
        val range = DateRange2(start, LocalDate.now().toDate())
        val params = CalendarParams(member, range, organization)
        val flow2 = withContext(dataSource.dispatchers.main, CalendarLoadLambda(23, dataSource, params, null))
        // collectLatest cancels an unfinished handling step when a newer combination arrives, and
        // this call suspends until the combined flow completes or the coroutine is cancelled.
        combine(flow, flow2, ReportCombineLambda(3, null, 0)).collectLatest(ReportCollectLambda(0, viewModel, null))
    }

    private suspend fun runRecomposer(scope: CoroutineScope, recomposer: Recomposer, block: RecomposeBlock, clock: FrameClock) {
        val job = scope.coroutineContext.job
        // The runner job is registered first so the finally block can later match it by identity.
        recomposer.registerRunnerJob(job)
        val observerHandle = registerApplyObserver(ApplyObserverLambda(recomposer, 10))
        val info = recomposer.recomposerInfo
        // Adds this recomposer's info to the shared set of running recomposers.
        while (true) {
            val current = Recomposer.runningRecomposers.value
            val updated = current.add(info)
            // If the info is already present, add returns the same set and the loop exits without
            // writing; otherwise a failed compareAndSet means another change landed, and the loop
            // retries.
            if (current === updated || Recomposer.runningRecomposers.compareAndSet(current, updated)) break
        }
        try {
            val compositions = recomposer.compositions
            for (index in 0 until compositions.size) {
                // Invalidating every composition before the block runs makes the runner treat all
                // of them as needing recomposition.
                compositions[index].invalidateAll()
            }
            coroutineScope(RunnerBlockLambda(7, block, clock, null))
        } finally {
            observerHandle.dispose()
            synchronized(recomposer.stateLock) {
                // The identity check leaves any runner job other than this coroutine's untouched.
                if (recomposer.runnerJob === job) {
                    recomposer.runnerJob = null
                }
                recomposer.deriveState()
            }
            removeRunning(recomposer.recomposerInfo)
        }
    }
}
