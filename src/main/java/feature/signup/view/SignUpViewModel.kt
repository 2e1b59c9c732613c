/*
 * View model for the sign-up form. It keeps the screen state in a MutableStateFlow whose callbacks
 * point back at its own methods. Each edit updates the state, saves name and email to the
 * SavedStateHandle, and recomputes whether the button is enabled. On creation, init restores the
 * saved name and email before the first button check.
 */
package feature.signup.view

import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsManager
import app.analytics3.ScreenViewEvent
import app.compose.util2.lifecycleScopeOf
import app.ui2.ScreenViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SignUpViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val navigator: Navigator,
    analyticsManager: AnalyticsManager,
) : ScreenViewModel(analyticsManager) {
    /**
     * Name and email must contain a non-space character, while any non-empty password counts. For
     * example, name "Ann", email " " and password "x" give false.
     */
    fun isFormValid(): Boolean {
        val uiState = mutableUiState.value
        val hasName = uiState.name.isNotBlank()
        val hasEmail = uiState.email.isNotBlank()
        val hasPassword = uiState.password.isNotEmpty()
        return hasName && hasEmail && hasPassword
    }

    fun refreshButtonEnabled() {
        var current: SignUpState
        var state: SignUpState
        var isSuccess: Boolean
        // Compare-and-set loop: if another update changed the state between the read and the
        // write, it retries with the newer value.
        do {
            current = mutableUiState.value
            state = current
            isSuccess = mutableUiState.compareAndSet(current, state.copy(buttonEnabled = isFormValid()))
        } while (!isSuccess)
    }

    /**
     * Saving name to the handle lets init restore it after the view model is recreated.
     */
    fun onNameChanged(name: String) {
        mutableUiState.update { it.copy(name = name) }
        savedStateHandle["name"] = name
        refreshButtonEnabled()
    }

    fun onEmailChanged(email: String) {
        mutableUiState.update { it.copy(email = email) }
        savedStateHandle["email"] = email
        refreshButtonEnabled()
    }

    /**
     * Unlike name and email, the password is not saved, so init cannot restore it.
     */
    fun onPasswordChanged(password: String) {
        mutableUiState.update { it.copy(password = password) }
        refreshButtonEnabled()
    }

    fun togglePasswordVisibility() {
        mutableUiState.update { it.copy(hidePassword = !it.hidePassword) }
    }

    val viewModelScope = lifecycleScopeOf(this)

    /**
     * Initial state: empty fields, password hidden, inputs and sign-in enabled, sign-up button
     * disabled, no progress shown.
     */
    val mutableUiState = MutableStateFlow(
        SignUpState(
            name = "",
            email = "",
            password = "",
            hidePassword = true,
            isTextInputEnabled = true,
            buttonEnabled = false,
            showSignIn = true,
            buttonSignInEnabled = true,
            onSignInAction = ::openSignIn,
            onSignUpAction = ::onSignUpClick,
            onNameEdit = ::onNameChanged,
            onEmailEdit = ::onEmailChanged,
            onPasswordEdit = ::onPasswordChanged,
            togglePasswordVisibility = ::togglePasswordVisibility,
            showProgress = false
        )
    )
    val mutableError = MutableStateFlow<Throwable?>(null)
    val uiState = mutableUiState.asStateFlow()
    val error = mutableError.asStateFlow()

    /**
     * This block runs after mutableUiState is initialized, because property initializers and init
     * blocks run in declaration order.
     */
    init {
        var current: SignUpState
        var state: SignUpState
        var isSuccess: Boolean
        do {
            current = mutableUiState.value
            state = current
            // A missing saved key becomes an empty string, which leaves the form invalid until the
            // user types.
            val name = savedStateHandle.get<String>("name") ?: ""
            val email = savedStateHandle.get<String>("email") ?: ""
            isSuccess = mutableUiState.compareAndSet(current, state.copy(name = name, email = email))
        } while (!isSuccess)
        refreshButtonEnabled()
    }

    override val screenName: ScreenViewEvent
        get() = ScreenViewEvent.SIGN_UP
}
