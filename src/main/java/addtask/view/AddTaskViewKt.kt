/*
 * Draws an add-task screen from state that a view model publishes. AddTaskScreen collects the view
 * model's uiActions flow and passes each snapshot to Content. Content uses ConstraintLayout to
 * place a close button at the top right, a project picker under it and a submit button at the
 * bottom. Every user action is a lambda carried in the state, so these composables keep no state
 * of their own. Loading and form-error dialogs are driven by state fields and drawn outside the
 * layout.
 */
package addtask.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.forms2.FormErrorDialog
import app.table.PickerLambda
import app.forms2.PickerPadding
import app.reports2.ProjectItem as ReportProjectItem
import app.ui.HsButton
import app.ui.HsIcon
import app.ui.HsText
import app.ui.HsTextButton
import app.ui.avatar.AvatarView
import app.ui2.HsDialogs
import app.ui2.UiEffects
import app.theme.Dimens
import com.norsarix.theme.NorsarixTheme
import com.obleza.Norsarix.R

@Composable
fun AddTaskScreen(
    modifier: Modifier,
    viewModel: AddTaskViewModel,
) {
    // The delegated `by` read recomposes the screen each time the view model emits a new
    // AddTaskState.
    val state by viewModel.uiActions.collectAsState()
    Content(
        modifier,
        state,
    )
    UiEffects.AnalyticsEffect(viewModel::onScreenAppear)
}

@Composable
fun CloseButton(
    onClick: () -> Unit,
) {
    HsTextButton(
        onClick = onClick,
    ) {
        // A null contentDescription gives the icon no accessibility label of its own.
        HsIcon(
            R.drawable.ic_close_s1,
            contentDescription = null,
        )
    }
}

@Composable
fun Content(
    modifier: Modifier,
    state: AddTaskState,
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = Dimens.contentPadding),
    ) {
        // Each of the three references is bound once by constrainAs below and can then serve as an
        // anchor for the others.
        val (closeButton, projectPicker, submitButton) = createRefs()
        Box(
            modifier = Modifier.constrainAs(closeButton) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
        ) {
            CloseButton(onClick = state.onCloseClicked)
        }
        ProjectPicker(
            modifier = Modifier.constrainAs(projectPicker) {
                // Linking the picker's top to the close button's bottom keeps the picker below the
                // button at whatever height the button has.
                top.linkTo(closeButton.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            item = state.project,
            onClick = state.openProjectSelector,
        )
        SubmitButton(
            modifier = Modifier.constrainAs(submitButton) {
                // The button is anchored only at the bottom, so it sits at the bottom edge, above
                // the bottom padding set on the layout.
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            enabled = state.enableSubmission,
            onClick = state.onSubmit,
        )
    }
    // The dialogs come after the ConstraintLayout, outside it, so none of its constraints apply to
    // them. The loading dialog is shown for as long as submitting is true.
    if (state.submitting) {
        HsDialogs.LoadingDialog(stringResource(R.string.add_task_saving_message))
    }
    // A null formError draws nothing. A non-null one shows a dialog that is handed
    // onFormErrorClose as its close action.
    state.formError?.let { error ->
        FormErrorDialog(error, state.onFormErrorClose)
    }
}

@Composable
fun ProjectItem(
    modifier: Modifier,
    item: ReportProjectItem,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar shows the status text uppercased on the status background colour, so a status
        // text of "active" is displayed as "ACTIVE".
        val status = item.status.text.uppercase()
        val statusColor = item.status.background.color
        AvatarView(
            text = status,
            color = statusColor,
        )
        Spacer(Modifier.width(Dimens.itemSpacing))
        HsText(
            text = item.projectName,
            style = NorsarixTheme.typography.regular,
        )
    }
}

@Composable
fun ProjectPicker(
    modifier: Modifier,
    item: ReportProjectItem?,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        val pickerLabel = stringResource(R.string.add_task_screen_project_caption)
        // PickerLambda's edge padding fills the first and fourth positions, and content padding
        // fills the second and third.
        val paddingValues = PickerPadding(
            PickerLambda.edgePadding,
            Dimens.contentPadding,
            Dimens.contentPadding,
            PickerLambda.edgePadding,
        )
        PickerLambda.Picker(
            modifier = Modifier,
            text = pickerLabel,
            padding = paddingValues,
            onClick = onClick,
            borderEnabled = true,
            // The state's project stays null until one is chosen, and the picker then shows no
            // item.
            itemContent = {
                if (item != null) {
                    ProjectItem(
                        modifier = Modifier,
                        item = item,
                    )
                }
            },
        )
        // The start indent leaves a gap of contentPadding before the line, which then runs to the
        // full width under the picker.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            startIndent = Dimens.contentPadding,
        )
    }
}

@Composable
fun SubmitButton(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // enabled comes straight from the state's enableSubmission, so the view model alone decides
    // whether submitting is allowed.
    HsButton(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
    ) {
        HsText(
            text = stringResource(R.string.add_task_screen_submit),
        )
    }
}
