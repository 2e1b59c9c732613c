/*
 * Drives a sign-in screen by holding one observable UI model, either the email/password form
 * (SignInState) or a loading screen offering SSO (SignInLoadingState), and turning user actions
 * into AuthService calls. Field edits copy the form model and then recompute its validity. A
 * sign-in action records the chosen mode, launches a coroutine for the auth call, and on success
 * sends an AuthStatus event through the event channel; on failure it restores loading flags and
 * publishes the error on result. The starting model depends on authService.signInMethod(), and the
 * form-only handlers cast the current model to SignInState, so they expect the form to be showing.
 */
package com.norsarix.feature.signin

import analytics.AnalyticsManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import auth.AuthService
import auth.LoginStatus
import com.norsarix.feature.signin.view.SignInLoadingState
import com.norsarix.feature.signin.view.SignInModel
import com.norsarix.feature.signin.view.SignInModel.SignInMode
import com.norsarix.feature.signin.view.SignInModel.SignInState
import com.norsarix.feature.signin.view.StateHelper
import com.obleza.android.shared.utils.BaseViewModel
import eventbus.EventChannelFactory
import events.SignInEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.Navigator
import screens.ScreenType
import session.SessionServiceApi
import web.openUrl

class SignInViewModel(
    private val authService: AuthService,
    private val navigator: Navigator?,
    private val sessionServiceApi: SessionServiceApi,
    analyticsManager: AnalyticsManager
) : BaseViewModel(analyticsManager) {
    /**
     * Carries the SignUp and AuthStatus events produced below.
     */
    private val eventChannel = EventChannelFactory.create<SignInEvent>(this)

    var scope: Job? = null

    // Sign-in methods 2 and 3 start from the state without the email/password form
    private val stateFlowSource = MutableStateFlow<SignInModel>(
        if (authService.signInMethod() != 2 && authService.signInMethod() != 3) {
            buildInitialState()
        } else {
            // Only method 3 gets an onDirectSignIn callback, which replaces the whole loading
            // model with a fresh form; with method 2 it is null.
            SignInLoadingState(
                onSsoSignIn = { onSignInAction(SignInMode.SSO) },
                onDirectSignIn = if (authService.signInMethod() == 3) {
                    { stateFlowSource.value = buildInitialState() }
                } else {
                    null
                },
                mode = null,
                helper = StateHelper(true, true) { onSignUpAction() }
            )
        }
    )
    val state = stateFlowSource.asStateFlow()

    private val resultState = MutableStateFlow<Throwable?>(null)
    val result = resultState.asStateFlow()

    /**
     * One extra buffer slot with DROP_OLDEST means emitting never suspends; if a second event
     * arrives before collectors take the first, the first is discarded.
     */
    private val eventFlowSource =
        MutableSharedFlow<SignInEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val events = eventFlowSource.asSharedFlow()

    /**
     * refreshValidity casts to SignInState, so it runs only when the form was chosen; with empty
     * fields it sets isValid to false.
     */
    init {
        if (stateFlowSource.value is SignInState) {
            refreshValidity()
        }
    }

    override fun screenType(): ScreenType =
        ScreenType.SIGN_IN

    /**
     * Starts with empty fields, the password hidden and isLoading true; only setMode clears
     * isLoading. authStatus carries the raw signInMethod value.
     */
    fun buildInitialState(): SignInState {
        return SignInState(
            email = "",
            password = "",
            isPasswordHidden = true,
            isLoading = true,
            isValid = false,
            isVisible = true,
            onForgotPassword = ::onForgotPasswordAction,
            onSignIn = ::onSignInAction,
            onEmailValueChange = ::onEmailChanged,
            onPasswordValueChange = ::onPasswordChanged,
            onPasswordVisibility = ::togglePasswordVisibility,
            mode = null,
            authStatus = authService.signInMethod(),
            helper = StateHelper(
                onCta = ::onSignUpAction
            )
        )
    }

    /**
     * Must only be called while the form model is current, because the cast throws on a
     * SignInLoadingState.
     */
    fun refreshValidity() {
        stateFlowSource.update {
            val stateData = it as SignInState
            stateData.copy(isValid = isFormValid())
        }
    }

    /**
     * The edit and the validity check are two separate updates, so isFormValid reads the email
     * just written.
     */
    private fun onEmailChanged(value: String) {
        stateFlowSource.update {
            val stateData = it as SignInState
            stateData.copy(email = value)
        }
        refreshValidity()
    }

    private fun onPasswordChanged(value: String) {
        stateFlowSource.update {
            val stateData = it as SignInState
            stateData.copy(password = value)
        }
        refreshValidity()
    }

    /**
     * Both fields only need to be non-empty: email "a@b" with password "" gives false, and a
     * loading model gives false instead of throwing.
     */
    fun isFormValid(): Boolean {
        return (stateFlowSource.value as? SignInState)?.let {
            it.password.isNotEmpty() && it.email.isNotEmpty()
        } ?: false
    }

    private fun onSignUpAction() {
        eventChannel.send(SignInEvent.SignUp)
    }

    /**
     * Records which sign-in path is running and clears both loading flags; the loading model has
     * no isLoading field of its own, so only its helper changes.
     */
    fun setMode(mode: SignInMode) {
        stateFlowSource.update { state ->
            when (state) {
                is SignInState -> state.copy(
                    isLoading = false,
                    mode = mode,
                    helper = state.helper.copy(isLoading = false)
                )

                is SignInLoadingState -> state.copy(
                    mode = mode,
                    helper = state.helper.copy(isLoading = false)
                )
            }
        }
    }

    /**
     * Undoes setMode by clearing the mode and raising the loading flags; the failure handlers call
     * it before publishing the error.
     */
    fun setLoading() {
        stateFlowSource.update { state ->
            when (state) {
                is SignInState -> state.copy(
                    isLoading = true,
                    mode = null,
                    helper = state.helper.copy(isLoading = true)
                )

                is SignInLoadingState -> state.copy(
                    mode = null,
                    helper = state.helper.copy(isLoading = true)
                )
            }
        }
    }

    /**
     * SSO skips form validation entirely; DIRECT returns early on an invalid form, and the email
     * and password are captured before launch, so edits made during the call do not change it.
     */
    private fun onSignInAction(mode: SignInMode) {
        when (mode) {
            SignInMode.SSO -> {
                setMode(SignInMode.SSO)
                viewModelScope.launch { signInWithSso() }
            }

            SignInMode.DIRECT -> {
                if (!isFormValid()) return
                setMode(SignInMode.DIRECT)
                (stateFlowSource.value as? SignInState)?.let { state ->
                    viewModelScope.launch {
                        directSignIn(state.email, state.password)
                    }
                }
            }
        }
    }

    private fun onForgotPasswordAction(context: Context) {
        openUrl(authService.forgotPasswordUrl(), context)
    }

    private fun togglePasswordVisibility() {
        stateFlowSource.update { state ->
            val stateData = state as SignInState
            stateData.copy(
                isPasswordHidden = !stateData.isPasswordHidden
            )
        }
    }

    /**
     * Any exception thrown by requestSso is taken as a failure: loading flags are reset, then the
     * error goes to result.
     */
    private suspend fun signInWithSso() =
        runCatching {
            authService.requestSso()
        }.fold(
            onSuccess = { status -> emitAuthStatus(status) },
            onFailure = { error ->
                setLoading()
                resultState.value = error
            }
        )

    /**
     * Same success and failure handling as signInWithSso, using the email and password captured in
     * onSignInAction.
     */
    private suspend fun directSignIn(email: String, password: String) =
        runCatching {
            authService.signIn(email, password)
        }.fold(
            onSuccess = { status -> emitAuthStatus(status) },
            onFailure = { error ->
                setLoading()
                resultState.value = error
            }
        )

    /**
     * Only LOGGED_IN and NEEDS_CONFIRMATION send an event, and only LOGGED_IN looks up the current
     * user's id; NEEDS_CONFIRMATION sends a null id. Any other status sends nothing and leaves the
     * model as setMode left it.
     */
    private suspend fun emitAuthStatus(status: LoginStatus) {
        if (status == LoginStatus.LOGGED_IN || status == LoginStatus.NEEDS_CONFIRMATION) {
            val userId = if (status == LoginStatus.LOGGED_IN) sessionServiceApi.getCurrentUser().id else null
            eventChannel.send(
                SignInEvent.AuthStatus(status, userId)
            )
        }
    }
}
