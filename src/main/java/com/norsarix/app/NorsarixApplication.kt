/*
 * Application class that builds the Hilt singleton component on demand, copies the objects it
 * needs out of that component into its own fields, and then starts the app's background services.
 * onCreate first calls injectDependencies, which fills every lateinit field and runs the base
 * Application.onCreate. It then plants the log tree, registers the process lifecycle observer and
 * calls startServices. Any code that reads a field must run after injectDependencies, or it hits
 * an uninitialized lateinit property. startServices then wires remote config, initializes and
 * starts the core against the Production endpoint, registers the Glide HTTP loader, and launches
 * the notification, refresh and widget coroutines.
 */
package com.norsarix.app

import android.app.Application
import android.os.Build
import android.os.SystemClock
import androidx.core.view.l_2
import androidx.lifecycle.ProcessLifecycleOwner
import app.core.AppLifecycleObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.google.common.collect.ImmutableMap
import com.obleza.Norsarix.R
import com.obleza.norsarix.core.ServerChooser
import com.obleza.norsarix.core.SystemService
import com.obleza.norsarix.core.android.AndroidCore
import contract.ApplicationContract
import app.core3.ClientException
import app.core3.SystemManager
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import calendar.AppComponentImpl
import app.featureflags.FeatureFlagsHolder
import featureflags.FirebaseRemoteConfigManager
import app.featureflags.RemoteConfigObserver
import io.sentry.android.core.performance.AppStartMetrics
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import notifications.NotificationCenter
import app.status2.NotificationHandler
import app.flow7.ServiceDependencies
import app.core2.CoreLogTree
import app.core2.CoreServices
import app.startup.AppStartup
import timber.log.Timber
import app.dashboard2.WidgetServices
import app.worker.factory.MapWorkerFactory

class NorsarixApplication : Application(), ApplicationContract, GeneratedComponentManager<Any> {

    @Inject
    lateinit var workerFactory: MapWorkerFactory

    @Inject
    lateinit var configServiceModule: FeatureFlagsHolder

    @Inject
    lateinit var lifecycleStateObserver: AppLifecycleObserver

    @Inject
    lateinit var imageLoaderConfigurator: CoreServices

    @Inject
    lateinit var notificationCenter: NotificationCenter

    @Inject
    lateinit var coreInitializer: AppStartup

    @Inject
    lateinit var periodicRemoteRefreshManager: ServiceDependencies

    @Inject
    lateinit var widgetAppStateObserver: WidgetServices

    /**
     * Guards injectDependencies so the fields are assigned from the component only once, even if
     * the method is called again.
     */
    var dependenciesInjected = false

