/*
 * Drives the account confirmation screen, starting at step 2 when it was opened from a token deep
 * link and at step 1 otherwise. One coroutine mirrors the authentication status into isPHAOpened.
 * A second coroutine reacts to effectFlow: RetryEvent starts a loop that asks the service to check
 * confirmation every ten seconds, and any later event cancels that loop. The screen's callbacks
 * also open a mail app chooser, show an error dialog if that fails, and handle the logout dialog.
 */
package com.obleza.feature.signup.account.confirm.view

import android.content.Context
import android.content.Intent
import accountconfirm.AccountConfirmService
import accountevents.AccountConfirmState
import accountui.AccountConfirmUiState
import analytics.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import auth.AuthenticationService
import auth.AuthenticationState
import com.obleza.Norsarix.R
import com.obleza.android.shared.utils.BaseViewModel
import eventbus.EventChannel
import eventbus.eventChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import models.DialogMessage
import navigation.Navigator
import navigation.SessionRouter
import screens.ScreenType
import kotlin.time.Duration.Companion.seconds

internal class AccountConfirmViewModel(
    private val appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val router: AccountConfirmService,
    private val session: SessionRouter,
    private val authService: AuthenticationService,
    private val navigator: Navigator,
    analyticsManager: AnalyticsManager,
) : BaseViewModel(analyticsManager) {
    // Only set when the screen was opened from a deep link carrying a token
    private var confirmationLink: String? =
        if (savedStateHandle.get<String>("token") != null) {
            // Navigation stores the deep-link Intent under this key, and its URI becomes the link;
            // the intent is ignored unless a "token" argument is present.
            savedStateHandle.get<Intent>(NavController.KEY_DEEP_LINK_INTENT)?.data?.toString()
        } else {
            null
        }

    private val eventBus: EventChannel<AccountConfirmState> = eventChannel(this)

    /**
     * confirmationLink is declared above this property, so it is already set when currentStep is
     * chosen here.
     */
    private val mutableState = MutableStateFlow(
        AccountConfirmUiState(
            isLoading = false,
            currentStep = if (confirmationLink != null) 2 else 1,
            isResending = false,
            onAuthenticatedClick = ::checkConfirmationWithLifecycle,
            onOpenMailAppClick = ::openMailApp,
            error = null,
            isPHAOpened = false,
            isLogoutDialogShown = false,
            showLogoutConfirm = ::showLogout,
            onLogoutConfirm = ::doLogout
        )
    )
    val uiState: StateFlow<AccountConfirmUiState> = mutableState.asStateFlow()
    /**
     * With no replay, a buffer of one and DROP_OLDEST, tryEmit always succeeds and the newest
     * event replaces a pending one; events emitted before the collector subscribes are lost.
     */
    private val effectFlow = MutableSharedFlow<AccountConfirmEvent>(0, 1, BufferOverflow.DROP_OLDEST)

    companion object {
        private val CONFIRM_TIMEOUT = 10.seconds
    }

    private fun dismissError() {
        mutableState.update {
            it.copy(error = null)
        }
    }

    init {
        viewModelScope.launch {
            // isPHAOpened is true for every status except LOGGED_OUT.
            authService.status().collectLatest { status ->
                val openPHA = status != AuthenticationState.LOGGED_OUT
                mutableState.update { it.copy(isPHAOpened = openPHA) }
            }
        }

        viewModelScope.launch {
            // collectLatest cancels the running block when a new event arrives, so DismissEvent
            // ends polling and a repeated RetryEvent restarts it with an immediate check.
            effectFlow.collectLatest { event ->
                if (event == AccountConfirmEvent.RetryEvent) {
                    while (true) {
                        // The check runs at once and then every CONFIRM_TIMEOUT, until the next
                        // event arrives or viewModelScope is cancelled.
                        router.checkConfirmation()
                        delay(CONFIRM_TIMEOUT)
                    }
                }
            }
        }
    }

    override fun screen() = ScreenType.ACCOUNT_CONFIRM

    // Never resumes; stays suspended until the caller's scope is cancelled
    private suspend fun checkConfirmationWithLifecycle(): Unit = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { effectFlow.tryEmit(AccountConfirmEvent.DismissEvent) }
        // Cancelling the caller emits DismissEvent and stops polling; polling starts only when
        // there is no error or the current error is not blocking.
        val error = mutableState.value.error
        if (error == null || !error.isBlocking) {
            effectFlow.tryEmit(AccountConfirmEvent.RetryEvent)
        }
    }

    private fun openMailApp() {
        val context = appContext
        try {
            // FLAG_ACTIVITY_NEW_TASK is set on both intents because startActivity is called on
            // appContext rather than on an Activity.
            val openMailAppIntent = Intent.makeMainSelectorActivity(
                Intent.ACTION_MAIN,
                Intent.CATEGORY_APP_EMAIL
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(
                Intent.createChooser(
                    openMailAppIntent,
                    context.getString(R.string.account_confirm_select_mail_app_title)
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (@Suppress("TooGenericExceptionCaptured") e: Throwable) {
            // Any failure while starting the chooser becomes a dialog error, and dismissing that
            // dialog sets error back to null.
            val error = DialogMessage(
                context.getString(R.string.account_confirm_error_cannot_open_app_title),
                context.getString(R.string.account_confirm_error_cannot_open_app_message)
            )
            mutableState.update { it.copy(error = AccountConfirmError.Dialog(error) { dismissError() }) }
        }
    }

    private fun showLogout() {
        mutableState.update { it.copy(isLogoutDialogShown = true) }
    }

    private fun doLogout(shouldLogout: Boolean) {
        if (shouldLogout) {
            // Confirming logs out through the session's handler and leaves isLogoutDialogShown
            // unchanged; declining only hides the dialog.
            session.logoutHandler.logout()
        } else {
            mutableState.update { it.copy(isLogoutDialogShown = false) }
        }
    }

    /**
     * Events fed into effectFlow; only RetryEvent does work, and every other event just cancels
     * whatever loop is running.
     */
    sealed interface AccountConfirmEvent {
        class PlainEvent : AccountConfirmEvent {
            /**
             * PlainEvent is a class rather than an object, so hashCode tells instances apart in
             * the string.
             */
            override fun toString() = "${PlainEvent::class.java.simpleName} @ ${hashCode()}"
        }

        object RetryEvent : AccountConfirmEvent {
            override fun toString(): String = RetryEvent::class.java.simpleName
        }

        object DismissEvent : AccountConfirmEvent {
            override fun toString(): String = DismissEvent::class.java.simpleName
        }
    }
}
