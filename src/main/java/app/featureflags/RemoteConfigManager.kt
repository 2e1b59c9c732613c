/*
 * Fetches Firebase Remote Config values, activates them and publishes the result as a ConfigState
 * through a replaying shared flow. fetchAndActivate waits up to 20 seconds. Whether the fetch
 * succeeds, fails or times out, it ends with emitConfigState, which reads four boolean flags from
 * the active values.
 */
package app.featureflags

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.cancellation.CancellationException
import logging.AppLogger
import session.DomainDataProvider

class RemoteConfigManager(
    private val sessionServiceApi: DomainDataProvider
) : RemoteConfigProvider {
    /**
     * replay = 1 gives a late collector the last ConfigState at once. The extra buffer slot lets
     * tryEmit succeed without suspending while collectors keep up.
     */
    val configState = MutableSharedFlow<ConfigState>(replay = 1, extraBufferCapacity = 1)
    val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    suspend fun fetchAndActivate() {
        val fetchResult = withTimeoutOrNull(20000L) {
            try {
                remoteConfig.fetchAndActivate().await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.instance.warn("Fetch and activate failed: ${e.message}")
                false
            }
        }

        // Every outcome emits. false means nothing new was activated or the fetch failed, and a
        // timeout falls back to whatever values are active.
        when (fetchResult) {
            true -> {
                AppLogger.instance.debug("fetch result is true, flag is ${remoteConfig.getBoolean("use_js_wrapper")}")
                emitConfigState()
            }
            false -> {
                AppLogger.instance.debug("fetch result is false, emitting default")
                emitConfigState()
            }
            null -> {
                AppLogger.instance.warn("Fetch and activate timed out, emitting default config state")
                emitConfigState()
            }
        }
    }

    fun emitConfigState() {
        val all = remoteConfig.all
        val config = ConfigState(
            useJsWrapper = all["use_js_wrapper"]?.asBoolean() ?: false,
            useEndDrivingUpdate = all["use_end_driving_update"]?.asBoolean() ?: false,
            promoteDashboardWidget = all["promote_dashboard_widget"]?.asBoolean() ?: false,
            timesheetApprovalPromoEnabled = all["timesheet_approvals_promo_enabled"]?.asBoolean() ?: false,
        )
        val logger = AppLogger.instance
        logger.debug("emitting config state: $config")
        // tryEmit drops the state and returns false if the buffer is full; that result is only
        // logged.
        logger.debug("emitted ${configState.tryEmit(config)}")
    }
}
