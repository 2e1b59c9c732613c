/*
 * Maps a numeric caseIndex to one zero-argument action on a bound receiver, so a single class can
 * serve as many different method references handed to UI code as callbacks. invoke reads caseIndex
 * once and casts the receiver to the view model, view or activity that case expects. The case then
 * calls into that receiver, pushes an event through its scope, updates its state flow, or builds a
 * fresh state object. Some of those state objects carry callbacks that are themselves bound
 * references to the same receiver. Arity, owner, name, signature and flags only go to
 * FunctionReferenceImpl; caseIndex and the receiver alone decide what runs.
 */
package app.actions

import android.os.Build
import android.view.View
import androidx.core.view.m
import androidx.lifecycle.viewModelScope
import app.status.GridStatusModel
import app.status.ListStatusModel
import app.adapter.ServiceHolder
import app.analytics.AnalyticsAttribute
import app.analytics2.AnalyticsManager
import app.analytics3.EventProperty
import app.analytics3.FeedbackType
import app.analytics3.LongAttribute
import app.auth.AuthManager
import app.compose.OrgChangeViewModel
import app.compose.screens.JobDetailsState
import app.compose.screens.JobDetailsViewModel
import app.compose.wrappers.BannerMessageWithCount
import app.compose.wrappers.FeedbackRateState
import app.compose.wrappers.RateBannerState
import app.compose.wrappers.RateBannerViewModel
import app.coroutine.delay.ProjectStatsViewModel
import app.coroutines.util.AppUtils
import app.coroutines3.MemberSelectorViewModel
import app.dialog.InviteMemberViewModel
import app.devices.DevViewModel
import app.dispatch3.EmptyEffect
import app.dispatch3.ProjectListViewModel
import app.dispatch3.ReferenceDispatcher
import app.dispatch4.ProjectListState
import app.dispatch5.DeferredAction
import app.graph.WeeklyReportsViewModel
import app.imageutil.SiteMapState
import app.imageutil.SiteMapViewModel
import app.jobs.list.JobsListState
import app.jobs.list.ScheduledJobsViewModel
import app.lambdas.FragmentUtils
import app.lambdas.SubmitFormBlock
import app.map.model.FlagItem
import app.map.ui.MapViewModel
import app.map.ui.MemberSortingDialogState
import app.marker.Primary
import app.navigation.wiring.ReportsNavigationEvent
import app.screens.ReceiverAction
import app.screens.ReceiverAction2
import app.settings.DefaultSettings
import app.survey.FormSubmitter
import app.brinolin.TaskItemMapper
import app.timesheets.TimesheetEntryCreateViewModel
import app.trigger.TriggerEvent
import app.ui.lambdas.BoundFunction0
import app.ui.lambdas.DispatchingInvoker
import app.ui.lambdas.OrgSelectorViewModel
import app.ui.lambdas.ReceiverActionLambda
import app.ui2.SuspendBlock
import com.obleza.Norsarix.R
import com.obleza.norsarix.core.LocationHistory
import com.obleza.norsarix.core.ReportTimeActivity
import qa.CommonUtilsKt
import contentcapture.ContentCaptureCompat
import contentcapture.ContentCaptureSessionWrapper
import defaults.Defaults
import logging.AppLogger
import orgchange.OrgChangeEffect
import refresh.RefreshBlock
import runtime.CoroutineLauncher
import runtime.IllegalFieldException
import text.LongParser
import addtask.view.AddTaskViewModel
import about.AboutViewModel
import feature.signup.view.SignUpViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import org.quavofen.mode.ModeChooserViewModel
import taskdetails.TaskDetailsViewModel

/**
 * Bound function reference that dispatches on caseIndex. Each case casts the receiver to the type
 * that case expects, so a mismatched receiver throws ClassCastException. Cases return
 * Unit or the state or value they build.
 */
