/*
 * Hosts the app's single Compose UI and connects it to AppViewModel. The Hilt activity component
 * is created lazily under a lock, and fields are injected once when a context first becomes
 * available. onCreate sets up edge-to-edge drawing, forces light mode, and runs the base onCreate
 * through setUpViewModel. It then registers the view model as a lifecycle observer and handles the
 * launch intent only on a fresh start. A permission check moves through checkStatus: onCreate
 * resets CHECKED to NOT_CHECKED, and onResume claims NOT_CHECKED as CHECKING before launching the
 * check.
 */
package com.norsarix.app.screen

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowCompat
import androidx.core.view.l_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.norsarix.theme.LocalColors
import com.obleza.Norsarix.R
import com.obleza.android.shared.components.NotificationScaffoldState
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dialogs.DialogModel
import dialogs.Dialogs
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.main.AppViewModel
import main.CheckStatus
import app.navbar.NavItemsHolder
import app.dispatch5.NavigationManager
import permissions.PermissionBanner
import app.review.ReviewPromptController
import app.sync3.RootScreen
import timber.log.Timber

class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Volatile so the unlocked null check in obtainComponent sees a manager published by another
     * thread.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var reviewPromptController: ReviewPromptController

    @Inject
    lateinit var navigationBar: NavItemsHolder

    val lock = Any()
    var injected = false

    /**
     * The listener fires when the context becomes available during the base onCreate, so the
     * lateinit fields are injected before the rest of onCreate uses them. The flag keeps this to a
     * single injection.
     */
    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
            }
        }
    }

    /**
     * The delegate resolves lazily through getDefaultViewModelProviderFactory below, so the view
     * model comes from Hilt's activity factory.
     */
    val viewModelProvider: Lazy<AppViewModel> = viewModels()

    override fun generatedComponent(): Any = obtainComponent().generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
    }

    public override fun onCreate(bundle: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // setUpViewModel calls the base onCreate, which must happen before getViewModel is used on
        // the next lines.
        setUpViewModel(bundle)

        Timber.a("onCreate")
        lifecycle.addObserver(getViewModel())
        // Resetting only from CHECKED makes the next onResume check permissions again, while a
        // check still in CHECKING is left alone.
        getViewModel().checkStatus.compareAndSet(CheckStatus.CHECKED, CheckStatus.NOT_CHECKED)

        setContent {
            Content(showContent = true)
        }
        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            getViewModel().observeSession()
        }

        // A fresh start handles the launch intent; restored instances already did
        if (bundle == null && intent != null) {
            val viewModel = getViewModel()
            val launchIntent = intent
            // The job lives in the view model's scope, so intent handling survives an activity
            // recreation.
            viewModel.intentJob = viewModel.viewModelScope.launch {
                viewModel.handleIntent(launchIntent)
            }
        }
    }

    /**
     * tearDown runs the base onDestroy and clears the saved-state holder before the view model
     * observer is removed.
     */
    public override fun onDestroy() {
        tearDown()
        lifecycle.removeObserver(getViewModel())
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Skips deep-link handling if injection has not happened yet, which would otherwise throw
        // on the uninitialized property.
        if (::navigationManager.isInitialized) {
            lifecycleScope.launch {
                navigationManager.handleDeepLink(intent)
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        val viewModel = getViewModel()
        // Only the resume that wins the NOT_CHECKED to CHECKING swap launches a check; a second
        // resume while CHECKING launches nothing.
        if (viewModel.checkStatus.compareAndSet(CheckStatus.NOT_CHECKED, CheckStatus.CHECKING)) {
            viewModel.viewModelScope.launch {
                viewModel.checkPermissions(this@MainActivity)
            }
        }
    }

    @Composable
    fun Content(showContent: Boolean) {
        val colors = LocalColors.current
        Surface(color = colors.backgroundDeep) {
            if (showContent) {
                Main()
            }
        }
    }

    @Composable
    fun Main() {
        // Remembered so the same state object survives recomposition; the LaunchedEffect keyed on
        // it then keeps a single collector.
        val notificationScaffoldState = remember { NotificationScaffoldState() }
        // A Unit key makes this run once each time Main enters composition.
        LaunchedEffect(Unit) {
            getViewModel().onMainShown()
        }
        LaunchedEffect(notificationScaffoldState) {
            getViewModel().notifications.collect { notificationScaffoldState.show(it) }
        }
        RootScreen(
            Modifier.fillMaxSize(),
            navigationManager,
            notificationScaffoldState,
            navigationBar,
            remember { { finish() } },
            getViewModel().uiState.collectAsState(initial = null),
            remember(getViewModel().navigationEvents) { getViewModel().navigationEvents.filterNotNull() },
        )
        MonitorDeviceTimeOffset(getViewModel())
        // The banner appears only while the collected permission state names a permission.
        val permissionState = l_2.U(getViewModel().permissionState).value
        if (permissionState.permission != null) {
            PermissionBanner(
                a_2.m(Modifier.fillMaxWidth(), 20, 50),
                permissionState,
            )
        }
    }

    @Composable
    fun MonitorDeviceTimeOffset(viewModel: AppViewModel) {
        // Both dismiss callbacks are empty, so the dialog stays until the view model clears
        // showDeviceTimeOffset; confirming calls onFixDeviceTime.
        if (l_2.T(viewModel.showDeviceTimeOffset).value) {
            Dialogs.Default.v(
                DialogModel(
                    title = stringResource(R.string.device_time_offset_title),
                    message = stringResource(R.string.device_time_offset_message),
                    onDismissRequest = remember { {} },
                    onConfirm = remember(viewModel) { { viewModel.onFixDeviceTime() } },
                    onDismiss = remember { {} },
                ),
                stringResource(R.string.permissions_button_fix_text),
                null,
            )
        }
    }

    /**
     * Double-checked locking: the lock is taken only while no manager exists, and the second check
     * stops two threads from both creating one.
     */
    fun obtainComponent(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun getViewModel(): AppViewModel {
        return viewModelProvider.value
    }

    fun setUpViewModel(bundle: Bundle?) {
        super.onCreate(bundle)
        val holder = obtainComponent().savedStateHandleHolder
        savedStateHandleHolder = holder
        // Creation extras are set only when the holder reports itself invalid; a valid holder
        // keeps the extras it already has.
        if (holder.isInvalid) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    fun tearDown() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}
