/*
 * Compose UI for adding time to a timesheet. Each TimesheetsAddTimeScreen overload collects its
 * view model's state flow with lifecycle awareness, hands the state to Content, and passes
 * onScreenAppear to RouteLaunchedEffect. Content places a member picker and one ProjectItem per
 * project in a column pinned to the top of the screen. It shows ValidationErrorDialog only while
 * state.submitError is non-null. The dialog reports its outcome as a DialogResult through
 * state.onCloseValidationEvent. So setting submitError back to null in the state is what removes
 * the dialog.
 */
package app.timesheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.form.FormComponents
import app.reports2.ReportMember
import app.reports2.ReportMemberProject
import app.theme.AppTheme
import app.theme.Dimens
import app.timeentry.FormErrorDetails
import app.ui.avatar.Avatar
import app.ui.dialogs.Dialogs
import app.ui.effects.RouteLaunchedEffect
import app.ui.text.AppText
import com.bumptech.glide.f_2
import com.obleza.Norsarix.R
import java.util.Locale

@Composable
internal fun Content(modifier: Modifier, state: TimesheetsAddTimeState) {
    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        val form = createRef()

        // The column is linked only to the top, start and end of the parent, with no bottom link,
        // so it keeps its own height and sits at the top.
        Column(
            modifier = Modifier.constrainAs(form) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
        ) {
            // The picker callback forwards the current state.form, which may still be null while
            // the form is loading.
            FormUserPickerComponent(
                modifier = Modifier.fillMaxWidth(),
                member = state.member,
                openMemberSelector = { state.onOpenMemberSelector(state.form) },
            )

            // Adds one row per project in list order. An empty list leaves only the picker
            // visible.
            state.projects.forEach { project ->
                ProjectItem(project = project)
            }
        }

        // This is composed only while submitError is non-null, so the dialog disappears once the
        // state drops the error.
        state.submitError?.let { submitError ->
            ValidationErrorDialog(
                errorDetails = submitError,
                onDismiss = state.onCloseValidationEvent,
            )
        }
    }
}

/**
 * Form row that shows the selected member and opens the member selector when clicked.
 */
@Composable
internal fun FormUserPickerComponent(modifier: Modifier, member: ReportMember?, openMemberSelector: () -> Unit) {
    // Percentage value turned into a multiplier for the member text
    val scale = f_2.E() / 100f

    Column(modifier = modifier) {
        // The padding uses itemPadding on the start and bottom and zero on the top and end.
        FormComponents.FormItem(
            Modifier,
            stringResource(id = R.string.timesheets_add_entry_member),
            PaddingValues(
                start = FormComponents.itemPadding,
                top = 0.dp,
                end = 0.dp,
                bottom = FormComponents.itemPadding,
            ),
            openMemberSelector,
            false,
            false,
            null,
            true,
        ) {
            // The text shows an empty string when no member is selected. The font size is
            // bodyMedium's size times scale, so a scale of 1.5 turns 14 sp into 21 sp.
            Text(
                text = member?.name.orEmpty(),
                fontSize = MaterialTheme.typography.bodyMedium.fontSize * scale,
            )
        }

        // A full-width divider closes off the member row.
        Divider(modifier = Modifier.fillMaxWidth(1f))
    }
}

/**
 * Row showing a project's avatar followed by its name.
 */
@Composable
internal fun ProjectItem(
    project: ReportMemberProject,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The avatar text is uppercased with Locale.ROOT, so the result does not change with the
        // device language (for example, the Turkish dotted i).
        val avatar = project.avatar
        Avatar(
            modifier = Modifier.size(Dimens.avatarSize),
            text = avatar.name.uppercase(Locale.ROOT),
            color = avatar.color.color,
            imageUrl = avatar.imageUrl,
            rounded = true,
        )
        Spacer(modifier = Modifier.width(Dimens.spacingSmall))
        // A long project name wraps to at most two lines.
        AppText(
            text = project.name,
            maxLines = 2,
            style = AppTheme.typography.paragraphSmall,
        )
    }
}

@Composable
internal fun TimesheetsAddTimeScreen(modifier: Modifier, viewModel: TimesheetEntryCreateViewModel) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes when the screen returns.
    val state by viewModel.stateFlows.collectAsStateWithLifecycle()
    Content(
        modifier = modifier,
        state = state,
    )
    RouteLaunchedEffect(effect = viewModel::onScreenAppear)
}

/**
 * Same screen for the other view model type. Both overloads share Content, so layout changes apply
 * to both.
 */
@Composable
internal fun TimesheetsAddTimeScreen(
    modifier: Modifier,
    viewModel: TimesheetsAddTimeViewModel,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    Content(
        modifier = modifier,
        state = state,
    )
    RouteLaunchedEffect(effect = viewModel::onScreenAppear)
}

@Composable
internal fun ValidationErrorDialog(errorDetails: FormErrorDetails, onDismiss: (dismiss: DialogResult) -> Unit) {
    // The title comes from the error's message.
    Dialogs.AlertDialog(
        title = errorDetails.message.title,
        // A proceedable result can only be closed through the dialog buttons
        properties = DialogProperties(
            dismissOnBackPress = !errorDetails.proceedable,
            dismissOnClickOutside = !errorDetails.proceedable,
        ),
        onDismiss = {
            onDismiss(DialogResult.CANCEL)
        },
        buttons = {
            if (errorDetails.proceedable) {
                // Only a proceedable error gets this OK button, labelled close. A proceedable
                // dialog therefore yields OK or CANCEL from its buttons. A non-proceedable one
                // yields only CANCEL, from the correct button, back press or an outside tap.
                TextButton(onClick = { onDismiss(DialogResult.OK) }) {
                    Text(text = stringResource(id = R.string.common_close))
                }
            }
            TextButton(onClick = { onDismiss(DialogResult.CANCEL) }) {
                // The correct button always reports CANCEL, with or without proceedable.
                Text(text = stringResource(id = R.string.common_correct))
            }
        },
        content = {
            errorDetails.errors.forEach { error ->
                Text(
                    text = stringResource(id = error.error.res),
                    maxLines = 3,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        },
    )
}
