/*
 * Tracks authentication state as a MutableStateFlow fed by the core interactor. initialize runs
 * the core initialization on the IO dispatcher, seeds state from its result, and then launches a
 * long-lived collector that converts each core state event into an AuthState. loginMode is worked
 * out again on every read from what the Authentication service reports it supports.
 */
package app.auth

import app.analytics2.AnalyticsManager
import app.core3.CoreInteractor
import app.logging.AppLogger
import app.ui2.CoroutineDispatchersProvider
import com.obleza.norsarix.core.Authentication
import gr.d0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AuthManager(
    private val authCoreService: Authentication,
    private val coreInteractor: CoreInteractor,
    private val analyticsManager: AnalyticsManager,
    private val dispatchersProvider: CoroutineDispatchersProvider
) {

    /**
     * The collector started in initialize runs in this scope, so it keeps running after initialize
     * returns.
     */
    private val scope = CoroutineScope(Dispatchers.IO + d0_2.d())

    val state: MutableStateFlow<AuthState> = MutableStateFlow(AuthState.UNKNOWN)

    val coreStateFlow: Flow<CoreState> = coreInteractor.stateEvents
    /**
     * The checks run in order: both supported gives DIRECT_AND_OAUTH, and OAuth alone gives OAUTH.
     * Anything else, including neither, falls back to DIRECT.
     */
    val loginMode: AuthMode
        get() = when {
            authCoreService.supportsDirectLogin() && authCoreService.supportsOAuthLogin() -> AuthMode.DIRECT_AND_OAUTH
            authCoreService.supportsOAuthLogin() -> AuthMode.OAUTH
            else -> AuthMode.DIRECT
        }

    suspend fun initialize() {
        AppLogger.log("initialize AuthService")
        val result = withContext(Dispatchers.IO) {
            coreInteractor.initialize()
        }

        // Seeding state before collecting means state reflects the initialization result even
        // before the first core event arrives.
        state.value = result.state
        scope.launch {
            // NONE maps to null and mapNotNull drops it, so state keeps its previous value.
            // INITIALIZED and LOGGED_IN both become LOGGED_IN_UNSYNCED.
            coreStateFlow.mapNotNull {
                when (it) {
                    CoreState.INITIALIZED -> AuthState.LOGGED_IN_UNSYNCED
                    CoreState.LOGGED_IN -> AuthState.LOGGED_IN_UNSYNCED
                    CoreState.SYNCED -> AuthState.LOGGED_IN_SYNCED
                    CoreState.LOGGED_OUT -> AuthState.LOGGED_OUT
                    CoreState.NONE -> null
                }
            }.collect {
                state.value = it
            }
        }
    }

}
