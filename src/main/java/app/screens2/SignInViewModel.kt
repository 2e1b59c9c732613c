/*
 * Drives a sign-in screen as a single StateFlow of SignInModel, which the UI renders and edits
 * through the callbacks stored inside that model. The login mode picks the starting screen: a
 * welcome screen for the OAuth modes, the email and password form otherwise. A sign-in request
 * first locks the inputs with setSignInMode, then runs the auth call in viewModelScope. Any
 * exception, or a result that is neither logged in nor awaiting confirmation, unlocks them again
 * through clearError. For SSO, the auth manager gets onSubmit, which hands URLs to the UI through
 * urlEvents and waits until pendingJob is completed.
 */
package app.screens2

import android.content.Context
import androidx.appcompat.view.menu.p_2
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.analytics3.ScreenViewEvent
import app.auth.AuthManager
import app.auth.AuthMode
import app.auth.AuthState
import app.events.eventChannel
import app.session.OrganizationManager
import signin.ui.SignInModel
import signin.ui.SignUpState
import app.signin.event.SignInEvent
import app.ui2.ScreenViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SignInViewModel(
    private val authService: AuthManager,
    private val navigation: p_2?,
    private val sessionServiceApi: OrganizationManager,
    analyticsManager: AnalyticsManager
) : ScreenViewModel(analyticsManager) {
    /**
     * Set by onSubmit to the deferred that its launched coroutine awaits. Whoever handles the
     * emitted URL completes it, and that string is passed to the action. Each onSubmit call
     * replaces it.
     */
    var pendingJob: CompletableDeferred<String>? = null

    /**
     * Receives the SignInEvent posted once sign-in succeeds or needs confirmation.
     */
    private val events = eventChannel()

    /**
     * OAUTH and DIRECT_AND_OAUTH start on the welcome screen, whose sign-in button goes straight
     * to SSO. Only DIRECT_AND_OAUTH offers a trouble action, which swaps in the form. Any other
     * mode starts on the form.
     */
    private val _state: MutableStateFlow<SignInModel> = MutableStateFlow(if (authService.loginMode == AuthMode.OAUTH || authService.loginMode == AuthMode.DIRECT_AND_OAUTH) {
        SignInModel.WelcomeState(
            onSignInClick = {
                onSignInAction(SignInModel.SignInMode.SSO)
            },
            onTroubleClick = if (authService.loginMode == AuthMode.DIRECT_AND_OAUTH) ::onTroubleClicked else null,
            signInMode = null,
            signupState = SignUpState(
                onSignUpAction = ::onSignUpAction,
                isEnabled = true,
            ),
        )
    } else {
        createInitialState()
    })
    val state: StateFlow<SignInModel> = _state.asStateFlow()

    private val _loginResult = MutableStateFlow<LoginResult?>(null)
    val loginResult: StateFlow<LoginResult?> = _loginResult.asStateFlow()

    /**
     * Holds at most one undelivered URL: with one extra slot and DROP_OLDEST, tryEmit never fails,
     * and a newer URL replaces one not yet consumed. With no subscriber the URL is lost, since
     * there is no replay.
     */
    private val _urlEvents = MutableSharedFlow<String>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val urlEvents: SharedFlow<String> = _urlEvents.asSharedFlow()

    /**
     * Guarded because updateButtonState casts to SignInState, and the welcome screen is not one.
     */
    init {
        if (_state.value is SignInModel.SignInState) {
            updateButtonState()
        }
    }

    private fun onSignUpAction() {
    }

    private fun onTroubleClicked() {
        _state.value = createInitialState()
    }

    private fun onForgotPasswordAction(context: Context) {
    }

    /**
     * Text edits assume the form is showing. Each one re-evaluates the button, so that clearing
     * the email, for example, disables it.
     */
    private fun onEmailChanged(email: String) {
        _state.update { (it as SignInModel.SignInState).copy(email = email) }
        updateButtonState()
    }

    private fun onPasswordChanged(password: String) {
        _state.update { (it as SignInModel.SignInState).copy(password = password) }
        updateButtonState()
    }

    private fun togglePasswordVisibility() {
        _state.update {
            val currentState = it as SignInModel.SignInState
            currentState.copy(hidePassword = !currentState.hidePassword)
        }
    }

    // Only a logged-in or to-be-confirmed result is reported; the user id is fetched for a logged-in one.
    private suspend fun onSignInComplete(authState: AuthState) {
        // Any other state unlocks the inputs and the sign-up button again so the user can retry.
        if (authState != AuthState.LOGGED_IN && authState != AuthState.NEEDS_CONFIRMATION) {
            clearError()
            return
        }
        events.post(
            SignInEvent(
                authState,
                if (authState == AuthState.LOGGED_IN) sessionServiceApi.getCurrentUser().id else null,
            ),
        )
    }

    override fun getScreenName(): ScreenViewEvent {
        return ScreenViewEvent.SIGN_IN
    }

    override fun trackScreenView() {
        // Unlike getScreenName, the tracked screen follows the current state, so the welcome
        // screen is reported as WELCOME.
        val screen = if (_state.value is SignInModel.WelcomeState) {
            ScreenViewEvent.WELCOME
        } else {
            ScreenViewEvent.SIGN_IN
        }
        analyticsManager.trackScreen(screen)
    }

    /** Emits [url] to be opened and passes the result it gets completed with to [action]. */
    fun onSubmit(url: String, action: suspend (String) -> Unit, onComplete: (Throwable) -> Unit) {
        // The coroutine suspends on await until the deferred stored in pendingJob is completed, so
        // launching it before the assignment and the emission is fine. An exception thrown by
        // action, or a cancelled await, goes to onComplete.
        val result = CompletableDeferred<String>()
        viewModelScope.launch {
            try {
                action(result.await())
            } catch (e: Exception) {
                onComplete(e)
            }
        }
        pendingJob = result
        _urlEvents.tryEmit(url)
    }

    /**
     * A fresh form: empty fields, a hidden password, and the button off until both fields are
     * non-empty. authMode copies the service's current login mode.
     */
    fun createInitialState(): SignInModel.SignInState {
        return SignInModel.SignInState(
            email = "",
            password = "",
            hidePassword = true,
            isTextInputEnabled = true,
            buttonEnabled = false,
            onForgotPasswordAction = ::onForgotPasswordAction,
            onSignInAction = ::onSignInAction,
            onPasswordEdit = ::onPasswordChanged,
            onEmailEdit = ::onEmailChanged,
            togglePasswordVisibility = ::togglePasswordVisibility,
            supportedAuthMode = null,
            authMode = authService.loginMode,
            signupState = SignUpState(
                onSignUpAction = ::onSignUpAction,
                isEnabled = true,
            ),
        )
    }

    fun clearError() {
        // Undoes setSignInMode: it re-enables input and sign-up and clears the chosen mode, while
        // keeping the typed email and password.
        _state.update { currentState ->
            when (currentState) {
                is SignInModel.SignInState -> currentState.copy(
                    isTextInputEnabled = true,
                    supportedAuthMode = null,
                    signupState = SignUpState(
                        onSignUpAction = currentState.signupState.onSignUpAction,
                        isEnabled = true,
                    ),
                )

                is SignInModel.WelcomeState -> SignInModel.WelcomeState(
                    onSignInClick = currentState.onSignInClick,
                    onTroubleClick = currentState.onTroubleClick,
                    signInMode = null,
                    signupState = SignUpState(
                        onSignUpAction = currentState.signupState.onSignUpAction,
                        isEnabled = true,
                    ),
                )
            }
        }
    }

    fun hasCredentials(): Boolean {
        val currentState = _state.value as? SignInModel.SignInState
        return currentState != null && currentState.password.isNotEmpty() && currentState.email.isNotEmpty()
    }

    fun onSignInAction(mode: SignInModel.SignInMode) {
        when (mode) {
            // The mode is set before launching, so the UI stays locked for the whole SSO round
            // trip, including the browser step driven through onSubmit.
            SignInModel.SignInMode.SSO -> {
                setSignInMode(SignInModel.SignInMode.SSO)
                viewModelScope.launch {
                    try {
                        onSignInComplete(authService.signInWithSso(::onSubmit))
                    } catch (e: Exception) {
                        clearError()
                    }
                }
            }

            SignInModel.SignInMode.DIRECT -> {
                // Without both fields the call does nothing and the UI stays unlocked. Email and
                // password are read before launch, so later edits do not change what is sent.
                if (hasCredentials()) {
                    setSignInMode(SignInModel.SignInMode.DIRECT)
                    val currentState = _state.value as? SignInModel.SignInState
                    if (currentState != null) {
                        val email = currentState.email
                        val password = currentState.password
                        viewModelScope.launch {
                            try {
                                onSignInComplete(authService.signIn(email, password))
                            } catch (e: Exception) {
                                clearError()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks a request in progress on either screen type: it disables text input and sign-up and
     * records the mode, keeping the existing callbacks.
     */
    private fun setSignInMode(mode: SignInModel.SignInMode) {
        _state.update { currentState ->
            when (currentState) {
                is SignInModel.SignInState -> currentState.copy(
                    isTextInputEnabled = false,
                    supportedAuthMode = mode,
                    signupState = SignUpState(
                        onSignUpAction = currentState.signupState.onSignUpAction,
                        isEnabled = false,
                    ),
                )

                is SignInModel.WelcomeState -> SignInModel.WelcomeState(
                    onSignInClick = currentState.onSignInClick,
                    onTroubleClick = currentState.onTroubleClick,
                    signInMode = mode,
                    signupState = SignUpState(
                        onSignUpAction = currentState.signupState.onSignUpAction,
                        isEnabled = false,
                    ),
                )
            }
        }
    }

    fun updateButtonState() {
        // Callers must only invoke this while the form is showing, because the cast requires
        // SignInState. hasCredentials reads the current state value rather than the lambda's
        // argument.
        _state.update {
            (it as SignInModel.SignInState).copy(buttonEnabled = hasCredentials())
        }
    }
}
