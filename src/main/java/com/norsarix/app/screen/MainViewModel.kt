/*
 * Drives the main screen's state from login, tracker, notification and update sources. On
 * construction it starts three coroutines in viewModelScope. One passes each login state into
 * loggedIn and, on logout, acts on the session job. Another forwards notification center items to
 * notificationEvents, and the third runs the app update check. trackerState combines login state
 * with the tracker module's state, and onResume rechecks permissions only if this object is
 * registered as a lifecycle observer.
 */
package com.norsarix.app.screen

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appupdate.AppUpdateService
import auth.AuthenticationService
import auth.LoginState
import b1.m_2
import core.CoreInteractor
import core.CoreState
import format.asText
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import notifications.GetReportNotifications
import notifications.NotificationCenter
import np.x1_2
import permissions.PermissionService
import session.SessionServiceApi
import tracker.Online
import tracker.TrackerServiceModule
import updates.UpdateCheckState
import updates.checkAppUpdates
import java.util.concurrent.atomic.AtomicReference

class MainViewModel(
    private val authenticationService: AuthenticationService,
    sessionServiceApi: SessionServiceApi,
    private val trackerServiceModule: jo.a_2<TrackerServiceModule>,
    private val notificationCenter: NotificationCenter,
    private val permissionService: PermissionService,
    coreInteractor: CoreInteractor,
    private val appUpdateService: AppUpdateService,
    private val context: Context,
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * With no replay and a one-slot buffer that drops the oldest value, tryEmit never suspends;
     * subscribers see only values emitted after they subscribe, and a slow one may miss
     * intermediate states.
     */
    private val loggedInState = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val loggedIn = loggedInState.asSharedFlow()

    private var sessionJob: x1_2? = null

    val sessionState = sessionServiceApi.sessionStateFlow()

    val trackerLoggedIn = TrackerLoggedIn(coreInteractor.coreStateFlow())
    val isChecking = m_2.a0(false)
    val updateState: AtomicReference<UpdateCheckState> = AtomicReference(UpdateCheckState.NOT_CHECKED)

    private val eventsState = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val events = eventsState.asSharedFlow()
    /**
     * No replay and no buffer, so emit suspends until every current subscriber takes the value;
     * with no subscribers it returns at once and the value is dropped.
     */
    val notificationEvents = MutableSharedFlow<GetReportNotifications>()

    // Text of the active tracker entry while logged in, null otherwise
    val trackerState = channelFlow {
        // flatMapLatest cancels the inner tracker subscription on each new login state, so logging
        // out stops tracker collection and switches the output to null.
        authenticationService.loginStateFlow()
            .flatMapLatest { loginState ->
                if (loginState == LoginState.LOGGED_IN) {
                    // The tracker module is obtained only when a LOGGED_IN state arrives, and
                    // again on each such emission.
                    trackerServiceModule.get().trackerStateFlow().mapLatest { user ->
                        when (user) {
                            is Online.Tracker -> {
                                // An inactive entry yields null, the same as when logged out, so
                                // observers cannot tell those two cases apart.
                                if (user.data.isActive) {
                                    user.data.value.asText()
                                } else {
                                    null
                                }
                            }

                            is Online.Timesheet -> {
                                if (user.data.isActive) {
                                    user.data.value.asText()
                                } else {
                                    null
                                }
                            }

                            else -> null
                        }
                    }
                } else {
                    flowOf(null)
                }
            }
            .collectLatest { send(it) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    init {
        viewModelScope.launch {
            // collectLatest cancels an unfinished onLoginStateChange when a newer login state
            // arrives.
            authenticationService.loginStateFlow()
                .collectLatest { onLoginStateChange(it) }
        }
        viewModelScope.launch {
            // collect suspends for as long as the notification flow runs, which is why it gets its
            // own coroutine.
            notificationCenter.notificationFlow().collect(NotificationCollector())
        }

        viewModelScope.launch {
            checkAppUpdates()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // A new check is launched on every resume, so permissions revoked while the app was in the
        // background are seen on return.
        viewModelScope.launch {
            permissionService.checkPermissions()
        }
    }

    override fun onCleared() {
        yq.a_2.a.a("onCleared")
    }

    private suspend fun onLoginStateChange(loginState: LoginState) {
        yq.a_2.a.a("onLoginStateChange = $loginState")
        // The emitted value is true when the state is LOGGED_IN and false for every other state.
        loggedInState.tryEmit(LoginState.LOGGED_IN == loginState)
        // Only LOGGED_OUT has an effect here; LOGGED_IN and any other state leave the session job
        // untouched.
        changeSession(loginState)
    }

    private inner class NotificationCollector : FlowCollector<GetReportNotifications> {
        override suspend fun emit(value: GetReportNotifications) {
            notificationEvents.emit(value)
        }
    }

    private fun changeSession(loginState: LoginState) {
        if (loginState == LoginState.LOGGED_OUT) {
            sessionJob?.p(null)
        }
    }

    /**
     * Each collect subscribes to the upstream anew and emits isTrackerLoggedIn for every
     * CoreState, including repeated equal values, since nothing filters duplicates.
     */
    class TrackerLoggedIn(private val upstream: Flow<CoreState>) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(MapCollector(collector))
        }

        private class MapCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<CoreState> {

            override suspend fun emit(value: CoreState) {
                downstream.emit(value.isTrackerLoggedIn)
            }

        }
    }
}
