/*
 * Renders the screen that offers to resume a timer. ResumeTimerScreen collects the view model's
 * state and passes each snapshot to Content, which draws it without keeping state of its own.
 * Content shows a header with the start time, the large timer, a project (and optional task)
 * message, and two buttons at the bottom. The buttons run the discard and record lambdas carried
 * in the state, so the view model decides what they do.
 */
package app.resume

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.AppText
import app.ui.PrimaryButton
import app.ui.ScreenHeader
import app.ui.SecondaryButton
import com.obleza.Norsarix.R

@Composable
fun ResumeTimerScreen(modifier: Modifier, viewModel: TimerViewModel) {
    // Reading state through the delegate makes the composable recompose whenever the view model
    // publishes a new State.
    val state by viewModel.state.collectAsState()
    Content(modifier, state)
}

@Composable
fun Content(
    modifier: Modifier,
    state: State
) {
    // The two padding calls add up: 20dp on each side, plus 30dp above and 20dp below.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = 20.dp,
                end = 20.dp
            )
            .padding(top = 30.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        ScreenHeader(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            title = stringResource(id = R.string.timer_resume_screen_title),
            subtitle = stringResource(
                id = R.string.timer_resume_screen_subtitle,
                state.startedFormatted
            ),
            includeBackButton = false
        )
        Spacer(modifier = Modifier.height(30.dp))
        AppText(
            text = state.timerFormatted,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.h1
        )
        // A null taskName picks the project-only message; otherwise the task name fills the first
        // placeholder and the project name the second.
        val body = if (state.taskName != null) {
            stringResource(
                id = R.string.timer_resume_screen_project_task_message,
                state.taskName,
                state.projectName
            )
        } else {
            stringResource(id = R.string.timer_resume_screen_project_message, state.projectName)
        }
        AppText(
            text = body,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body1
        )
        // The weighted spacer takes all leftover height, which pushes both buttons to the bottom
        // of the column.
        Spacer(modifier = Modifier.weight(1f))
        // This inset adds to the column's 20dp, so each button sits 42dp in from the column's
        // outer edges.
        PrimaryButton(
            modifier = Modifier.padding(horizontal = 22.dp).fillMaxWidth().height(44.dp),
            color = AppTheme.colors.primary,
            enabled = true,
            onClick = state.onDiscard
        ) {
            AppText(text = stringResource(id = R.string.timer_resume_screen_discard))
        }
        Spacer(modifier = Modifier.height(15.dp))
        SecondaryButton(
            modifier = Modifier.padding(horizontal = 22.dp).fillMaxWidth().height(44.dp),
            enabled = true,
            onClick = state.onRecord
        ) {
            AppText(text = stringResource(id = R.string.timer_resume_screen_record))
        }
    }
}
