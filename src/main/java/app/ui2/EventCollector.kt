/*
 * One FlowCollector serves several unrelated flows, and kind, fixed at construction, decides how
 * receiver is cast and what emit does with each value. A receiver or value that does not match its
 * kind fails with a ClassCastException. The kinds cover screen-update analytics, account
 * confirmation, first-value capture, shift-start site rules, Compose state mirroring, add-task
 * form state, and create-project form events for every other kind. The file-level suppression
 * gives access to the internal AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.accountconfirm2.AccountConfirmFailed
import app.accountconfirm2.AccountConfirmState
import accountconfirm2.AccountConfirmViewModel
import accountconfirm2.Hidden
import addtask.view.AddTaskViewModel
import app.analytics.AnalyticsResult
import app.analytics3.EventProperty
import app.analytics3.EventResult
import app.createproject.view.CreateProjectViewModel
import app.flow6.RuleActionType
import app.flow6.ShiftSiteTracker
import app.flow6.SiteAction
import app.flow6.SiteActionEvent
import app.form2.FormError
import app.form2.FormEvent
import app.form2.FormState
import app.logging.AppLogger
import app.results.CloseScreen
import app.screenstate.ScreenState
import app.shifts.ShiftStatus
import app.shifts.ShiftStatusChanged
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several screens; [kind] selects how a value is handled.
 */
class EventCollector(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

  /**
   * For any state other than Hidden, it suspends until awaitConfirmation, launched in the view
   * model's scope, returns. A false result emits AccountConfirmFailed through tryEmit, which does
   * not suspend and may drop the effect.
   */
  suspend fun handleAccountConfirmState(state: AccountConfirmState) {
    val viewModel = receiver as AccountConfirmViewModel
    if (state is Hidden) {
      return
    }
    val confirmed = suspendCoroutine<Boolean> { continuation ->
      viewModel.viewModelScope.launch {
        continuation.resume(viewModel.awaitConfirmation())
      }
    }
    if (!confirmed) {
      viewModel.effects.tryEmit(AccountConfirmFailed())
    }
  }

  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        val result = value as EventResult
        val viewModel = receiver as ScreenViewModel
        AppLogger.debug("${viewModel.screenName()} updating data $result")
        val analyticsManager = viewModel.analyticsManager
        val screenName = viewModel.screenName()
        // Sends a screen_update event whose type is the screen name and whose result is the
        // reported value.
        analyticsManager.analytics.track(
            "screen_update", listOf(EventProperty("type",
                screenName.value), EventProperty("result",
                result.value)))
      }
      1 -> handleAccountConfirmState(value as AccountConfirmState)
      2 -> {
        // Keeps the first value and stops the collected flow.
        @Suppress("UNCHECKED_CAST")
        (receiver as Ref.ObjectRef<Any?>).element = value
        // Carrying this collector as owner lets the catching operator tell its own abort apart
        // from other exceptions and end collection quietly.
        throw AbortFlowException(this)
      }
      3 -> {
        val event = value as ShiftStatusChanged
        val tracker = receiver as ShiftSiteTracker
        // Holds the rules list's monitor for the whole lookup, so code that also synchronizes on
        // it cannot run meanwhile.
        synchronized(tracker.rules) {
          // Only a transition into IN_SHIFT counts: IN_SHIFT to IN_SHIFT, or leaving a shift, does
          // nothing.
          if (event.previous != ShiftStatus.IN_SHIFT && event.current == ShiftStatus.IN_SHIFT) {
            AppLogger.debug(
                "js shift event: $event, entered sites are: ${tracker.jobSiteRepository.siteState.enteredSites.value}")
            val lastEnteredSite =
                tracker.jobSiteRepository.siteState.enteredSites.value.maxByOrNull { it.enteredAt ?: 0L }
            if (lastEnteredSite != null) {
              AppLogger.debug("shift started, last entered site ${lastEnteredSite.name}, check rules for it")
              // Only the first rule for the site is used, so later duplicates are ignored.
              val rule = tracker.rules.firstOrNull { it.siteId == lastEnteredSite.id }
              if (rule != null) {
                AppLogger.debug("found rule for it, $rule")
                tracker.events.tryEmit(
                    SiteActionEvent(
                        rule.siteId,
                        lastEnteredSite.name,
                        rule.projectId,
                        rule.taskId,
                        when (rule.type) {
                          // TRACK asks to start tracking and NOTIFY sends an enter notice. Any
                          // other type still emits an event, with DO_NOTHING.
                          RuleActionType.TRACK -> SiteAction.REQUEST_START_TRACKING
                          RuleActionType.NOTIFY -> SiteAction.NOTIFY_ENTER
                          else -> SiteAction.DO_NOTHING
                        }))
              }
            }
          }
        }
      }
      4 -> {
        val screenState = value as ScreenState
        @Suppress("UNCHECKED_CAST")
        val state = receiver as MutableState<ScreenState>
        // Each new ScreenState replaces the previous one, so the Compose state always holds the
        // latest value.
        state.value = screenState
      }
      5 -> {
        val formState = value as FormState
        AppLogger.debug("form state: $formState")
        val viewModel = receiver as AddTaskViewModel
        val creator = viewModel.creator
        val navigation = viewModel.navigation
        val isCreating = viewModel.isCreating
        // Ordinal 1 tracks a successful task_created event before closing, and ordinal 2 closes
        // without tracking. Every other state keeps the screen open, allows saving only when the
        // form is VALID and the creator can create, and clears isSaving.
        when (formState.ordinal) {
          1 -> {
            isCreating.set(false)
            viewModel.analyticsManager.analytics.track(
                "task_created", listOf(EventProperty("result", AnalyticsResult.of(true))))
            navigation.post(CloseScreen)
          }
          2 -> {
            isCreating.set(false)
            navigation.post(CloseScreen)
          }
          else -> viewModel.state.value = viewModel.state.value.copy(
              isSaveEnabled = formState == FormState.VALID && creator.canCreate,
              isSaving = false)
        }
      }
      else -> {
        val event = value as FormEvent
        AppLogger.debug("form event: $event")
        val viewModel = receiver as CreateProjectViewModel
        if (event is FormError) {
          // getAndSet reports a failure at most once per attempt. A second FormError finds the
          // flag already false and skips tracking, but still updates the state.
          if (viewModel.isCreating.getAndSet(false)) {
            viewModel.analyticsManager.analytics.track(
                "project_created", listOf(EventProperty("result", AnalyticsResult.of(false))))
          }
          // Events other than FormError leave the state unchanged.
          viewModel.state.update { it.copy(formError = event, isSaving = false) }
        }
      }
    }
  }
}
