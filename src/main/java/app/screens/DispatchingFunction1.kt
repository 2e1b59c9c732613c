/*
 * Routes one-argument callbacks to view-model and helper methods, choosing the target by
 * functionId and casting both the stored receiver and p0 to the types that body expects. Most
 * bodies call one method on the receiver or rewrite its state flow with update and copy, and some
 * launch a coroutine in the view model's scope. A receiver or argument of the wrong type fails at
 * its cast. Three bodies return a value instead of Unit: the overscroll body returns the consumed
 * Float, the bridge body returns whatever handle yields, and the fallback returns a Boolean date
 * check. The class keeps no mutable state of its own.
 */
package app.screens

import androidx.core.view.l_2
import androidx.lifecycle.viewModelScope
import accountconfirm2.AccountConfirmViewModel
import app.analytics2.AnalyticsManager
import app.analytics3.EventProperty
import app.auth.AuthManager
import app.bridge.BridgeHost
import app.callbacks.CallbackHolder
import app.dialog.InviteMemberViewModel
import app.dispatch3.FabMenuViewModel
import app.dispatch4.ProjectListViewModel
import app.identifiers.Identifier
import app.jobs.list.JobListItem
import app.jobs.list.ScheduledJobsViewModel
import app.lifecycle.BugReportViewModel
import app.map.ui.MapViewModel
import app.map.ui.MemberData
import app.form2.OptionList
import app.solrolin.JoinOrganizationViewModel
import app.overscroll.OverscrollEffect
import app.projects2.TimesheetTab
import app.projects2.TimesheetsViewModel
import app.projects2.WeekViewModel
import app.reports2.ReportMember
import app.results.statusText
import schedule.view.DayViewState
import schedule.view.ScheduleViewModel2
import app.screens2.SignInViewModel
import signin.ui.SignInState
import app.sourcepicker.CameraSource
import app.sourcepicker.PhotoSource
import app.sourcepicker.TimerResumeViewModel
import app.sync3.createAttachmentPath
import app.tasknote.TaskNoteSource
import app.ui.lambdas.SuspendTask
import app.ui.avatar.FabMenuState
import app.ui.avatar.FabMenuValue
import app.callbacks.SiteMonitoringCoroutine
import com.obleza.norsarix.core.Closure
import com.obleza.norsarix.core.FeaturesModel
import java.util.Date
import kotlin.jvm.internal.o_2
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * All constructor arguments except functionId go straight to the o_2 superclass, and functionId
 * alone decides what invoke does.
 */
