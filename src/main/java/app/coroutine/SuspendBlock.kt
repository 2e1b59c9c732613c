/*
 * Runs one of many unrelated suspending jobs, chosen by a numeric case, each of which casts the
 * single untyped argument to the type that case expects and calls into it. The cases range from
 * one-shot work (a delay followed by a state change, sheet and pager animations, a snackbar,
 * refresh and sync calls) to collectors that stay suspended for as long as the observed flow keeps
 * emitting. Most branches return Unit, but cases 3, 5, 8 and 23 return whatever their last call
 * yields. Any index without its own branch falls through to the final branch, which expects a
 * HomeViewModel.
 */
package app.coroutine

import app.lambdas.Animations
import app.lambdas.SuspendAction
import app.callbacks.AnimatedItem
import android.content.Context
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.dispatch.ReportsRepository
import app.coroutine.delay.ProjectsViewModel
import activity2.SearchRequest
import app.survey.Operation
import com.obleza.android.service.location.helper.BackgroundRetentionService
import app.ui3.SheetController
import app.ui3.SheetValue
import app.ui3.SnackbarDuration
import app.ui3.VersionHost
import f2.LabelComposable
import app.ui2.ScreenViewModel
import gr.CoroutineLauncher
import app.notification.events.RepositoryImpl
import app.dialog.StatusViewModel
import app.status2.ListViewModel
import iu.AppLogger
import app.flow5.Flows
import app.flow5.ReadonlyState
import app.coroutine2.SyncController
import app.ui.compose2.PageScroller
import n1.MutableState
import app.timesheets.DetailsViewModel
import addtask.view.CreatorViewModel
import app.reports2.Range
import app.account.EditViewModel
import rn.Defaults
import app.ui6.FinishEvent
import gallery2.SearchViewModel
import app.errors.ConnectionException
import analytics.mapping.ListScreenModel
import app.sourcepicker.SetupViewModel
import app.projects2.MapViewModel
import app.session.SettingsRepository
import app.featureflags.SyncManager
import y5.WidgetWorker
import schedule.view.HomeViewModel

