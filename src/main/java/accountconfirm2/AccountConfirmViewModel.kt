/*
 * Drives the account confirmation screen by holding one AccountConfirmState in a MutableStateFlow,
 * exposed read-only, whose callbacks are bound to this view model. Asking for a confirmation check
 * emits Idle into a one-slot effects flow. The init block collects that flow through a pipeline
 * into an EventCollector, and also hands the auth state flow to s_2.l. resetState clears only the
 * stored error.
 */
package accountconfirm2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.appcompat.view.menu.p_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.analytics3.ScreenViewEvent
import app.auth.AuthManager
import app.callbacks.ClientReportTracker
import app.callbacks.CoroutineActionLambda
import app.compose.util2.lifecycleScopeOf
import app.lambdas.LambdaAdapter
import app.lambdas.ModelMapper
import app.refs.UnitReference
import app.refs2.FlagReference
import app.refs2.NoArgReference
import app.ui.content.TaskDispatcher
import app.ui2.EventCollector
import app.ui2.ScreenViewModel
import app.ui3.BlockFlow
import app.ui3.ComposeLambdaDispatch
import com.obleza.feature.signup.account.confirm.api.AccountConfirmNavArgument
import io.sentry.internal.debugmeta.c_2
import app.flow5.s_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.coroutines.util.f_2
import kotlin.time.Duration.Companion.seconds

/**
 * Suppresses the lint warning raised because the view model keeps a Context in the context
 * property.
 */
@SuppressLint("StaticFieldLeak")
internal class AccountConfirmViewModel(
    val context: Context,
    savedStateHandle: SavedStateHandle,
    val helper: ClientReportTracker,
    val debugMeta: c_2,
    val authenticationService: AuthManager,
    val menuHelper: p_2,
    analyticsManager: AnalyticsManager
) : ScreenViewModel(analyticsManager) {

    /**
     * This is null when the navigation argument's token equals "no_token". Otherwise it is the
     * deep-link intent's data URI as text, which is still null when the handle holds no intent or
     * the intent has no data. Example: token "no_token" gives null, so checkType starts as AUTO.
     */
    var deepLink: String? =
        if (f_2.z(
                savedStateHandle,
                AccountConfirmNavArgument::class,
                emptyMap()
            ).token != "no_token"
        ) {
            savedStateHandle.get<Intent>("android-support-nav:controller:deepLinkIntent")?.data?.toString()
        } else {
            null
        }

    val scope = lifecycleScopeOf()

    /**
     * Declared after deepLink because checkType reads it during construction. The logout flags
     * start false and error starts null.
     */
    private val stateFlow = MutableStateFlow(
        AccountConfirmState(
            checkInProgress = false,
            checkType = if (deepLink != null) {
                EmitContinuation.URL
            } else {
                EmitContinuation.AUTO
            },
            isConfirmed = false,
            checkConfirmation = ::checkConfirmationWithLifecycle,
            openMailApp = UnitReference(
                0, this, AccountConfirmViewModel::class.java, "openMailApp", "openMailApp()V", 0, 10
            ),
            error = null,
            needsLogout = false,
            showLogoutConfirm = false,
            onLogoutClick = NoArgReference(
                0, this, AccountConfirmViewModel::class.java, "showLogout", "showLogout()V", 0, 15
            ),
            onLogoutConfirm = FlagReference(
                1, this, AccountConfirmViewModel::class.java, "doLogout", "doLogout(Z)V", 0, 7
            )
        )
    )
    val uiState = stateFlow.asStateFlow()

    /**
     * With replay 0, an Idle emitted while nothing collects is dropped. With one extra slot and
     * DROP_OLDEST, tryEmit never fails, and a newer Idle replaces one still waiting.
     */
    val effects = MutableSharedFlow<Idle>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Both jobs run in viewModelScope and are cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            s_2.l(
                authenticationService.authState,
                CoroutineActionLambda(7, this@AccountConfirmViewModel, null)
            )
        }

        viewModelScope.launch {
            // Effects run through a buffered pipeline that keeps only the latest one.
            val filteredEffects = s_2.n(ComposeLambdaDispatch(8, 0.toByte()), effects)
            val timedEffects = BlockFlow(jr.p_2(LambdaAdapter(ModelMapper(17), 9), filteredEffects, null))
            // A slow EventCollector therefore never holds back the upstream steps; stale effects
            // are discarded instead.
            s_2.o(timedEffects.buffer(1, BufferOverflow.DROP_OLDEST))
                .collect(EventCollector(this@AccountConfirmViewModel, 1))
        }
    }

    // Stays suspended until cancelled; requests a check unless the current error has a value.
    private suspend fun checkConfirmationWithLifecycle() {
        // The cancellation handler is registered before any emit, so it runs on cancellation even
        // when no check was requested.
        suspendCancellableCoroutine<Unit> { continuation ->
            continuation.invokeOnCancellation(
                TaskDispatcher(this, 4)
            )

            val error = stateFlow
                .value
                .error
            // tryEmit is used because this block cannot suspend. An error whose hasValue is true
            // suppresses the request until resetState sets error back to null.
            if (error == null || !error.hasValue) {
                effects.tryEmit(Idle)
            }
        }
    }

    fun resetState() {
        // update retries its lambda if the state changes concurrently, so only error is cleared
        // and every other field keeps its latest value.
        stateFlow.update { state ->
            state.copy(
                error = null
            )
        }
    }

    override fun getScreenName() = ScreenViewEvent.CONFIRM_ACCOUNT

    companion object {
        private val CONFIRM_TIMEOUT = 10.seconds
    }
}
