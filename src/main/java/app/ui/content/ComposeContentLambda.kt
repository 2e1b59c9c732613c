/*
 * Builds composable lambdas for three pieces of UI: a date and time picker row for a form field,
 * the body of the about screen, and a status container that lays out a header over data content.
 * Each function takes plain values, state holders and callbacks, and returns a lambda that a
 * caller composes later. The returned lambdas read state only when they run, so the caller
 * controls when they recompose. Click handlers and the measure policy are wrapped in remember,
 * keyed on every input they capture, so they are rebuilt only when one of those inputs changes.
 */
package app.ui.content

import app.actions.f2_2
import about.AboutDescription
import about.AboutHeader
import about.AboutLinkItem
import about.AboutState
import about.copyVersionIcon
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.o0_2
import clipboard.copyVersionAction
import com.obleza.Norsarix.R
import app.ui3.g7_2
import dateinput.dateSelectedAction
import effects.statusChangeEffect
import gr.a0_2
import links.openLinkAction
import modifiers.statusContainer
import pickers.DateField
import pickers.TimeField
import status.DataContentState
import status.StatusHeader
import status.statusMeasurePolicy
import survey.FormField
import theme.AppTheme
import theme.Spacing
import timeinput.timeSelectedAction
import toolbar.TopBar
import java.text.DateFormat
import java.util.Date

/** Date and time pickers of a form date-time field. */
internal fun formDateTimeFieldContent(
    fragmentHost: o0_2,
    dateFormat: DateFormat,
    field: FormField,
    onChange: ((FormField, Date) -> Unit)?,
    timeFormat: DateFormat,
    dateState: State<Date?>,
): @Composable RowScope.() -> Unit = {
    // A field without a value is initialised with the current date.
    val date = dateState.value ?: Date().also { onChange?.invoke(field, it) }
    DateField(
        date,
        true,
        fragmentHost,
        dateFormat,
        remember(field, onChange) { dateSelectedAction(field, onChange) },
    )
    Spacer(Modifier.width(Spacing.huge))
    val time = dateState.value ?: Date().also { onChange?.invoke(field, it) }
    TimeField(
        time,
        fragmentHost,
        timeFormat,
        remember(field, onChange) { timeSelectedAction(field, onChange) },
    )
}

/** Body of the about screen. */
internal fun aboutContent(
    state: AboutState,
    copyrightYear: String,
    version: String,
    scope: a0_2,
    snackbarHostState: g7_2,
    uriHandler: f2_2,
): @Composable (PaddingValues) -> Unit = { paddings ->
    Column(Modifier.padding(paddings)) {
        // The top bar leaves back navigation to state.onBack and takes its title from a string
        // resource.
        TopBar(
            title = stringResource(R.string.about_screen_title),
            onNavigationClick = state.onBack,
        )
        // The header sits outside the scrolling column, so it stays in place while the links
        // scroll.
        AboutHeader()
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(vertical = Spacing.medium)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                "Version",
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.large),
                style = AppTheme.typography.label,
            )
            Row(
                Modifier.padding(horizontal = Spacing.large),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f, fill = false) lets a long version string shrink to leave room for the
                // copy button without stretching a short one. maxLines caps the version text at
                // three lines.
                Text(
                    version,
                    Modifier
                        .weight(1f, fill = false)
                        .padding(end = Spacing.medium),
                    maxLines = 3,
                    style = AppTheme.typography.body,
                )
                // The copy action is remembered on all four of its inputs, so the same lambda is
                // reused across recompositions until one of them changes.
                IconButton(
                    onClick = remember(state, version, scope, snackbarHostState) {
                        copyVersionAction(state, version, scope, snackbarHostState)
                    },
                    content = copyVersionIcon,
                )
            }
            // The description spans the full width, with large padding on both axes.
            AboutDescription(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.large, vertical = Spacing.large),
                null,
                state.description,
            )
            // Links appear in list order, one item each, and an empty list shows nothing between
            // the description and the end of the scroll area.
            for (link in state.links) {
                // The url is read once so it can serve as the remember key. A link whose url
                // changes gets a new open action.
                val url = link.url
                AboutLinkItem(
                    Modifier.padding(horizontal = Spacing.medium, vertical = Spacing.tiny),
                    link.title,
                    remember(uriHandler, url) { openLinkAction(uriHandler, url) },
                )
            }
        }
        Text(
            stringResource(R.string.about_screen_copyright_text, copyrightYear),
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.large),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
    }
}

/** Content of a data status container with the status shown on top. */
internal fun dataStatusContainerTopContent(
    observedState: MutableState<*>,
    headerState: MutableState<*>,
    layoutState: MutableState<*>,
    header: StatusHeader,
    paddings: PaddingValues,
    content: @Composable () -> Unit,
): @Composable (DataContentState) -> Unit = { contentState ->
    DisposableEffect(
        contentState,
        observedState.value,
        remember { statusChangeEffect(headerState) },
    )
    // The measure policy is rebuilt only when one of its inputs changes.
    SubcomposeLayout(
        Modifier.statusContainer(),
        remember(layoutState, contentState, headerState, header, paddings, content) {
            // SubcomposeLayout measures the content with this policy, which is given the header,
            // the paddings and the three state holders.
            statusMeasurePolicy(layoutState, contentState, headerState, header, paddings, content)
        },
    )
}
