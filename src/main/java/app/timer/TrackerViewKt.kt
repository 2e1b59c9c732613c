/*
 * Compose UI for the tracker screen. TrackerView collects the view model's flows as state and
 * shows the consent snackbar. It then picks the break screen or the timer screen from the projects
 * state, and adds three popups and a notification permission check. Each popup draws only when its
 * flow value is non-null and its show flag is set. Dismiss and confirm actions go back through
 * callbacks held in each state object, so beyond what Compose remembers these functions keep no
 * screen state of their own.
 */
package app.timer

import android.content.Context
import app.callbacks.ActionLambda
import app.compose.lambda.FeatureStateHolder
import app.compose.lambda.PermissionStateSupplier
import app.compose.lambda.rememberFeatureState
import app.coroutines.util.ClassPathEntry
import app.flow5.Cursor2
import app.lambdas.ActionDispatcher
import app.lambdas.LocationConsentJob
import app.sync.CompositeFeature
import app.support.consumeInsetsWithFlags
import app.theme.GradientSystem
import app.theme.LocalShapes
import app.theme.getColors
import app.theme.getPadding
import app.tracker.state.BreakTrackable
import app.tracker.state.Summary
import app.ui2.AlertDialogState
import app.ui2.ColorSystemBarsDefault
import app.ui2.ProviderHolder
import app.ui2.UiEffects
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.MultiplePermissionsState
import com.obleza.Norsarix.R
import topappbar.ScreenTitleWithIcon
import topappbar.TopAppBarColorsFactory

@Composable
fun BreakPolicyChooser(state: BreakChooserState) {
    // Nothing is composed while show is false. Only each break's id is passed on, in list order,
    // so an empty breaksList gives an empty items list.
    if (state.show) {
        val title: String = stringResource(R.string.tracker_screen_break_chooser_title)
        val confirmText: String = stringResource(R.string.common_button_start_text)
        val dismissText: String = stringResource(R.string.common_button_close_text)
        val list: List<BreakTrackable> = state.breaksList
        val items: List<String> = list.map { it.id }
        UiEffects.DEFAULT_CONSUMER.D(
            title,
            confirmText,
            dismissText,
            items,
            state.onDismissed,
            ActionDispatcher(state, 25)
        )
    }

}

@Composable
fun BreakUnavailablePopup(state: BreakUnavailablePopupState) {
    // Dismissing and confirming both run the same onDismissed callback, so the state owner gets
    // one event however the popup is closed.
    if (state.show) {
        UiEffects.DEFAULT_CONSUMER.v(
            AlertDialogState(
                message = stringResource(R.string.tracker_screen_break_unavailable_message),
                onDismiss = state.onDismissed,
                onConfirmButtonClick = state.onDismissed
            ),
            stringResource(R.string.common_button_ok_text)
        )
    }

}

@Composable
fun ConsentSnackbar(state: TrackingFeatureState) {
    val store = ProviderHolder.store.current
    val context: Context = LocalContext.current
    // Kept across recompositions and handed to the consent job, so the job can read and write it
    // between restarts; it resets only when this composable leaves the composition.
    val isPresented: MutableState<Boolean> = remember { mutableStateOf(false) }
    val consentState: ConsentFeatureState? = state.requiredConsent
    val feature: CompositeFeature? = consentState?.feature
    // featureState is null when no consent is required, and the derived value below is then
    // computed from a null holder.
    val featureState: FeatureStateHolder? =
        if (feature != null) rememberFeatureState(feature) else null
    val consentAccessRequired: State<Boolean> =
        remember(featureState) { derivedStateOf(PermissionStateSupplier(featureState, 1)) }
    // Keyed on consentState: the effect is disposed and run again each time a different consent
    // value arrives, and disposed when the snackbar leaves the composition.
    DisposableEffect(
        consentState,
        ActionLambda(state, 26)
    )
    // Restarts, cancelling the previous job, whenever consentState or the derived access flag
    // changes. Reading .value here also makes this composable recompose when that flag changes.
    LaunchedEffect(
        consentState,
        consentAccessRequired.value,
        LocationConsentJob(
            store,
            state,
            isPresented,
            context,
            consentAccessRequired,
            null,
            5
        )
    )
}

@Composable
fun LimitsPopup(state: LimitsPopupState) {
    // Each limit becomes one line of the message, so an empty list gives an empty message; both
    // buttons again end in onDismissed.
    if (state.show) {
        UiEffects.DEFAULT_CONSUMER.v(
            AlertDialogState(
                title = stringResource(R.string.tracker_screen_time_limits),
                message = state.limits.joinToString("\n"),
                onDismiss = state.onDismissed,
                onConfirmButtonClick = state.onDismissed
            ),
            stringResource(R.string.common_button_ok_text)
        )
    }

}

