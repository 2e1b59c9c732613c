/*
 * Jetpack Compose UI for asking to join an organization by email. JoinOrganizationScreen collects
 * the view model's form state and leave-warning state, passes the form to Content and the warning
 * to DrawAlertDialog, and hands the view model's appear hook to ScreenAppearEffect. Content
 * changes no state itself. Every edit, submit, create and close action goes out through the
 * callbacks held in JoinOrganizationState. JoinOrganizationCompleteScreen is a separate
 * confirmation view that shows the submitted email and offers a single close action.
 */
package app.solrolin

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.NorsarixTheme
import app.theme.outlinedTextField
import app.ui.HsHeader
import app.ui.HsPrimaryButton
import app.ui.HsTextButton
import app.ui2.AlertDialogState
import app.ui2.ScreenAppearEffect
import app.ui2.alertDialogs
import com.obleza.Norsarix.R

@Composable
fun Content(
    modifier: Modifier,
    state: JoinOrganizationState,
) {
    // Back is intercepted only while there is unsaved text or a request is in flight. When this
    // handler is disabled, the back press goes to the next handler in line.
    BackHandler(
        enabled = state.shouldWarnBack || state.submitting
    ) {
        // Back goes through the state's close callback, the same path as an explicit close action,
        // so both routes behave alike.
        state.onCloseClicked()
    }

    // Captured once so that both the keyboard Done action and the button can clear focus before
    // submitting.
    val focusManager = LocalFocusManager.current
    // Only the leading icon colour is overridden, tinting it with the theme's primary colour.
    val colors = TextFieldDefaults.outlinedTextFieldColors(leadingIconColor = NorsarixTheme.colors.primary)
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.screenPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HsHeader(
            title = stringResource(R.string.join_org_form_title),
            subtitle = stringResource(R.string.join_org_form_subtitle),
        )

        // The field is disabled while submitting, so the email cannot change mid-request. Each
        // keystroke goes to updateEmail, which also recomputes shouldWarnBack.
        outlinedTextField(
            value = state.email,
            onValueChange = state.updateEmail,
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.submitting,
            label = { Text(stringResource(R.string.join_org_form_email_label)) },
            leadingIcon = { Icon(Icons.Default.Email, contentDescription = null) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                state.onSubmit()
            }),
            singleLine = true,
            maxLines = 1,
            colors = colors
        )

        Spacer(modifier = Modifier.height(40.dp))

        // While submitting, the button is swapped for a spinner of the same 44dp height, so the
        // content below it does not jump.
        if (state.submitting) {
            CircularProgressIndicator(modifier = Modifier.size(44.dp))
        } else {
            HsPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                enabled = state.email.isNotBlank(),
                icon = null,
                onClick = {
                    focusManager.clearFocus()
                    state.onSubmit()
                }
            ) {
                Text(stringResource(R.string.join_org_form_submit))
            }
        }

        Spacer(modifier = Modifier.weight(1f))

        // The create-organization action stays available in every state, including while a request
        // is in flight.
        HsTextButton(
            onClick = state.onCreateOrganization,
        ) {
            Text(stringResource(R.string.join_org_form_create_organization))
        }

        Spacer(modifier = Modifier.height(Dimens.screenPadding))
    }
}

/**
 * Draws nothing when the state is null. A null confirm caption falls back to the common OK text,
 * and a null dismiss caption is passed on as null.
 */
@Composable
fun DrawAlertDialog(state: AlertDialogState?) {
    if (state != null) {
        alertDialogs.v(
            state,
            stringResource(state.confirmButtonCaption ?: R.string.common_button_ok_text),
            state.dismissButtonCaption?.let { stringResource(it) },
        )
    }
}

@Composable
fun JoinOrganizationCompleteScreen(
    modifier: Modifier,
    email: String,
    onClose: () -> Unit,
) {
    // On this view, back is always intercepted and does the same as the OK button.
    BackHandler {
        onClose()
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.screenPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HsHeader(
            modifier = Modifier.padding(horizontal = Dimens.screenPadding),
            title = stringResource(R.string.join_org_request_sent_title),
            subtitle = stringResource(R.string.join_org_request_sent_subtitle, email)
        )

        HsPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            icon = null,
            onClick = { onClose() }
        ) {
            Text(stringResource(R.string.common_button_ok_text))
        }

        Spacer(modifier = Modifier.height(Dimens.screenPadding))
    }
}

@Composable
fun JoinOrganizationScreen(
    modifier: Modifier,
    viewModel: JoinOrganizationViewModel,
) {
    // Each new emission from either flow triggers recomposition with the latest value.
    val state = viewModel.uiStateFlow.collectAsState()
    val leaveWarning = viewModel.leaveWarningFlow.collectAsState()

    Content(
        modifier = modifier,
        state = state.value,
    )

    // A null warning draws nothing, so the dialog appears only while the view model holds an
    // AlertDialogState.
    DrawAlertDialog(state = leaveWarning.value)

    ScreenAppearEffect(viewModel::onScreenAppear)
}