    /**
     * The lambda is held by the manager rather than run here; the component is built when
     * generatedComponent is first called.
     */
    val component = ApplicationComponentManager {
        DaggerNorsarixApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun generatedComponent(): Any =
        component.generatedComponent()

    @OptIn(DelicateCoroutinesApi::class)
    fun startServices() {
        val featureFlagsManager = configServiceModule.featureFlagsManager
        // The compare-and-set lets only the first caller wire remote config; a later startServices
        // call logs and skips this block, so listeners and fetch coroutines are not added twice.
        if (featureFlagsManager.started.compareAndSet(false, true)) {
            // The cast requires the Firebase-backed implementation; any other remote config
            // manager type fails here with a ClassCastException.
            val remoteConfigManager = featureFlagsManager.remoteConfigManager as FirebaseRemoteConfigManager
            val scope = featureFlagsManager.scope
            val firebaseRemoteConfig = remoteConfigManager.firebaseRemoteConfig
            // Defaults come from an XML resource. The fetch and the update observer below run as
            // separate coroutines in the manager's scope and do not block startup.
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            scope.launch { remoteConfigManager.fetchAndActivate() }
            firebaseRemoteConfig.addOnConfigUpdateListener(RemoteConfigObserver(remoteConfigManager))
            scope.launch { remoteConfigManager.observeUpdates() }
        } else {
            Timber.a("FeatureFlagsManager already started, ignoring subsequent start() call")
        }

        Timber.a("device manufacturer :${Build.MANUFACTURER}, brand: ${Build.BRAND}, model: ${Build.MODEL}, OS: ${Build.VERSION.SDK_INT}")

        val systemManagerProvider = coreInitializer.systemManager
        val systemManager = systemManagerProvider.get() as SystemManager
        Timber.a("start init core")
        // elapsedRealtime is monotonic, so the logged pre-init duration is not affected by
        // wall-clock changes.
        val startTime = SystemClock.elapsedRealtime()
        // The core is handed a factory lambda rather than a platform object; the system service is
        // attached only after initialize returns.
        AndroidCore.initialize { systemManager.createPlatform() }
        systemManager.systemService.set(SystemService.instance())
        Timber.a("finish pre-init core for ${SystemClock.elapsedRealtime() - startTime}ms")

        // The core always runs against the production server
        val startedSystemManager = systemManagerProvider.get() as SystemManager
        val chooser = ServerChooser.create()
        // indexOfFirst returns -1 when no endpoint is named exactly "Production". In that case the
        // exception below propagates out of onCreate and stops startup.
        val productionIndex = chooser.availableEndpoints.indexOfFirst { it.name == "Production" }
        if (productionIndex < 0) {
            throw ClientException("Endpoint Production not found!")
        }
        chooser.setEndpoint(chooser.availableEndpoints[productionIndex])
        // The chosen endpoint is saved before AndroidCore.start(), so the core starts with it
        // already selected.
        chooser.Save()
        Timber.a("before doStart()")
        AndroidCore.start()
        Timber.a("after doStart()")
        startedSystemManager.networkObserver.start(l_2.k(startedSystemManager.appContext))
        coreInitializer.sessionTracker.start(l_2.k(coreInitializer.appContext))
        // completeStartup runs on the IO dispatcher in GlobalScope, so it is not tied to any
        // lifecycle and is not awaited before onCreate returns.
        GlobalScope.launch(Dispatchers.IO) { coreInitializer.completeStartup() }

        // prepend puts the OkHttp-backed loader ahead of any GlideUrl-to-InputStream loader
        // already registered, so image requests go through this call factory first.
        Glide.get(imageLoaderConfigurator.context).registry.prepend(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(imageLoaderConfigurator.callFactory)
        )

        val notificationHandler = notificationCenter as NotificationHandler
        notificationHandler.channels.register()
        val notificationJob = notificationHandler.job
        // A new observer is launched only when there is no job or the previous one is no longer
        // active, so one collector runs at a time.
        if (notificationJob == null || !notificationJob.isActive) {
            notificationHandler.job = notificationHandler.scope.launch { notificationHandler.observeNotifications() }
        }

        // Any earlier refresh loop is cancelled before its replacement is stored, which keeps a
        // single periodic refresh running.
        periodicRemoteRefreshManager.refreshJob?.cancel()
        periodicRemoteRefreshManager.refreshJob =
            periodicRemoteRefreshManager.applicationScope.scope.launch { periodicRemoteRefreshManager.refreshPeriodically() }

        val applicationScope = widgetAppStateObserver.applicationScope
        // These three coroutines are not stored, so each call to startServices launches another
        // set in the application scope.
        applicationScope.scope.launch { widgetAppStateObserver.observeSession() }
        applicationScope.scope.launch { widgetAppStateObserver.observeTimer() }
        applicationScope.scope.launch { widgetAppStateObserver.observeDashboard() }
    }

    /**
     * Records app-start metrics and fills the fields from the component's providers. It also runs
     * the base Application.onCreate, so it must be called from onCreate and before any field is
     * read.
     */
    fun injectDependencies() {
        AppStartMetrics.onApplicationCreate(this)
        if (!dependenciesInjected) {
            dependenciesInjected = true
            val appComponent = component.generatedComponent() as AppComponentImpl

            // Maps seven fully qualified worker class names to their component providers; the
            // expected size matches the seven entries.
            workerFactory = MapWorkerFactory(
                ImmutableMap.builderWithExpectedSize<String, Any>(7)
                    .put("com.norsarix.app.service.executor.NorsarixPeriodicWorker", appComponent.norsarixPeriodicWorkerProvider)
                    .put("com.norsarix.app.utils.JobBelveVioWorker", appComponent.jobBelveVioWorkerProvider)
                    .put("com.obleza.android.widget.dashboard.me.MyDashboardWorker", appComponent.myDashboardWorkerProvider)
                    .put("com.norsarix.app.service.executor.RestartAfterTimeoutExecutionWorker", appComponent.restartAfterTimeoutExecutionWorkerProvider)
                    .put("com.obleza.android.service.location.shifts.ShiftAlarmWorker", appComponent.shiftAlarmWorkerProvider)
                    .put("com.obleza.android.widget.dashboard.team.TeamDashboardWorker", appComponent.teamDashboardWorkerProvider)
                    .put("com.obleza.android.widget.common.WidgetWatchdogWorker", appComponent.widgetWatchdogWorkerProvider)
                    .build()
            )

            configServiceModule = appComponent.configServiceModuleProvider.get()

            lifecycleStateObserver = appComponent.lifecycleStateObserverProvider.get()

            imageLoaderConfigurator = appComponent.imageLoaderConfiguratorProvider.get()

            notificationCenter = appComponent.notificationCenterProvider.get()

            // The result is discarded; calling get() here only creates the object during startup.
            appComponent.analyticsProvider.get()

            coreInitializer = appComponent.coreInitializerProvider.get()

            periodicRemoteRefreshManager = appComponent.periodicRemoteRefreshManagerProvider.get()

            // As with analytics, the scope is fetched only so it exists before startServices
            // launches work in it.
            appComponent.applicationScopeProvider.get()

            widgetAppStateObserver = appComponent.widgetAppStateObserverProvider.get()
        }
        // The base onCreate is called here, not in onCreate, so it runs once per application start
        // through this path.
        super.onCreate()
        AppStartMetrics.onApplicationPostCreate(this)
    }

    override fun onCreate() {
        AppStartMetrics.onApplicationCreate(this)
        injectDependencies()

        Timber.plant(CoreLogTree())
        Timber.a("app created")
        // lifecycleStateObserver has just been assigned by injectDependencies; registering it any
        // earlier would touch an uninitialized lateinit property.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleStateObserver)

        startServices()

        AppStartMetrics.onApplicationPostCreate(this)
    }
}