@Composable
fun TrackerView(viewModel: TrackerViewModel, modifier: Modifier) {
    // These four flows are collected with lifecycle awareness and pause below the started state,
    // while the later flows use plain collectAsState. The casts below throw if a flow holds a
    // value of another type.
    val collectAsStateWithLifecycle =
        viewModel.featureStateFlowCollector.collectAsStateWithLifecycle()
    val collectAsStateWithLifecycle2 =
        viewModel.breakUiFlow.collectAsStateWithLifecycle()
    val collectAsStateWithLifecycle3 =
        viewModel.screenUiFlow.collectAsStateWithLifecycle()
    val collectAsStateWithLifecycle4 =
        viewModel.lastKnownLocationFlow.collectAsStateWithLifecycle()
    // The snackbar is composed before the screen branch, so it runs even while no screen state is
    // available yet.
    ConsentSnackbar((collectAsStateWithLifecycle.value as TrackingFeatureState))
    val value: Any? = viewModel.projectsFlowCollector.collectAsState().value
    // A null projects value draws no main screen. VisibilityState selects the break screen,
    // BreakPromptState selects the timer screen, and any other type throws.
    if (value != null) {
        if (value is VisibilityState) {
            WorkBreakScreen(value, modifier)
        } else {
            if (value !is BreakPromptState) {
                throw NoWhenBranchMatchedException()
            }
            timerScreen(
                modifier,
                value,
                (collectAsStateWithLifecycle.value as TrackingFeatureState),
                (collectAsStateWithLifecycle2.value as TrackerBreakState),
                (collectAsStateWithLifecycle3.value as WeekReportState),
                (collectAsStateWithLifecycle4.value as LocationNoise)
            )
        }
    }
    // Each popup is skipped entirely while its flow holds null.
    val value2: Any? = viewModel.projectsUiFlow.collectAsState().value
    if (value2 != null) {
        BreakPolicyChooser((value2 as BreakChooserState))
    }
    val value3: Any? = viewModel.selectedProjectUiFlow.collectAsState().value
    if (value3 != null) {
        LimitsPopup((value3 as LimitsPopupState))
    }
    val value4: Any? = viewModel.timerUiFlow.collectAsState().value
    if (value4 != null) {
        BreakUnavailablePopup((value4 as BreakUnavailablePopupState))
    }
    // Composed on every pass; the cast fails if this flow ever holds null.
    verifyNotificationPermission(
        viewModel.notificationPermissionFlow.collectAsState().value as NotificationPermissionState
    )
    // onScreenAppear is passed as a function reference, not called here.
    UiEffects.AnalyticsEffect(viewModel::onScreenAppear)
}

@Composable
fun WorkBreakScreen(visibilityState: VisibilityState, modifier: Modifier) {
    // overtime picks both the background gradient and the caption text.
    val overtime: Boolean = visibilityState.overtime
    val state: TimerState = visibilityState.state
    // Asks for light status bar icons over the gradient background.
    ColorSystemBarsDefault(statusBarDarkIcons = false)
    val gradientSystem: GradientSystem =
        if (overtime) LocalShapes.current.overtimeBreak else LocalShapes.current.trackingBreak
    // The outer box fills the screen with the gradient after inset handling. The inner box stacks
    // the timer column and the title bar, and a third box pins the options to the bottom.
    Box(
        modifier = consumeInsetsWithFlags(
            modifier.background(
                androidx.appcompat.widget.s_2.r(gradientSystem)
            ).fillMaxSize(), 6
        ),
        contentAlignment = Alignment.TopStart
    ) {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.fillMaxSize().align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val trackingTargetSummary: Summary = state.trackingTargetSummary
                val isTrackingNow: Boolean = state.isTrackingNow
                val isTimerButtonEnabled: Boolean = state.isTimerButtonEnabled
                val formattedTimer: String = state.formattedTimer
                val stringResource: String = stringResource(
                    if (overtime) R.string.tracker_screen_overtime_break_caption
                    else R.string.tracker_screen_tracking_break_caption
                )
                // A summary without a title shows an empty string instead of failing.
                val title: String = trackingTargetSummary.title ?: ""
                val colors = getColors()
                val containerColor = h2.s_2.i
                // Both text colors come from onGradient, so they match the gradient drawn behind
                // them.
                timerBlock(
                    Modifier,
                    isTrackingNow,
                    isTimerButtonEnabled,
                    "",
                    false,
                    formattedTimer,
                    stringResource,
                    title,
                    colors.onGradient,
                    containerColor,
                    getColors().onGradient,
                    onTimerButtonClick = state.onTimerButtonClicked
                )
            }
            ScreenTitleWithIcon(
                title = stringResource(R.string.tracker_screen_timer_title),
                colors = TopAppBarColorsFactory.create(
                    h2.s_2.i,
                    titleContentColor = getColors().onGradient
                )
            )
        }
        // Bottom padding comes from the theme's content padding, so the options keep the same
        // spacing from the edge as other content.
        Box(
            modifier = Modifier.fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = getPadding().content.bottom)
        ) {
            bottomOptions(
                Modifier.align(Alignment.Center),
                true,
                false,
                state.onViewProjectsClicked
            )
        }
    }
}

@Composable
fun verifyNotificationPermission(state: NotificationPermissionState) {
    // Remembered before the requireHandling check, so the holder stays in the composition while no
    // handling is needed and the call order is the same on every pass.
    val featureState: FeatureStateHolder =
        rememberFeatureState(state.feature)
    if (state.requireHandling) {
        // When the holder has no permissions, nothing is requested.
        val classPathEntry: ClassPathEntry? = featureState.permissions
        if (classPathEntry != null) {
            val multiplePermissionsState: MultiplePermissionsState =
                classPathEntry.permissionsState as MultiplePermissionsState
            // Runs once for each pair of permission state and request state, and a change to
            // either restarts it. If the platform says a rationale should be shown, the optional
            // onPresentRationale callback runs, and a null callback does nothing; otherwise the
            // system permission request is launched. For example, on a first request
            // shouldShowRationale is false, so the request is launched; after a denial it can
            // become true, and the rationale path is taken.
            LaunchedEffect(multiplePermissionsState, state) {
                if (multiplePermissionsState.shouldShowRationale) {
                    val onPresentRationale: (() -> Unit)? = state.onPresentRationale
                    onPresentRationale?.invoke()
                } else {
                    multiplePermissionsState.launchMultiplePermissionRequest()
                }
            }
        }
    }

}