class ActionInvoker(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val caseIndex: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * The result is the value of the when expression. Case 0 gives null or a
     * ContentCaptureSessionWrapper, cases 10, 11, 21 and 26 give a state object, and cases 19 and
     * 28 give whatever getStatus returns. Every other case gives Unit.
     */
    override fun invoke(): Any? {
        return when (this.caseIndex) {
            // On API 30 and up, m.j runs on the view first. On API 29 and up, a content capture
            // session is looked up and wrapped together with the view. Below API 29, or when there
            // is no session, the result is null, so callers must handle a missing wrapper.
            0 -> {
                val v: View = this.receiver as View
                val api = Build.VERSION.SDK_INT
                if (api >= 30) m.j(v)
                if (api >= 29) {
                    val session = ContentCaptureCompat.getSession(v)
                    if (session != null) {
                        return ContentCaptureSessionWrapper(session, v)
                    }
                }
                null
            }
            1 -> {
                // Logs out through the client held in debugMetaHolder.c, then tracks a logout
                // event whose result property comes from statusText(true). The tracking happens
                // after logout has returned.
                val viewModel = this.receiver as OrgSelectorViewModel
                (viewModel.debugMetaHolder.c as AuthManager).client.logout()
                (viewModel.debugMetaHolder.d as AnalyticsManager).analytics.track("logout", AppUtils.singletonListOf(EventProperty("result", CommonUtilsKt.statusText(true))))
                Unit
            }
            2 -> {
                // newOrg is read from the state at the moment of the call, so the submitted
                // OrgChangeEffect carries whatever organisation is selected when the action fires.
                val viewModel = this.receiver as OrgChangeViewModel
                viewModel.scope.submit(OrgChangeEffect(viewModel._state.value.newOrg))
                Unit
            }
            3 -> {
                (this.receiver as ProjectStatsViewModel).scope.submit(DefaultSettings.INSTANCE)
                Unit
            }
            4 -> {
                (this.receiver as app.form.FormViewModel).handleAction()
                Unit
            }
            // Nothing happens when the form is null. Otherwise isSubmitting is set through a
            // compareAndSet retry loop that re-reads the latest value on each pass, so concurrent
            // changes to other fields survive. The form is then executed. The form itself comes
            // from the snapshot taken before the loop.
            5 -> {
                val viewModel = this.receiver as app.form.FormViewModel
                val currentState = viewModel.formState.value
                val form = currentState.form
                if (form != null) {
                    do {
                        val currentState2 = viewModel.formState.value
                    } while (!viewModel.formState.compareAndSet(currentState2, currentState2.copy(isSubmitting = true)))
                    form.execute()
                }
                Unit
            }
            // pending works as a one-shot guard. The first call sets it and submits the selected
            // member wrapped in a ServiceHolder, and later calls do nothing. Nothing in this case
            // clears pending again.
            6 -> {
                val viewModel = this.receiver as MemberSelectorViewModel
                if (!viewModel.pending) {
                    viewModel.pending = true
                    val selected = viewModel._state.value.selectedMember
                    viewModel.scope.submit(ServiceHolder(selected))
                }
                Unit
            }
            7 -> {
                (this.receiver as ProjectListViewModel).scope.submit(EmptyEffect.INSTANCE)
                Unit
            }
            // Fills in and sends the rate-banner feedback form, records analytics and metrics, and
            // then moves the banner to its done step. The FormSubmitter is obtained by blocking on
            // the scope's coroutine context until SuspendStateMachine(7, ...) returns, so the
            // calling thread waits for it.
            8 -> {
                val viewModel = this.receiver as RateBannerViewModel
                AppLogger.tree.debug("submitting rate banner feedback")
                val context = viewModel.context
                val state = viewModel.state
                val scope = viewModel.scope
                
                val formSubmitter = CoroutineLauncher.runBlocking(scope.coroutineContext, SuspendStateMachine(7, viewModel, null)) as FormSubmitter
                
                // Each answer is matched to its form question by the question's entry id
                val user = viewModel.userApi.currentUser()
                // An answer is written only when the question exists, its answer exists and that
                // answer is a GridStatusModel. Otherwise the answer is left untouched. With no
                // current user, the user id answer is skipped entirely.
                var currentQuestion = user?.let { it.id.toString() }
                if (currentQuestion != null) {
                    val q = formSubmitter.descriptor.questions.find { it.id == "entry.533056985" }
                    if (q != null) {
                        val status = formSubmitter.answers.find { q.id == it.data.id }
                        if (status != null) {
                            (status as? GridStatusModel)?.setText(currentQuestion)
                        }
                    }
                }

                // The platform answer is always the fixed text Android.
                currentQuestion = "Android"
                run {
                    val q = formSubmitter.descriptor.questions.find { it.id == "entry.1232390398" }
                    if (q != null) {
                        val status = formSubmitter.answers.find { q.id == it.data.id }
                        if (status != null) {
                            (status as? GridStatusModel)?.setText(currentQuestion)
                        }
                    }
                }

                // The version name is looked up for this app's own package, and the !! throws if
                // versionName is null.
                currentQuestion = context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
                run {
                    val q = formSubmitter.descriptor.questions.find { it.id == "entry.1523338684" }
                    if (q != null) {
                        val status = formSubmitter.answers.find { q.id == it.data.id }
                        if (status != null) {
                            (status as? GridStatusModel)?.setText(currentQuestion)
                        }
                    }
                }

                // Only three trigger events map to a text label. Any other non-null event throws
                // IllegalFieldException, which ends the whole case before the form is sent. A null
                // event skips this answer.
                val currentRatingStepEvent = state.value?.ratingEvent
                if (currentRatingStepEvent != null) {
                    val value = when (currentRatingStepEvent) {
                        TriggerEvent.JOB_SITE_AUTO_TRACKING_TRIGGER_FIRED -> "auto_tracking"
                        TriggerEvent.JOB_SITE_RESTRICTED_TRACKING_TRIGGER_FIRED -> "site_restricted"
                        TriggerEvent.MEMBER_LOCATIONS_TRIGGER_FIRED -> "member_locations"
                        else -> throw IllegalFieldException()
                    }
                    val q = formSubmitter.descriptor.questions.find { it.id == "entry.479109048" }
                    if (q != null) {
                        val status = formSubmitter.answers.find { q.id == it.data.id }
                        if (status != null) {
                            (status as? GridStatusModel)?.setText(value)
                        }
                    }
                }

                // The free text goes to one of two questions, chosen by star count. More than 3
                // stars (that is 4 or 5) uses the first question, and 3 or fewer uses the second.
                // Both of these answers must be ListStatusModel rather than GridStatusModel.
                val stepState = state.value?.stepState
                if (stepState is FeedbackRateState) {
                    val current = stepState.feedbackText
                    val starsRateState = stepState.starsRateState
                    
                    if (starsRateState.stars > 3) {
                        val q = formSubmitter.descriptor.questions.find { it.id == "entry.1143136417" }
                        if (q != null) {
                            val status = formSubmitter.answers.find { q.id == it.data.id }
                            if (status != null) {
                                (status as? ListStatusModel)?.setText(current)
                            }
                        }
                    } else {
                        val q = formSubmitter.descriptor.questions.find { it.id == "entry.2134630932" }
                        if (q != null) {
                            val status = formSubmitter.answers.find { q.id == it.data.id }
                            if (status != null) {
                                (status as? ListStatusModel)?.setText(current)
                            }
                        }
                    }
                    
                    // Builds the rating text from filled and empty stars. For example, 3 stars
                    // gives ★★★ plus ☆☆, which makes ★★★☆☆. The length stays five only while stars
                    // lies in 0..5.
                    val s = LongParser.repeat("★", starsRateState.stars)
                    val s2 = LongParser.repeat("☆", 5 - starsRateState.stars)
                    val concat = FragmentUtils.concatStrings(s, s2)
                    
                    val q = formSubmitter.descriptor.questions.find { it.id == "entry.36179387" }
                    if (q != null) {
                         val status = formSubmitter.answers.find { q.id == it.data.id }
                         if (status != null) {
                             (status as? GridStatusModel)?.setText(concat)
                         }
                    }
                }
                
                // Sending is launched on the view model scope with SubmitFormBlock. The analytics,
                // metrics and state update below do not wait for the send to finish.
                CoroutineLauncher.launch(scope, null, null, SubmitFormBlock(5, formSubmitter, null), 3)
                
                val currentState = state.value
                if (currentState != null) {
                    val currentRatingStepEvent2 = currentState.ratingEvent
                    if (currentRatingStepEvent2 != null) {
                        // Uses the same three-event mapping as the form answer, this time to a
                        // FeedbackType. Any other event throws here too.
                        val feedbackType = when (currentRatingStepEvent2) {
                            TriggerEvent.JOB_SITE_AUTO_TRACKING_TRIGGER_FIRED -> FeedbackType.AUTO_TRACKING
                            TriggerEvent.JOB_SITE_RESTRICTED_TRACKING_TRIGGER_FIRED -> FeedbackType.SITE_RESTRICTED
                            TriggerEvent.MEMBER_LOCATIONS_TRIGGER_FIRED -> FeedbackType.MEMBER_LOCATION
                            else -> throw IllegalFieldException()
                        }
                        
                        // The feature_feedback_sent event is tracked only while the step is still
                        // a FeedbackRateState. It carries the feedback type key and the raw star
                        // count.
                        val stepState2 = currentState.stepState
                        if (stepState2 is FeedbackRateState) {
                            val value = stepState2.starsRateState.stars
                            val builder = viewModel.analyticsManager.analytics
                            builder.track("feature_feedback_sent", AppUtils.listOfArgs(*arrayOf<AnalyticsAttribute>(EventProperty("type", feedbackType.key), LongAttribute("value", value))))
                        }
                    }
                }

                // The raw rating event is reported to metricsService whenever one is set, whatever
                // the step state is.
                val audit = state.value?.ratingEvent
                if (audit != null) {
                    viewModel.metricsService.report(audit)
                }
                
                // The banner switches to the done title and message. Its action is bound to
                // RateBannerViewModel.onDismiss on this same view model, through ReceiverAction
                // with case index 8.
                state.updateState(
                    null,
                    RateBannerState(
                        R.string.rate_banner_step_done_title, R.string.rate_banner_step_done_message, null, BannerMessageWithCount(),
                        ReceiverAction(
                            0, viewModel, RateBannerViewModel::class.java,
                            "onDismiss", "onDismiss()V", 0, 8
                        )
                    )
                )
                
                Unit
            }
            9 -> {
                val viewModel = this.receiver as app.dispatch4.ProjectListViewModel
                // ScheduleRefresh runs only when sessionInfo returns non-null. RefreshBlock is
                // launched on viewModelScope either way.
                viewModel.sessionServiceApi.sessionInfo()?.ScheduleRefresh()
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, RefreshBlock(1, viewModel, null), 3)
                Unit
            }
            10 -> {
                val viewModel = this.receiver as app.dispatch4.ProjectListViewModel
                // The initial list state is EMPTY with refresh bound to this instance's refresh()
                // through ReceiverAction2, so a refresh from the UI calls back into the same view
                // model.
                ProjectListState.EMPTY.copy(
                    refresh = ReceiverAction2(
                        0, viewModel, app.dispatch4.ProjectListViewModel::class.java,
                        "refresh", "refresh()V", 0, 6
                    )
                )
            }
            11 -> {
                // The cast still runs, so a receiver of the wrong type throws, but the result is
                // always JobsListState.EMPTY.
                this.receiver as ScheduledJobsViewModel
                JobsListState.EMPTY
            }
            12 -> {
                (this.receiver as app.report.ui.ReportsViewModel).viewModelScope.submit(ReportsNavigationEvent.INSTANCE)
                Unit
            }
            13 -> {
                (this.receiver as app.calendar.ReportsViewModel).handleAction()
                Unit
            }
            14 -> {
                (this.receiver as app.calendar.ReportsViewModel).clearSelectedOption()
                Unit
            }
            15 -> {
                // The cast throws if the repository's active item is some other type. With a null
                // active item nothing happens. Otherwise the task is completed first and the
                // mapper finished second.
                val mapper = (this.receiver as TaskDetailsViewModel).repository.activeItem as TaskItemMapper?
                if (mapper != null) {
                    mapper.taskModel.CompleteTask()
                    mapper.finish()
                }
                Unit
            }
            16 -> {
                (this.receiver as ModeChooserViewModel).scope.submit(Primary.INSTANCE)
                Unit
            }
            17 -> {
                (this.receiver as InviteMemberViewModel).handleAction()
                Unit
            }
            18 -> {
                val viewModel = this.receiver as SignUpViewModel
                // Flips hidePassword through a compareAndSet retry loop. Two rapid calls each flip
                // the latest value, so the field ends where it started.
                do {
                    val currentState = viewModel.mutableUiState.value
                } while (!viewModel.mutableUiState.compareAndSet(currentState, currentState.copy(
                        hidePassword = !currentState.hidePassword
                    )))
                Unit
            }
            // Cases 19 and 28 return getStatus from their receiver directly.
            19 -> (this.receiver as LocationHistory).getStatus()
            20 -> {
                // Opens the member sorting dialog through a compareAndSet retry loop. The dialog
                // keeps the currently selected sort type, binds its close and selection callbacks
                // back to this MapViewModel, and is given true on every call.
                val viewModel = this.receiver as MapViewModel
                val flow = viewModel.stateFlow
                do {
                    val currentState = flow.value
                } while (!flow.compareAndSet(currentState, currentState.copy(
                    memberSortingDialogState = MemberSortingDialogState(
                        currentState.memberSortingState.selectedType, 
                        ReceiverActionLambda(
                            0, viewModel, MapViewModel::class.java, 
                            "onMemberSortDialogClose", "onMemberSortDialogClose()V", 0, 15
                        ), 
                        ReferenceDispatcher(
                            1, viewModel, MapViewModel::class.java, 
                            "onMemberSortSelected", "onMemberSortSelected(Lcom/obleza/feature/map/view/MemberSortingState\$Type;)V", 0, 7
                        ), true
                    )
                )))
                Unit
            }
            21 -> {
                val viewModel = this.receiver as JobDetailsViewModel
                // The initial job-details state is EMPTY with four UI callbacks filled in. Each
                // callback is bound to a no-argument method of this same view model through a
                // different bound-reference class and case index.
                JobDetailsState.EMPTY.copy(
                    onSelectedNoteImageClose = ReceiverAction2(
                        0, viewModel, JobDetailsViewModel::class.java, 
                        "onCloseAttachmentPreview", "onCloseAttachmentPreview()V", 0, 26
                    ), 
                    onShowAssignees = DispatchingInvoker(
                        0, viewModel, JobDetailsViewModel::class.java, 
                        "onShowAssignees", "onShowAssignees()V", 0, 17
                    ), 
                    onOpenReportError = BoundFunction0(
                        0, viewModel, JobDetailsViewModel::class.java, 
                        "onOpenReportError", "onOpenReportError()V", 0, 13
                    ), 
                    onClose = ReceiverAction(
                        0, viewModel, JobDetailsViewModel::class.java, 
                        "onClose", "onClose()V", 0, 19
                    )
                )
            }
            22 -> {
                (this.receiver as WeeklyReportsViewModel).navigationEvents?.matches(false)
                Unit
            }
            23 -> {
                (this.receiver as AboutViewModel).handleAction()
                Unit
            }
            24 -> {
                (this.receiver as TimesheetEntryCreateViewModel).handleAction()
                Unit
            }
            25 -> {
                val viewModel = this.receiver as TimesheetEntryCreateViewModel
                val flow = viewModel.stateFlow
                // formError is cleared only when one is set, using a compareAndSet retry loop. The
                // error read before clearing decides whether FlagItem(false) is submitted to
                // navResultStore, which happens only for a fatal error.
                val currentState = flow.value
                
                val error = currentState.formError
                if (error != null) {
                    do {
                        val currentState = flow.value
                    } while (!flow.compareAndSet(currentState, currentState.copy(formError = null)))
                    
                    if (error.fatal) {
                        viewModel.navResultStore.submit(FlagItem(false))
                    }
                }
                Unit
            }
            26 -> {
                val viewModel = this.receiver as SiteMapViewModel
                // The initial site map state has no markers, no map type and no colour scale. Its
                // event is a DeferredAction bound to this view model with index 3.
                SiteMapState(
                    state = geofence.SiteMapState(
                        markers = Defaults.EMPTY,
                        selectedMapType = null,
                        colorScale = null
                    ),
                    event = DeferredAction(viewModel, 3)
                )
            }
            27 -> {
                 (this.receiver as AddTaskViewModel).handleAction()
                 Unit
            }
            28 -> (this.receiver as ReportTimeActivity).getStatus()
            else -> {
                // Every index not listed above, including negative ones and any above 28, lands
                // here and needs a DevViewModel receiver. It launches SuspendBlock(18, ...) on
                // viewModelScope and returns Unit without waiting for it.
                val viewModel = this.receiver as DevViewModel
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, SuspendBlock(18, viewModel, null), 3)
                Unit
            }
        }
    }
}