// Several suspend blocks in one class; caseIndex selects the block that runs on arg.
class SuspendBlock(val caseIndex: Int, val arg: Any?) {
    /**
     * No cast is checked against caseIndex, so the caller must pair each index with an argument of
     * the matching type; a wrong pairing fails with ClassCastException before the branch does any
     * work.
     */
    suspend fun run(): Any? = when (caseIndex) {
        0 -> { // waits for the server to acknowledge the connection
            // Only this one received message is inspected, so any type other than the ack or error
            // is printed and the block still returns normally without waiting for another message.
            val map = (arg as SubscriptionProtocol).receiveMessageMap()
            val type = map["type"]
            if (type != "connection_ack") {
                if (type == "connection_error") {
                    throw ConnectionException("Connection error:\n$map", null)
                }
                println("unknown message while waiting for connection_ack: '$type")
            }
            Unit
        }
        1 -> {
            // The flag is written only after the 500 ms pause has elapsed.
            CoroutineLauncher.delay(500L)
            (arg as MutableState<Boolean>).value = true
            Unit
        }
        2 -> {
            AppLogger.debug("start loading projects")
            val viewModel = arg as ProjectsViewModel
            val projectId = viewModel.projectId
            // A set projectId loads that single project; otherwise the whole list is loaded,
            // passing the view model's archived flag.
            if (projectId != null) {
                viewModel.loadProject(projectId)
            } else {
                viewModel.loadProjects(viewModel.archived)
            }
            Unit
        }
        3 -> {
            val operation = arg as Operation
            // The operation is handed to its own executor together with Defaults.EMPTY, and the
            // executor's result becomes this block's return value.
            operation.executor.execute(operation, Defaults.EMPTY)
        }
        4 -> { // half-expands the sheet only when it has a half-expanded anchor
            val sheet = arg as SheetController
            // Checking the anchor map first means animateTo is never given a target the sheet has
            // no position for; sheets without that anchor stay where they are.
            if (sheet.swipeState.anchors().positions.containsKey(SheetValue.HalfExpanded)) {
                sheet.animateTo(SheetValue.HalfExpanded)
            }
            Unit
        }
        5 -> {
            val viewModel = arg as ScreenViewModel
            // Collecting suspends for as long as the event flow emits, so this branch ends only
            // when that flow completes or the coroutine is cancelled; cases 7, 8, 14, 15 and 19
            // follow the same pattern, passing 2 through 6 instead of 1.
            viewModel.store.events.collect(androidx.lifecycle.k_2(viewModel, 1))
        }
        6 -> {
            (arg as SuspendAction).invoke()
            Unit
        }
        7 -> {
            val viewModel = arg as StatusViewModel
            viewModel.stateHolder.state.collect(androidx.lifecycle.k_2(viewModel, 2))
            Unit
        }
        8 -> {
            // The repository is cast to RepositoryImpl to reach its store, so any other repository
            // type fails at this point.
            val viewModel = arg as ListViewModel
            (viewModel.repository as RepositoryImpl).store.updates.collect(androidx.lifecycle.k_2(viewModel, 3))
        }
        9 -> { // watchdog: reports and stops the service after ten minutes
            val service = arg as BackgroundRetentionService
            AppLogger.debug("start watchdog")
            CoroutineLauncher.delay(600000L)
            AppLogger.debug("watchdog fired")
            // The alert is shown before stop(), while the service is still running.
            service.debugAlerts.show(service, "watchdog fired")
            service.stop()
            Unit
        }
        10 -> {
            val controller = arg as SyncController
            controller.prepare()
            controller.start()
            Unit
        }
        11 -> {
            // The offset is animated back to 0 using a spring with stiffness 400 and visibility
            // threshold 0.5.
            Animations.animateTo(
                (arg as AnimatedItem).offset,
                0f,
                Animations.spring(stiffness = 400f, visibilityThreshold = 0.5f),
            )
            Unit
        }
        12 -> { // scrolls back one page unless already on the first
            val pager = arg as PageScroller
            // On page 0 the check is -1 >= 0, which is false, so nothing scrolls; on page 3 it
            // scrolls to page 2.
            if (pager.currentPage() - 1 >= 0) {
                pager.scrollToPage(pager.currentPage() - 1)
            }
            Unit
        }
        13 -> {
            (arg as VersionHost).snackbar.show("Version copied", SnackbarDuration.Short)
            Unit
        }
        14 -> {
            val viewModel = arg as DetailsViewModel
            viewModel.source.events.collect(androidx.lifecycle.k_2(viewModel, 4))
            Unit
        }
        15 -> {
            val viewModel = arg as CreatorViewModel
            viewModel.creator.store.state.collect(androidx.lifecycle.k_2(viewModel, 5))
            Unit
        }
        16 -> {
            val viewModel = arg as EditViewModel
            // The preferences are fetched once, before the loop, so every retry reuses the same
            // fetched value.
            val preferences = (viewModel.holder.repository as SettingsRepository).fetch()
            val uiState = viewModel.uiState
            // If another writer changes uiState between the read and the set, compareAndSet fails
            // and the loop rereads the newer state, so only the preferences field is replaced and
            // the other changes survive.
            while (true) {
                val current = uiState.value
                if (uiState.compareAndSet(current, current.copy(preferences = preferences))) break
            }
            Unit
        }
        17 -> {
            CoroutineLauncher.delay(100L)
            // The label is reset 100 ms after this block starts.
            LabelComposable.resetLabel((arg as LabelComposable))
            Unit
        }
        18 -> {
            val viewModel = arg as SearchViewModel
            val uiState = viewModel.uiState
            val repository = viewModel.repository
            // The range starts and ends on the same current date, so the request covers a single
            // day with the current filter.
            val request = SearchRequest(
                uiState.value.filter,
                Range(uiState.value.date, uiState.value.date),
                null,
            )
            val results = repository.load(request)
            Flows.collectLatest(results, af.x_2(8, viewModel, null))
            Unit
        }
        19 -> {
            val model = arg as ListScreenModel
            model.source.items.collect(androidx.lifecycle.k_2(model, 6))
            Unit
        }
        20 -> {
            val viewModel = arg as SetupViewModel
            // Suspends until the derived flow yields its first value, so FinishEvent is sent only
            // after that value arrives.
            Flows.first(jr.k0_2(ph.c_2(viewModel.store.state, 1), 0))
            viewModel.actions.send(FinishEvent)
            Unit
        }
        21 -> {
            val repository = arg as ReportsRepository
            // The settings repository must be a SettingsRepository to expose changes; collection
            // runs for as long as changes emits.
            Flows.collectLatest((repository.settingsRepository as SettingsRepository).changes, af.x_2(10, repository, null))
            Unit
        }
        22 -> {
            val viewModel = arg as MapViewModel
            Flows.collectLatest(ReadonlyState(viewModel.store.state), af.x_2(12, viewModel, null))
            Unit
        }
        23 -> {
            ConstraintTrackingWorker.e(arg as ConstraintTrackingWorker)
        }
        24 -> {
            val repository = arg as SettingsRepository
            Flows.collectLatest(repository.changes, a3.v3_2(24, repository, null))
            Unit
        }
        25 -> {
            (arg as SyncManager).sync()
            Unit
        }
        26 -> {
            // A new WidgetWorker is built from the passed Context on every run.
            WidgetWorker(arg as Context).refresh()
            Unit
        }
        else -> {
            (arg as HomeViewModel).refresh()
            Unit
        }
    }
}
