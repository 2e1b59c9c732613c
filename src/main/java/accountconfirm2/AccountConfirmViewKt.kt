/*
 * Renders the account-confirmation screen from the view model's state flow. AccountConfirmScreen
 * collects AccountConfirmState, raises the logout-confirmation and URL-checking effects, sets up
 * back handling and hands layout to Content. Content draws the header, a progress spinner, the
 * continue button and any error, and reports lifecycle starts and shown errors back through
 * callbacks on the state. Every user action except the appearance hook leaves through lambdas held
 * on the state object, not through direct view-model calls.
 */
package accountconfirm2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obleza.Norsarix.R
import components.PrimaryButton
import components.ScreenHeader
import app.ui2.AlertDialogState
import app.ui2.UiEffects
import app.reports2.ErrorDetails
import app.theme.Dimens
import theme.LocalColorPalette

@Composable
internal fun AccountConfirmScreen(modifier: Modifier, viewModel: AccountConfirmViewModel) {
    // Each new state emitted by uiState recomposes the whole screen, so every branch below reacts
    // to the latest value.
    val currentState: AccountConfirmState by viewModel.uiState.collectAsState()

    // All three dialog callbacks route to onLogoutConfirm; only the confirm button passes true, so
    // dismissing or cancelling both count as declining.
    if (currentState.showLogoutConfirm) {
        UiEffects.DEFAULT_CONSUMER.v(
            AlertDialogState(
                title = stringResource(id = R.string.more_logout_dialog_title),
                message = stringResource(id = R.string.account_confirm_logout_dialog_message),
                onDismiss = { currentState.onLogoutConfirm(false) },
                onConfirmButtonClick = { currentState.onLogoutConfirm(true) },
                onDismissButtonClick = { currentState.onLogoutConfirm(false) },
            ),
            stringResource(id = R.string.account_logout_text),
            stringResource(id = R.string.common_button_cancel_text)
        )
    }

    // The checking message needs both conditions: a check of another type that is in progress only
    // shows the spinner in Content.
    if (currentState.checkType == EmitContinuation.URL && currentState.checkInProgress) {
        UiEffects.DEFAULT_CONSUMER.C(
            message = stringResource(id = R.string.account_confirm_checking_url_confirm_message)
        )
    }

    // Back presses are intercepted only while needsLogout is true; otherwise the default back
    // behaviour applies.
    BackHandler(enabled = currentState.needsLogout) {
        currentState.onBackClick()
    }

    Content(modifier = modifier, state = currentState)

    UiEffects.OnScreenAppear(viewModel::onScreenAppear)
}

@Composable
private fun Content(modifier: Modifier, state: AccountConfirmState) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val isConfirmed = state.isConfirmed
    val errorState = state.error

    // Keyed on isConfirmed, so the effect restarts when confirmation flips; repeatOnLifecycle then
    // calls onScreenStarted each time the screen reaches STARTED again, for example after
    // returning from the background.
    LaunchedEffect(key1 = lifecycleOwner, key2 = isConfirmed) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            state.onScreenStarted()
        }
    }
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.screenPadding)
                .verticalScroll(rememberScrollState())
        ) {
            // The spinner is overlaid in this Box at the header's top-end corner, so showing or
            // hiding it does not shift the layout.
            Box {
                ScreenHeader(
                    title = stringResource(id = R.string.account_confirm_screen_title),
                    subtitle = stringResource(id = R.string.account_confirm_screen_subtitle)
                )

                if (state.checkInProgress) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = Dimens.screenPadding)
                            .size(24.dp),
                        strokeWidth = 2.dp
                    )
                }
            }

            // The button is disabled once the account is confirmed, so onContinueClick cannot fire
            // again.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                enabled = !state.isConfirmed,
                onClick = state.onContinueClick
            ) {
                Text(text = stringResource(id = R.string.account_confirm_button_text))
            }
            Spacer(modifier = Modifier.height(Dimens.screenPadding))
        }

        if (errorState != null) {
            // The error's value is cast to ErrorDetails before either branch runs, so both paths
            // read title and message from it.
            val details = errorState.value as ErrorDetails
            // A LocationPresenter error gets a retry or cancel dialog whose onDismiss does
            // nothing, so only its buttons act; any other error shows a message-only surface
            // pinned to the bottom.
            if (errorState is LocationPresenter) {
                UiEffects.DEFAULT_CONSUMER.v(
                    AlertDialogState(
                        title = details.title,
                        message = details.message,
                        onDismiss = {},
                        onConfirmButtonClick = { errorState.onRetry() },
                        onDismissButtonClick = errorState.onCancel,
                        confirmButtonCaption = R.string.common_button_retry_text,
                        dismissButtonCaption = R.string.common_button_cancel_text
                    )
                )
            } else {
                Surface(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(Dimens.messagePadding)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(4.dp),
                    color = LocalColorPalette.current.surface
                ) {
                    Text(text = details.message)
                }
            }
        }

        // Runs once per distinct errorState value, including null on first composition and when an
        // error clears.
        LaunchedEffect(key1 = errorState) {
            state.onErrorShown()
        }
    }
}