class DispatchingFunction1(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String?,
    signature: String?, flags: Int, val functionId: Int,
) : o_2(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (functionId) {
            // The Boolean from add is discarded because this when is a statement, so this body
            // also ends with Unit.
            18 -> (receiver as CallbackHolder).callbacks.add(p0 as Function1<*, *>)
            0 -> {
                val member = p0 as ReportMember
                val viewModel = receiver as DashboardMemberViewModel
                // invoke returns as soon as the coroutine is launched on viewModelScope, and any
                // work on the member happens later inside SuspendTask.
                viewModel.viewModelScope.launch(
                    block = SuspendTask(
                        1,
                        viewModel,
                        member,
                        null,
                    ),
                )
            }

            1 -> {
                val fabMenuValue = p0 as FabMenuValue
                (receiver as FabMenuViewModel).state.update {
                    // update retries its lambda if the flow changed in between, so the new FAB
                    // value is merged into the latest fabMenuState rather than a stale copy.
                    it.copy(fabMenuState = FabMenuState.withViewState(it.fabMenuState, fabMenuValue))
                }
            }

            2 -> (receiver as ProjectListViewModel).setSearchText(p0 as String)
            3 -> {
                val job = p0 as JobListItem
                val vm = receiver as ScheduledJobsViewModel
                // The list state is refreshed first, and the job's target is tracked afterwards.
                vm.refreshState()
                vm.trackerService.track(job.target)
            }

            4 -> {
                val email = p0 as String
                (receiver as JoinOrganizationViewModel).apply {
                    // The email is stored in savedStateHandle before the UI state. shouldWarnBack
                    // becomes true for any non-blank email, so an email of only spaces does not
                    // set the back warning.
                    savedStateHandle.save(email, "email")
                    uiState.update {
                        it.copy(
                            email = email,
                            shouldWarnBack = email.isNotBlank()
                        )
                    }
                }
            }

            5 -> (receiver as FeaturesModel).setOnChange(p0 as Closure?)
            6 -> {
                // The delta may arrive as any Number and is read as a Float, and a negative delta
                // shrinks the accumulated pull.
                val delta = (p0 as Number).toFloat()
                val overscrollEffect = receiver as OverscrollEffect
                var consumed = 0f
                // While the effect is settling, the delta is ignored and 0 is reported as
                // consumed.
                if (!overscrollEffect.isSettling()) {
                    val oldValue = overscrollEffect.accumulated.floatValue
                    var newValue = oldValue + delta
                    // The accumulated pull never drops below zero, so consumed can be smaller than
                    // the delta. For example, accumulated 10 with delta -15 stores 0 and consumes
                    // -10.
                    if (newValue < 0f) newValue = 0f
                    val applied = newValue - overscrollEffect.accumulated.floatValue
                    overscrollEffect.accumulated.floatValue = newValue

                    // Up to the threshold, the display offset follows rawOffset one to one.
                    if (overscrollEffect.rawOffset() <= overscrollEffect.threshold.floatValue) {
                        overscrollEffect.displayOffset.floatValue = overscrollEffect.rawOffset()
                    } else {
                        // Beyond the threshold the extra stretch is eased, so the offset grows ever slower.
                        var x =
                            (abs(overscrollEffect.rawOffset() / overscrollEffect.threshold.floatValue) - 1.0f).coerceAtLeast(
                                0f
                            )
                        // x is capped at 2, and x - x²/4 then maps 0..2 onto 0..1. With threshold
                        // 100 and rawOffset 200, x = 1 becomes 0.75 and the display offset is 175.
                        // From rawOffset 300 on, it stays at 200, twice the threshold.
                        if (x > 2.0f) x = 2.0f
                        x -= x.pow(2.0f) / 4

                        val offset = x * overscrollEffect.threshold.floatValue + overscrollEffect.threshold.floatValue
                        overscrollEffect.displayOffset.floatValue = offset
                    }
                    consumed = applied
                }
                // The result is the change actually stored in accumulated, not the raw delta, and
                // it is returned boxed as a Float.
                return consumed
            }

            7 -> {
                // true logs out and records a logout event, while false only hides the logout
                // dialog and makes neither call.
                val doLogout = p0 as Boolean
                (receiver as AccountConfirmViewModel).apply {
                    if (doLogout) {
                        (debugMeta.c as AuthManager).authCoreService.logout()
                        (debugMeta.d as AnalyticsManager).analytics.track(
                            "logout",
                            listOf(EventProperty("result", true.statusText))
                        )
                    } else {
                        stateFlow.update { it.copy(showLogoutDialog = false) }
                    }
                }
            }

            8 -> {
                val selectedItem = p0 as OptionList
                (receiver as InviteMemberViewModel).run {
                    // The earlier collection is cancelled before a new one starts, so collectJob
                    // only ever refers to the coroutine for the latest selection. When collectJob
                    // is null, the safe call skips the cancel.
                    collectJob?.cancel()
                    collectJob = viewModelScope.launch(
                        block = SiteMonitoringCoroutine(17, this, selectedItem, null),
                    )
                }
            }

            // The result of handle is returned directly, unlike most bodies, which end with Unit.
            9 -> return (receiver as BridgeHost).handle(p0 as Identifier)
            10 -> (receiver as MapViewModel).onRouteSelected(p0 as MemberData)
            11 -> {
                val text = p0 as String
                (receiver as BugReportViewModel).stateFlow.update {
                    it.copy(
                        text = text,
                    )
                }
            }

            12 -> {
                val password = p0 as String
                (receiver as SignInViewModel).apply {
                    // The state is cast to SignInState before copying, and refreshValidity is
                    // called only after the new password is stored.
                    state.update { (it as SignInState).copy(password = password) }
                    refreshValidity()
                }
            }

            13 -> {
                val text = p0 as String
                (receiver as TimerResumeViewModel).apply {
                    // saveButtonEnabled is recomputed from the new text and the images already in
                    // state, so typing can enable or disable saving while the images stay
                    // unchanged.
                    state.update {
                        it.copy(
                            text = text,
                            saveButtonEnabled = canSubmit(text, it.images),
                        )
                    }
                }
            }

            14 -> {
                val photoSource = p0 as PhotoSource
                (receiver as TimerResumeViewModel).apply {
                    // A camera choice is replaced by a new CameraSource holding a fresh path from
                    // createAttachmentPath, and any other PhotoSource passes through unchanged.
                    val newPhotoSource = if (photoSource is CameraSource) {
                        val imageFile = createAttachmentPath(TaskNoteSource.CAMERA, context)
                        CameraSource(imageFile)
                    } else {
                        photoSource
                    }

                    // Clearing sourceDialogState closes the chooser in the same update that stores
                    // the source to pick from.
                    state.update {
                        it.copy(
                            sourceDialogState = null,
                            pickFromSource = newPhotoSource,
                        )
                    }
                }
            }

            15 -> {
                val index = (p0 as Number).toInt()
                (receiver as TimesheetsViewModel).run {
                    uiStateFlow.update {
                        it.copy(
                            tabSelectorState = it.tabSelectorState.copy(selectedIndex = index)
                        )
                    }
                    // The tab is read back from uiStateFlow.value after the index is stored, so
                    // the day view shown matches the new selection. When viewState is null, no
                    // view is shown.
                    uiStateFlow.value.viewState?.let { viewState ->
                        val member = viewState.memberInfo.member
                        when (uiStateFlow.value.tabSelectorState.selectedTab() as TimesheetTab) {
                            TimesheetTab.DATE -> mediumDateDayView.show(member)
                            TimesheetTab.TIME -> shortTimeDayView.show(member)
                        }
                    }
                }
            }

            16 -> {
                val fabMenuValue = p0 as FabMenuValue
                (receiver as TimesheetsViewModel).run {
                    // Only EXPANDED notifies the approvals promo (when one exists) and sends
                    // timesheet_menu_opened. Every value, non-expanded ones included, is merged
                    // into the FAB state afterwards.
                    if (fabMenuValue == FabMenuValue.EXPANDED) {
                        uiStateFlow.value.approvalsPromoState?.onMenuOpened()
                        analyticsManager.analytics.track(
                            "timesheet_menu_opened",
                            emptyList()
                        )
                    }
                    uiStateFlow.update {
                        it.copy(fabMenuState = FabMenuState.withViewState(it.fabMenuState, fabMenuValue))
                    }
                }
            }

            17 -> (receiver as WeekViewModel).selectWeekItem((p0 as Number).toInt())
            else -> {
                // The fallback tests whether the day at this index may be chosen, and weekState
                // must currently hold a DayViewState or the cast fails. It returns true only when
                // each bound is null or passes its l_2 check against the date, so a missing bound
                // never rejects a day.
                val index = (p0 as Number).toInt()
                val dayViewState = (receiver as ScheduleViewModel2).weekState.value as DayViewState
                val date = dayViewState.daySelectorState.days[index] as Date
                val calendarConstraints = dayViewState.calendarConstraints
                val minDate = calendarConstraints.minDate
                val maxDate = calendarConstraints.maxDate
                return (minDate == null || l_2.f(date, minDate)) && (maxDate == null || l_2.i(date, maxDate))
            }
        }
        // Bodies without an explicit return end here and yield Unit.
        return Unit
    }
}
