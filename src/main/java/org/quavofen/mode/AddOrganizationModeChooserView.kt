/*
 * Shows the screen for a signed-in user without an organization: a header, options to create or
 * join one, and an optional logout button with a confirmation dialog. The public screen binds
 * view-model callbacks and a screen-appear analytics effect. Content holds only the dialog flag
 * and the layout, so it can be used without a view model.
 */
package org.quavofen.mode

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.cards.ModeChooserOption
import app.theme.ContentPadding
import app.theme.NorsarixTheme
import app.ui.HsHeader
import app.ui.HsTextButton
import app.ui2.AlertDialogState
import app.ui2.AnalyticsEffect
import app.compose.util.UiHelpers
import app.widgets.HsDivider
import com.obleza.Norsarix.R

@Composable
fun AddOrganizationModeChooserScreen(
    modifier: Modifier,
    viewModel: ModeChooserViewModel,
    showLogout: Boolean
) {
    // Passing null for logout both hides the logout button and disables the back-press handler in
    // Content.
    Content(
        modifier = modifier,
        onCreateOrganizationClick = viewModel::onCreateOrganizationClick,
        onJoinOrganizationClick = viewModel::onJoinOrganizationClick,
        onLogoutClick = if (showLogout) viewModel::logout else null
    )
    AnalyticsEffect(viewModel::onScreenAppear)
}
@Composable
internal fun Content(
    modifier: Modifier = Modifier,
    onCreateOrganizationClick: () -> Unit,
    onJoinOrganizationClick: () -> Unit,
    onLogoutClick: (() -> Unit)? = null
) {
    // Saveable, so an open confirmation dialog is restored after a configuration change.
    val showLogoutDialog = rememberSaveable { mutableStateOf(false) }
    // Enabled only when logout is offered. System back then opens the confirmation instead of
    // leaving the screen. With no callback, back presses fall through to the default handling.
    BackHandler(onLogoutClick != null) {
        showLogoutDialog.value = true
    }
    if (showLogoutDialog.value) {
        // Confirming runs logout and then closes the dialog, while dismissing or cancelling only
        // closes it. The two strings after the state supply the logout and cancel button texts.
        UiHelpers.drawAlertDialog(
            AlertDialogState(
                title = stringResource(R.string.more_logout_dialog_title),
                message = stringResource(R.string.more_logout_dialog_message),
                dismiss = {
                    showLogoutDialog.value = false
                },
                positiveButton = {
                    onLogoutClick?.invoke()
                    showLogoutDialog.value = false
                },
                negativeOption = {
                    showLogoutDialog.value = false
                }
            ),
            stringResource(R.string.account_logout_text),
            stringResource(R.string.common_button_cancel_text)
        )
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HsHeader(
            modifier = Modifier.padding(horizontal = ContentPadding),
            title = stringResource(R.string.sign_up_role_chooser_title),
            subtitle = stringResource(R.string.sign_up_role_chooser_subtitle)
        )
        // The create and join options share one layout and differ only in accent colour, icon,
        // texts and callback.
        ModeChooserOption(
            accentColor = Color(0xFF256FF8),
            icon = painterResource(R.drawable.ic_plus),
            title = stringResource(R.string.sign_up_role_chooser_create_org_title),
            subtitle = stringResource(R.string.sign_up_role_chooser_create_org_subtitle),
            onClick = onCreateOrganizationClick
        )
        HsDivider(
            color = NorsarixTheme.colors.divider,
            widthPercent = 90
        )
        ModeChooserOption(
            accentColor = Color(0xFF753EFF),
            icon = painterResource(R.drawable.ic_forward_arrow),
            title = stringResource(R.string.sign_up_role_chooser_join_org_title),
            subtitle = stringResource(R.string.sign_up_role_chooser_join_org_subtitle),
            onClick = onJoinOrganizationClick
        )
        // Takes the leftover height, pushing the logout button below the options.
        Spacer(modifier = Modifier.weight(1f))
        if (null != onLogoutClick) {
            // Calls logout directly, without the confirmation dialog used for back presses.
            HsTextButton(onClick = onLogoutClick) {
                Text(text = stringResource(R.string.more_logout_dialog_title))
            }
            Spacer(modifier = Modifier.height(ContentPadding))
        }
    }
}
