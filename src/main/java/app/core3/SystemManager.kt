/*
 * Central holder of the app's core-SDK dependencies. It keeps the system-service reference, which
 * must be set before systemService is read, and the pending resume request. Its configure function
 * wires the lifecycle listener, authenticator, version string, metrics, callbacks and resume
 * thresholds into a Config.
 */
package app.core3

import android.content.Context
import android.os.Build
import app.analytics2.AnalyticsManager
import app.core.AppCoroutineScope
import app.core.AppLifecycleObserver
import app.refresh.RefreshTrigger
import com.obleza.norsarix.core.Config
import com.obleza.norsarix.core.LocationControllerFactory
import com.obleza.norsarix.core.Metrics
import com.obleza.norsarix.core.SystemService
import com.obleza.norsarix.core.type.Duration
import iu.logger
import location.LocationServiceStarter
import pn.DomainDataProvider
import java.util.concurrent.atomic.AtomicReference

class SystemManager constructor(
    val context: Context,
    val coreInteractor: CoreInteractor,
    val analyticsManager: AnalyticsManager,
    val coreMetricEventsHandler: DomainDataProvider<Metrics>,
    val locationControllerFactory: LocationControllerFactory,
    val appBackgroundProcessExecutor: LocationServiceStarter,
    val appLifecycleStateObserver: AppLifecycleObserver,
    val appCoroutineScope: AppCoroutineScope,
    val fcmServiceModuleApi: RefreshTrigger,
) : CoreServiceModule {
    /**
     * Typed Any?, so the getter must cast; storing anything other than a SystemService makes
     * systemService throw ClassCastException.
     */
    val systemServiceRef = AtomicReference<Any?>(null)

    /**
     * Set by ResumeConfirmationCallback, which overwrites any earlier value.
     */
    var pendingResume: ResumeTimerRequest? = null

    val systemService: SystemService
    get() {
        // Fails fast with IllegalStateException when nothing has been stored yet.
        systemServiceRef.get() ?: throw IllegalStateException("System was not initialized")
        return systemServiceRef.get()
            ?.let { (it as SystemService) }!!
    }

    companion object {
        /**
         * Registers this manager's listener, authenticator and callbacks on config; each call
         * creates fresh BackgroundExecutionImpl, consent, feature and resume callback instances.
         */
        fun configure(manager: SystemManager, config: Config) {
            with(manager) {
                coreInteractor.run {
                    config.lifecycle(lifecycleEvents)
                    config.webAuthenticator(lifecycleHandler)
                }

                context.run {
                    // The version string is versionName, a dash, then the version code; for
                    // example "2.4" with code 57 gives "2.4-57". API 28 and newer use
                    // longVersionCode, older devices the deprecated int versionCode.
                    config.clientVersion(
                        packageManager.getPackageInfo(packageName, 0)
                            .let { "${it.versionName}-${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode else @Suppress("DEPRECATION") it.versionCode}" }
                            .also { logger.debug("app version is: $it") }
                    )
                }

                config.metrics(coreMetricEventsHandler.get())
                config.executionService(BackgroundExecutionImpl(this))
                config.notificationService(coreInteractor.notificationHandler.presenter)
                config.requestConsent(ConsentRequestCallback())
                config.requiredFeatures(RequiredFeaturesLogger())
                // Thresholds passed to the SDK: 9 hours for resume confirmation and 60 hours for
                // resume discard.
                config.resumeConfirmThreshold(Duration.ofHours(9))
                config.resumeDiscardThreshold(Duration.ofHours(60))
                config.resumeConfirmation(ResumeConfirmationCallback(this))
                config.locationController(locationControllerFactory)
            }
        }
    }
}
