/*
 * View model that keeps the auth session state in stateFlow, starting from AuthSessionState(true),
 * and exposes it read-only through uiState to collectors.
 */
package app.session2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import app.core3.CoreServiceModule
import app.lifecycle.lifecycleScopeOf
import app.session.OrganizationManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AuthSessionViewModel(
    val authenticationService              : AuthManager,
    val systemServiceModule                : CoreServiceModule,
    val sessionServiceApi          : OrganizationManager
) : ViewModel() {

    val scope    = lifecycleScopeOf(this)
    val stateFlow      = MutableStateFlow(AuthSessionState(true))
    /**
     * asStateFlow wraps the same flow read-only, so every value written to stateFlow is what
     * uiState collectors receive.
     */
    val uiState: StateFlow<AuthSessionState> = stateFlow.asStateFlow()

    init {
        viewModelScope.launch {
        }
    }

}
