/*
 * Renders one report's details screen from the view model's state flow. While the state is null it
 * shows loading content. Otherwise it hands the member details and the notes sheet to
 * UiEffects.bottomSheet.y. The notes sheet lists each NoteListItem as a project row followed by
 * its bulleted notes. Screen-appear and retry effects call back into the view model.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.c_2
import com.obleza.Norsarix.R
import app.ui2.UiEffects
import components.AppText
import components.LoadingContent
import header.TnaNotesHeader
import rows.ReportRows
import summary.TnaSummaryText
import theme.AppShapes
import theme.AppTheme
import theme.Spacing

@Composable
fun TnaReportDetailsScreen(
  modifier: Modifier,
  viewModel: TnaReportDetailsViewModel,
) {
  // Recomposes on every state emission; a null value selects the loading content below.
  val state by viewModel.state.collectAsState()

  state?.let {
    Content(modifier.fillMaxSize(), it)
  } ?: LoadingContent(modifier.fillMaxSize())

  UiEffects.ScreenAppearEffect(viewModel::onScreenAppear)

  // Retry requests call refresh on the view model.
  UiEffects.handleRetry(viewModel::refresh)
}

@Composable
private fun Content(modifier: Modifier, state: ScreenState) {
  // A null noteDetails counts as not visible, and its cancel and content lambdas then do nothing,
  // so member details still render without notes.
  UiEffects.bottomSheet.y(
    state.noteDetails?.visible ?: false,
    AppShapes.sheet,
    { state.noteDetails?.onCancel?.invoke() },
    { state.noteDetails?.let { NotesContent(it.items, it.onCancel) } },
    { MemberDetails(modifier, state.memberInfo) },
  )
}

@Composable
private fun MemberDetails(modifier: Modifier, memberInfo: MemberInfo?) {
  // Renders nothing until member info exists.
  memberInfo ?: return

  // The member's time text is the trailing content, and the row is never highlighted here.
  ReportRows.TnaMemberDetails(
    modifier = modifier.fillMaxWidth().padding(vertical = Spacing.sectionSpacing),
    info = memberInfo.info,
    highlighted = false,
    activity = memberInfo.activityInfo,
    trailingContent = { AppText(text = memberInfo.time) },
  )
}

@Composable
private fun Summary(modifier: Modifier, data: Summary) {
  // The notes label call gets a plural resource, a no-notes string and the note count. The notes
  // action is enabled only when at least one note exists.
  TnaSummaryText(
    modifier,
    data.title,
    data.time,
    data.activity,
    notesText = c_2.m(R.plurals.reports_tna_has_notes_text, R.string.reports_tna_no_notes_text, data.notes.size),
    notesEnabled = data.notes.isNotEmpty(),
    onNotesClick = data.onNotesClicked,
  )
}

@Composable
private fun NotesContent(items: List<NoteListItem>, onCancel: () -> Unit) {
  Column {
    val title = stringResource(R.string.reports_tna_details_notes_title)

    TnaNotesHeader(
      title = title,
      actions = {
        IconButton(onClick = onCancel) {
          Icon(Icons.Default.Close, contentDescription = null)
        }
      },
    )
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
      // Each entry gets a fresh Modifier rather than one from the caller.
      items(items) { NoteListItem(Modifier, it) }
    }
  }
}

@Composable
private fun NoteListItem(modifier: Modifier, item: NoteListItem) {
  Column(modifier = modifier) {
    // Blank task names fall back to the "no to-dos" text.
    val title = item.taskName?.takeIf { it.isNotBlank() } ?: stringResource(R.string.reports_tna_no_todos_text)
    ReportRows.TnaNoteProject(
      modifier = Modifier.fillMaxWidth().padding(bottom = Spacing.itemSpacing),
      project = item.project,
      title = title,
      subtitle = null,
      trailingContent = null,
    )

    // Notes render in list order; an empty list leaves only the project row.
    item.notes.forEach { record ->
      Row(modifier = Modifier.fillMaxWidth().padding(vertical = Spacing.itemSpacing)) {
        /**
         * The bullet and the note text share a line height of 1.3 times the body font size and
         * align on their first baseline, so the bullet stays level with the first line of a
         * wrapping note.
         */
        AppText(
          text = "\u25cf",
          modifier = Modifier.alignBy(FirstBaseline).padding(end = Spacing.bulletSpacing),
          lineHeight = AppTheme.typography.body.fontSize * 1.3,
          style = AppTheme.typography.body,
        )
        Column(modifier = Modifier.alignBy(FirstBaseline)) {
          AppText(
            text = record.text,
            modifier = Modifier.fillMaxWidth(),
            lineHeight = AppTheme.typography.body.fontSize * 1.3,
            style = AppTheme.typography.body,
          )
          // The time caption appears only when present and is capped at two lines.
          record.time?.let {
            AppText(
              text = it,
              modifier = Modifier.fillMaxWidth().padding(top = 1.dp),
              color = AppTheme.colors.textSecondary,
              maxLines = 2,
              style = AppTheme.typography.caption,
            )
          }
        }
      }
    }
  }
}
