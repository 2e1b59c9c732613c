/*
 * Renders the organization creation screen from a CreateOrganizationFormState collected from
 * FormViewModel, and sends user actions back through the state's callbacks.
 * CreateOrganizationFormScreen collects the state and the leave-screen dialog flow, passes the
 * state to Content, and draws the dialog over it. Content lays out the header, form, submit button
 * and join link. DrawFormError then shows the state's error as an alert on top of it all.
 */
package app.form

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obleza.Norsarix.R
import components.HsButton
import components.HsHeader
import components.HsTextButton
import app.ui2.AlertDialogState
import dialogs.RouteLaunchedEffect
import dialogs.alertDialogs
import formui.Form
import app.theme.Dimens

@Composable
fun Content(modifier: Modifier, state: CreateOrganizationFormState) {
    // Back is intercepted only while a leave warning is wanted or a submit is in flight, and both
    // cases go to onCloseClicked; otherwise the default back behaviour runs.
    BackHandler(enabled = state.shouldWarnBack || state.submitting) {
        state.onCloseClicked()
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.BUTTON_HEIGHT)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HsHeader(text = stringResource(R.string.create_org_form_title))

        // With a null form, no fields are drawn, but the submit button and join link still show.
        state.form?.let { form ->
            Form(
                modifier = Modifier,
                form = form,
                isEnabled = !state.isFormProcessing && !state.submitting,
                onUpdate = state.onFieldUpdate,
                onClickSignIn = { }
            )
        }

        Spacer(Modifier.height(22.dp))

        // The spinner replaces the button during submission, which removes the way to submit
        // twice.
        if(state.submitting) {
            CircularProgressIndicator(modifier = Modifier.size(44.dp))
        } else {
            HsButton(
                modifier = Modifier.fillMaxWidth().height(44.dp),
                enabled = state.enableSubmission,
                onClick = state.onSubmit,
                content = {
                    Text(text = stringResource(id = R.string.create_org_button_label))
                }
            )
        }

        Spacer(Modifier.weight(1f))

        HsTextButton(
            onClick = state.onJoinOrgClick,
            content = { Text(stringResource(R.string.left_org_join_button_label)) }
        )

        Spacer(Modifier.height(Dimens.BUTTON_HEIGHT))
    }

    // Drawn after the column, so the error dialog is layered above the content.
    DrawFormError(state)
}

@Composable
fun CreateOrganizationFormScreen(
    modifier: Modifier,
    viewModel: FormViewModel
) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    // A non-null value from this flow becomes the alert drawn by DrawAlertDialog below.
    val alertDialog = viewModel.shouldLeaveScreen.collectAsStateWithLifecycle()

    Content(
        modifier = modifier,
        state = state.value,
    )

    DrawAlertDialog(dialogState = alertDialog.value)
    RouteLaunchedEffect(viewModel::onScreenAppear)
}

@Composable
fun DrawAlertDialog(dialogState: AlertDialogState?) {
    // A null state draws nothing; the confirm caption falls back to the OK string, and a missing
    // dismiss caption is passed on as null.
    dialogState?.let {
        alertDialogs.AlertContent(
            it,
            stringResource(id = it.confirmButtonCaption ?: R.string.common_button_ok_text),
            it.dismissButtonCaption?.let { caption ->
                stringResource(id = caption)
            }
        )
    }
}

@Composable
fun DrawFormError(state: CreateOrganizationFormState) {
    state.formError?.let { formError ->
        val titlePart = formError.title
        // Keyed on formError, so the message is built once per error, and the onCloseFormError
        // captured at that point stays in use until the error changes.
        val dialogState = remember(formError) {
            // For example, msg "Failed" with details ["a", "b"] gives "Failed\n\n• a\n• b"; with
            // empty details only "Failed" remains.
            val msg = buildString {
                append(formError.msg)
                if (formError.details.isNotEmpty()) {
                    append("\n\n")
                    for ((i, detail) in formError.details.withIndex()) {
                        if (i > 0) append("\n")
                        append("• ")
                        append(detail)
                    }
                }
            }
            AlertDialogState(
                title = if (titlePart.isNullOrBlank()) R.string.common_error_dialog_title else null,
                titleText = titlePart,
                message = msg,
                onConfirm = state.onCloseFormError,
                onDismiss = state.onCloseFormError,
            )
        }
        alertDialogs.AlertContent(
            dialogState,
            stringResource(
                id = if(formError.fatal) R.string.common_leave_warning_confirm_button
                else R.string.common_button_ok_text)
        )
    }
}
