/*
 * Gathers session, form, promo, rating and core-state sources into flows and Compose state for the
 * UI, and feeds lifecycle callbacks into them. Coroutines started in the init blocks run in
 * viewModelScope for the view model's whole life. Session emissions reset the token check, core
 * events become checkedState pulses, approval changes drive isLoading, and refresh requests become
 * refreshEventFlow ticks. onResume posts a refresh request and onCreate records an app-open wake
 * trigger, but only after the object is added as a lifecycle observer. Property initializers and
 * init blocks run in source order, so the form controller is rebound before genericFormState is
 * read.
 */
package app.main

import android.annotation.SuppressLint
import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.auth.AuthManager

import app.core3.CoreInteractor

import app.ui.content.GenericFormViewModel

import java.util.concurrent.atomic.AtomicReference

import app.flow5.h1_2
import app.flow5.k_2

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import logging.AppLogger

import notification.NotificationCenter

import app.sync.PermissionManager

import app.callback.CallbackDispatcher

import app.compose.wrappers.RateBannerViewModel

import app.session.OrganizationManager

import app.reports3.SiteLocationRepository

import app.inject.DelegatingProvider

import app.appupdate.AppUpdateChecker

import app.ui2.EventTriggerQueue
import wake.WakeTrigger

/**
 * Lint's static-field-leak check is turned off because the view model keeps a Context as a field.
 */
@SuppressLint("StaticFieldLeak")
class AppViewModel(
  private val authenticationService: AuthManager,
  sessionServiceApi: OrganizationManager,
  private val trackerServiceModule: DelegatingProvider,
  private val notificationCenter: NotificationCenter,
  private val permissionService: PermissionManager,
  private val coreInteractor: CoreInteractor,
  private val appUpdateService: AppUpdateChecker,
  private val context: Context,
  rateBannerController: RateBannerViewModel,
  siteLocationRepository: SiteLocationRepository,
  genericFormViewController: GenericFormViewModel,
  private val appWakeTriggerTracker: EventTriggerQueue,
  timesheetsApprovalPromoManager: CallbackDispatcher
) : ViewModel(), DefaultLifecycleObserver {


  /**
   * There is no replay and one buffer slot that drops the oldest value, so emit never suspends,
   * and a value sent while nothing collects is lost.
   */
  private val _checkedState = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
  val checkedState: SharedFlow<Boolean> = _checkedState.asSharedFlow()

  val sessionState = sessionServiceApi.sharedState

  val isLoading: MutableState<Boolean> = mutableStateOf(false)

  /**
   * Each value is only a tick, always 0. Like checkedState it has no replay, so a collector that
   * subscribes after a resume misses that tick.
   */
  private val _refreshEvents = MutableSharedFlow<Int>(0, 1, BufferOverflow.DROP_OLDEST)
  val refreshEventFlow = _refreshEvents.asSharedFlow()

  /**
   * This flow has no buffer, so emit suspends until the collector started in init takes the value.
   * That is why onResume emits from a launched coroutine.
   */
  private val refreshRequests: MutableSharedFlow<String?> = MutableSharedFlow()

  /** state of the rate us banner */
  val rateBannerState = rateBannerController.state

  val promoState = siteLocationRepository.siteEntries


  /**
   * The upstream stays collected for 5000 ms after the last subscriber leaves, so a short gap such
   * as a configuration change does not restart it. The value is null until sessionState first
   * emits.
   */
  val uiState =
    flow<Any?> {
      emitAll(sessionState)
    }
      .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

  init {
    // restart the form polling inside this view model's scope
    val formScope = viewModelScope
    // The controller is passed in and may still hold a polling job from an earlier scope.
    // Cancelling it first leaves only one pollForms loop, now tied to this view model's lifetime.
    genericFormViewController.pollingJob?.cancel()
    genericFormViewController.scope = formScope
    genericFormViewController.pollingJob = formScope.launch {
      genericFormViewController.pollForms()
    }
  }

  val genericFormState = genericFormViewController.formState.asStateFlow()

  val approvalState = MutableStateFlow(false)

  private val checkStatus = AtomicReference<CORE_TOKEN_STATE>(CORE_TOKEN_STATE.NOT_CHECKED)

  private val coreEvents = h1_2(coreInteractor.coreStateFlow, 1)


  val promoFlow = k_2(timesheetsApprovalPromoManager.promoFlow.asStateFlow(), 2)

  private var refreshJob: Job? = null

  init {
    viewModelScope.launch {
      // Every session emission, including the first, puts the token check back to NOT_CHECKED.
      sessionState.collect { checkStatus.set(CORE_TOKEN_STATE.NOT_CHECKED) }
    }
    viewModelScope.launch {
      // Whatever value coreEvents emits, only true is passed on.
      coreEvents.collect { _checkedState.emit(true) }
    }
    viewModelScope.launch {
      refreshRequests.collect { _refreshEvents.emit(0) }
    }
    viewModelScope.launch {
      // isLoading follows approvalState, starting from its initial false.
      approvalState.collect { isLoading.value = it }
    }
    viewModelScope.launch {
      // Collects with no action, so siteEntries stays collected while viewModelScope is active.
      siteLocationRepository.siteEntries.collect()
    }
  }


  override fun onCleared() {
    AppLogger.log("onCleared")
  }

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
    // Each ON_CREATE of the observed lifecycle records one APP_OPEN trigger.
    appWakeTriggerTracker.track(WakeTrigger.APP_OPEN)
  }

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
    viewModelScope.launch {
      refreshRequests.emit(null)
    }
  }
}
