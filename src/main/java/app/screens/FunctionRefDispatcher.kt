/*
 * Routes one-argument callbacks from several screens to handlers that act on the bound receiver.
 * invoke picks a handler by branch and casts p1 to that handler's parameter type. The handler then
 * casts receiver to the view model or node type it needs, so branch and receiver must match or a
 * ClassCastException is thrown. Every branch returns Unit except 6, which returns the bridge
 * handler's result. Any branch value outside 0 to 11 falls through to the schedule-item handler.
 */
package app.screens

import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.viewModelScope
import app.bridge.BridgeHandler
import app.calendar.GroupingChooserState
import app.calendar.GroupingOption
import app.calendar.ReportsViewModel
import app.calendar.SharedStateKey
import app.dispatch3.ProjectListViewModel
import app.dispatch4.ProjectItemBase
import app.dispatch4.ProjectListViewModel as DispatchProjectListViewModel
import app.events.OpenScheduleEvent
import app.gestures.TapBoundsProvider
import app.gestures.TapRevealNode
import app.identity.Identifier
import app.jobs.list.JobClickEvent
import app.jobs.list.JobListItem
import app.jobs.list.ScheduledJobsViewModel
import app.logging.AppLogger
import app.map.ui.MapUtils
import app.map.ui.MapViewModel
import app.map.ui.SiteSelection
import app.nodes.NodeLocals
import app.reports2.ReportMember
import app.reports2.ReportMemberProject
import app.reveal.RevealLocals
import app.reveal.RevealParent
import app.scanner.ScannerViewModel
import app.schedule.SiteData
import app.schedules.ScheduleItem2
import app.team.TeamReportViewModel
import app.timesheets.TimesheetEntryCreateViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import schedule.view.SchedulesViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound one-argument function reference; [branch] selects which target function runs.
 */
class FunctionRefDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val branch: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Only logs the project; the receiver is not used.
     */
    private fun clickedToProject(project: ReportMemberProject) {
        AppLogger.instance.log("clicked to project: $project")
    }

    private fun changeSortOrderAndReLoadData(sortOrder: Int) {
        // Passes the bound receiver explicitly as the view model, together with the new sort
        // order.
        ProjectListViewModel.changeSortOrderAndReLoadData(receiver as ProjectListViewModel, sortOrder)
    }

    private fun clickedToProject(item: ProjectItemBase) {
        val project = item.project
        val target = receiver as DispatchProjectListViewModel
        // Cancels any pending deferred selection first, so at most one emission job is outstanding
        // per view model.
        target.selectionJob?.cancel(null)
        target.selectedProject = project
        target.updateState()
        // Notifies the listener immediately; in deferred mode it instead stores the launched job
        // so the next click can cancel it.
        if (!target.isSelectionDeferred) {
            target.selectionListener.onSelected(project)
        } else {
            target.selectionJob = target.viewModelScope.launch { target.emitSelectedProject() }
        }
    }

    private fun clickedToJob(item: JobListItem) {
        (receiver as ScheduledJobsViewModel).events.dispatch(JobClickEvent(item.job.id))
    }

    private fun tabSelectionChanged(index: Int) {
        val target = receiver as ReportsViewModel
        // updateAndGet returns the state after the tab change, so currentKey below reflects the
        // newly selected tab.
        val newState = target.uiState.updateAndGet { current ->
            current.copy(tabs = current.tabs.copy(selectedIndex = index))
        }
        target.uiState.update {
            // If the new key is ME, selectedMember becomes currentMember; for any other key it is
            // cleared to null.
            it.copy(selectedMember = if (newState.currentKey == SharedStateKey.ME) target.currentMember else null)
        }
        // The report is reloaded only when both period bounds are set; otherwise only the state
        // changes.
        if (target.periodStart != null && target.periodEnd != null) {
            target.loadReport(newState.currentKey)
        }
    }

    private fun groupingOptionSelected(option: GroupingOption) {
        val target = receiver as ReportsViewModel
        // In-flight loading is cancelled before the grouping changes.
        target.cancelLoading()
        val newState = target.uiState.updateAndGet { current ->
            val chooser = current.groupings[current.currentKey]
            // When the current key has no chooser, the map still gets an entry for that key, with
            // a null value.
            val updated = if (chooser != null) {
                GroupingChooserState(chooser.options, option, chooser.settings)
            } else {
                null
            }
            val groupings = current.groupings.toMutableMap()
            groupings[current.currentKey] = updated
            current.copy(groupings = groupings)
        }
        // Each key stores its grouping choice separately, matched by the key's position.
        when (newState.currentKey.ordinal) {
            // Ordinal 0 saves to primaryGrouping and 1 to secondaryGrouping; any other ordinal
            // throws NoWhenBranchMatchedException after the state has already been updated.
            0 -> target.primaryGrouping.save(option)
            1 -> target.secondaryGrouping.save(option)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun handleIdentifier(identifier: Identifier): Any? {
        // The handler's result is returned unchanged.
        return (receiver as BridgeHandler).handle(identifier)
    }

    private fun selectSite(site: SiteData) {
        val target = receiver as MapViewModel
        // An expanded search is collapsed before the selection changes.
        if (target.state.value.isSearchExpanded) {
            target.collapseSearch()
        }
        target.state.update { current ->
            val selection = current.selection
            // Replaces the selection unless it is already a SiteSelection for this site; the
            // camera still moves in either case.
            if (selection !is SiteSelection || selection.site != site) {
                current.copy(selection = SiteSelection(site, target::onGetDirectionsClick))
            } else {
                current
            }
        }
        target.moveCamera(position = MapUtils.toLatLng(site.location))
    }

    private fun setEditingState(editing: Boolean) {
        val target = receiver as TimesheetEntryCreateViewModel
        // The trackable is read before the update, and isSaving is reset to false on every call.
        val trackable = target.state.value.trackable
        target.state.update { it.copy(isEditing = editing, isSaving = false) }
        // Tracking stops only when entering edit mode while the trackable is running.
        if (trackable != null && trackable.isRunning && editing) {
            target.viewModelScope.launch { target.stopTracking(trackable) }
        }
    }

    private fun onMemberClick(member: ReportMember) {
        val target = receiver as TeamReportViewModel
        // openMember runs in a coroutine, so invoke returns before it finishes.
        target.viewModelScope.launch { target.openMember(member) }
    }

    private fun onTap(position: Offset) {
        val node = receiver as TapRevealNode
        // If no reveal parent is provided, the tap is ignored.
        val parent = NodeLocals.currentValueOf(node, RevealLocals.parent) as RevealParent?
        if (parent != null) {
            val bounds = TapBoundsProvider(node, position)
            // The reveal runs in the node's own coroutine scope, using bounds built from the node
            // and the tap position.
            node.coroutineScope.launch { parent.reveal(node, bounds) }
        }
    }

    private fun setScanCode(code: Function0<*>) {
        val target = receiver as ScannerViewModel
        // Cancelling the previous job means a newer code replaces a scan code that is still being
        // applied.
        target.scanJob?.cancel(null)
        target.scanJob = target.viewModelScope.launch { target.applyScanCode(code) }
    }

    private fun clickedToJob(item: ScheduleItem2) {
        (receiver as SchedulesViewModel).events.dispatch(OpenScheduleEvent(item))
    }

    /**
     * Integer branches accept any Number through toInt, for example 2L becomes 2.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> { clickedToProject(p1 as ReportMemberProject); return Unit }
            1 -> { changeSortOrderAndReLoadData((p1 as Number).toInt()); return Unit }
            2 -> { clickedToProject(p1 as ProjectItemBase); return Unit }
            3 -> { clickedToJob(p1 as JobListItem); return Unit }
            4 -> { tabSelectionChanged((p1 as Number).toInt()); return Unit }
            5 -> { groupingOptionSelected(p1 as GroupingOption); return Unit }
            6 -> { return handleIdentifier(p1 as Identifier) }
            7 -> { selectSite(p1 as SiteData); return Unit }
            8 -> { setEditingState(p1 as Boolean); return Unit }
            9 -> { onMemberClick(p1 as ReportMember); return Unit }
            10 -> { onTap(p1 as Offset); return Unit }
            11 -> { setScanCode(p1 as Function0<*>); return Unit }
            else -> { clickedToJob(p1 as ScheduleItem2); return Unit }
        }
    }
}
