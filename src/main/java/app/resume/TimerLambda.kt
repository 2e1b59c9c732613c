/*
 * Produces values for screens and setup code through one no-argument lambda whose kind selects the
 * work: activating a controller, wrapping a packed size, building a prevented reason, tracking a
 * hint tap, opening a database helper, making an organization label, sending a menu event,
 * building the resume-timer state, or building an initial timesheet status. TimerViewModel passes
 * kind 0 to UiEffects.stateFlows, and the state it builds wires TimerFunctionRef kind 0 in as the
 * discard handler. The target is cast per kind, so both must match.
 */
package app.resume

import com.obleza.norsarix.core.PreventedReason
import app.compose.util2.ComposeUtilsKt
import database.OpenHelperImpl
import database.ProjectItemState
import app.attribute.DateConstraints
import app.analytics3.EventProperty
import events.HintResult
import events.HintTrigger
import app.analytics3.ScreenViewEvent
import geometry.PackedSize
import hints.TrackerEvent
import java.io.File
import layout.ChildHolder
import menu.MoreEvent
import app.reports2.DataStatus2
import glance.widget.MoreViewModel
import organization.OrganizationLabel
import app.timeentry.PreventedReasonEntry
import references.RecordFunctionRef
import routing.RouteHolder
import schedule.DataStatusState
import app.projects2.TimesheetsViewModel
import support.OpenHelperCallback
import app.core3.SystemManager
import app.timer.TrackerViewModel
import calendar.MapBackedState
import app.ui2.UiEffects

class TimerLambda(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        1 -> {
            (target as MapBackedState).controller.value.setActive(true)
            Unit
        }
        2 -> PackedSize((target as ChildHolder).layoutInfo().packedSize())
        3 -> {
            val entry = target as PreventedReasonEntry
            PreventedReason(entry.formatted, ComposeUtilsKt.toCategory(entry.type))
        }
        4 -> {
            val vm = target as TrackerViewModel
            // Records the tap on the first-report app hint
            val analytics = vm.analyticsManager.analytics
            analytics.track(
                "app_hint",
                listOf(
                    EventProperty("type", ScreenViewEvent.TRACKER.screenName),
                    EventProperty("trigger", HintTrigger.FIRST_REPORT.value),
                    EventProperty("result", HintResult.TAPPED.value),
                ),
            )
            vm.coroutineScope.send(TrackerEvent)
            Unit
        }
        5 -> {
            val state = target as ProjectItemState
            val name = state.name
            // Only with a name and the no-backup flag is the database placed by absolute path in
            // the no-backup files directory; otherwise the name is passed unchanged, null
            // included.
            if (name != null && state.useNoBackupDirectory) {
                val dbFile = state.context.noBackupFilesDir
                val databasePath = File(dbFile, name).absolutePath
                OpenHelperImpl(
                    state.context,
                    databasePath,
                    OpenHelperCallback(29),
                    state.callback,
                    state.allowDataLoss,
                )
            } else {
                OpenHelperImpl(
                    state.context,
                    state.name,
                    OpenHelperCallback(29),
                    state.callback,
                    state.allowDataLoss,
                )
            }.also {
                // Write-ahead logging is applied to whichever helper was built.
                it.setWriteAheadLoggingEnabled(state.writeAheadLoggingEnabled)
            }
        }
        // Yields null when no route is set.
        6 -> (target as RouteHolder).route.value?.let { OrganizationLabel(it, 0) }
        7 -> {
            (target as MoreViewModel).events.send(MoreEvent)
            Unit
        }
        0 -> {
            val vm = target as TimerViewModel
            (vm.systemServiceModule as SystemManager).pendingResume!!.run {
                TimerResumeState(
                    UiEffects.formatDuration((System.currentTimeMillis() - start.time) / 1000),
                    project.name,
                    task?.summary,
                    vm.formatter.timeFormat.format(start),
                    start,
                    TimerFunctionRef(0, vm, TimerViewModel::class.java, "onDiscard", "onDiscard()V", 0, 0),
                    RecordFunctionRef(0, vm, TimerViewModel::class.java, "onRecord", "onRecord()V", 0, 6),
                    this,
                )
            }
        }
        else -> {
            // Any kind outside 0 to 7 builds a timesheet status for the selected date and current
            // filter, with empty date constraints and INITIAL status.
            val vm = target as TimesheetsViewModel
            val timeStart = vm.buildSelection(vm.selectedDate, vm.currentFilter(), null)
            DataStatusState(timeStart, DateConstraints(), DataStatus2.INITIAL, null)
        }
    }
}
