/*
 * Renders the account page from a single state object supplied by AccountViewModel, and routes
 * every user action back through callbacks carried inside that state. AccountScreen collects the
 * state and draws AccountScreenContent. It then overlays up to four independent pieces: a sign-out
 * confirmation, a delete-account dialog, an error alert and a loading dialog, each shown only
 * while its part of the state is non-null or true. DeleteDialogContent fills the delete dialog
 * body with explanatory text and a text field whose content lives in the state. Apart from scroll
 * positions nothing here keeps its own mutable state, so every visible change comes from a new
 * state emission.
 */
package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.AppTheme
import app.ui2.AlertDialogState
import app.ui.AppHeader
import app.ui.AppOutlinedButton
import app.ui.AppText
import app.ui.AppTextButton
import app.ui.AvatarView
import app.ui.Dialogs
import app.ui.RouteLaunchedEffect
import com.obleza.Norsarix.R

@Composable
fun AccountScreen(
    modifier: Modifier,
    viewModel: AccountViewModel,
) {
    // Each new emission recomposes the screen, and the delegated read keeps state a plain
    // AccountState value.
    val state by viewModel.actions.collectAsStateWithLifecycle()

    AccountScreenContent(modifier = modifier, state = state)

    // The bound reference ties onScreenAppear to this viewModel instance when RouteLaunchedEffect
    // calls it.
    RouteLaunchedEffect(viewModel::onScreenAppear)

    // The dialog checks are independent, so if the view model sets several dialog states at once
    // they are all composed together. Confirm reports true, while the cancel button and an outside
    // dismissal both report false, so every close reaches the view model as a decision.
    state.signOutDialogState?.let {
        Dialogs.AlertDialog(
            alertDialogState = AlertDialogState(
                title = stringResource(R.string.more_logout_dialog_title),
                message = stringResource(R.string.more_logout_dialog_message),
                onConfirmButtonClick = { it.onLogoutConfirm(true) },
                onDismissButtonClick = { it.onLogoutConfirm(false) },
                onDismissRequest = { it.onLogoutConfirm(false) },
            ),
            confirmButtonLabel = stringResource(R.string.account_logout_text),
            dismissButtonLabel = stringResource(R.string.common_button_cancel_text),
        )
    }

    // Dismissal goes to onDismiss, and the delete button is enabled only while deleteButtonEnabled
    // is true, so the view model alone decides when deletion may proceed.
    state.deleteDialogState?.let {
        Dialogs.ContentDialog(
            modifier = Modifier,
            onDismissRequest = it.onDismiss,
            title = {
                AppText(
                    text = stringResource(R.string.account_delete_account_dialog_title_text),
                    style = AppTheme.typography.title,
                )
            },
            text = { DeleteDialogContent(it) },
            buttons = {
                AppTextButton(
                    enabled = it.deleteButtonEnabled,
                    onClick = it.onDelete,
                ) {
                    AppText(
                        text = stringResource(R.string.account_delete_account_text),
                        style = AppTheme.typography.regular,
                    )
                }
            },
        )
    }

    // The error state is passed through unchanged with only an OK label added, so its title,
    // message and callbacks all come from the view model.
    state.errorDialogState?.let {
        Dialogs.AlertDialog(it, stringResource(R.string.common_button_ok_text))
    }

    // Because it is composed after the dialogs, the loading dialog is drawn whenever
    // showProgressIndicator is true, whichever other dialogs are open.
    if (state.showProgressIndicator) {
        Dialogs.Loading(stringResource(R.string.account_delete_account_progress_text))
    }
}

@Composable
fun AccountScreenContent(
    modifier: Modifier,
    state: AccountState,
) {
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // Closing is delegated to state.onClose, and this screen does not navigate by itself.
        AppHeader(
            title = stringResource(R.string.top_bar_account_label),
            onClose = state.onClose
        )

        // weight(1f) lets this column take all the height left below the header.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
        ) {
            // When user is null, the avatar, name and email are skipped and only the buttons
            // remain.
            state.user?.let {
                val avatar = it.avatar
                AvatarView(
                    modifier = Modifier
                        .padding(top = 50.dp)
                        .align(Alignment.CenterHorizontally),
                    initials = avatar.initials,
                    color = avatar.avatarColor.color,
                    imageUrl = avatar.imageUrl,
                    size = 80.dp,
                )
                // The name may wrap, but is cut off after two lines.
                AppText(
                    text = it.userName,
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .align(Alignment.CenterHorizontally),
                    maxLines = 2,
                    style = AppTheme.typography.title,
                )
                AppText(
                    text = it.email,
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .align(Alignment.CenterHorizontally),
                    style = AppTheme.typography.regular,
                )
            }

            // Pushes the buttons to the bottom of the scrollable area
            Spacer(Modifier.weight(1f))

            // A null callback hides the delete entry entirely instead of disabling it.
            state.onDeleteAccountClick?.let {
                AppTextButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onClick = it,
                ) {
                    AppText(
                        text = stringResource(R.string.account_delete_account_text),
                        style = AppTheme.typography.regular,
                    )
                }
            }

            // This button only calls state.onSignout, and the confirmation dialog appears only
            // once the view model sets signOutDialogState.
            AppOutlinedButton(
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 30.dp)
                    .height(40.dp)
                    .fillMaxWidth(),
                color = AppTheme.colors.error,
                onClick = state.onSignout,
            ) {
                AppText(
                    text = stringResource(R.string.account_logout_text),
                    style = AppTheme.typography.regular,
                )
            }
        }
    }
}

@Composable
fun DeleteDialogContent(
    state: DeleteDialogState
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp)
    ) {
        AppText(
            text = stringResource(R.string.account_delete_account_dialog_body_text),
            modifier = Modifier
                .padding(vertical = 10.dp)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.regular,
        )
        AppText(
            text = stringResource(R.string.account_delete_account_dialog_body2_text),
            modifier = Modifier
                .padding(bottom = 20.dp)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption,
        )
        // The field is controlled: it shows state.typedText and reports edits through onTextEdit,
        // so typed characters appear only after the view model writes them back into the state.
        // singleLine keeps the input on one line.
        TextField(
            value = state.typedText,
            onValueChange = state.onTextEdit,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .align(Alignment.CenterHorizontally),
            textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
            placeholder = {
                AppText(
                    text = stringResource(R.string.account_delete_account_dialog_hint_text),
                    style = AppTheme.typography.regular,
                )
            },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent),
        )
    }
}
