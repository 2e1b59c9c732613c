/*
 * Renders the time-entry details screen in Compose. TimesheetsDetailsScreen collects three state
 * flows from the view model and shows a skeleton until the entry header has a real, synced status.
 * It then passes the state to Content, which stacks the toolbar, header, an optional banner, the
 * scrollable detail rows and a delete button. EntryDetails builds a list of EntryDetailItem rows
 * once per data change and draws each through the generic DetailsItem or DetailsListItem layouts.
 * The error, uneditable-reason and delete dialogs are composed after the content, and each appears
 * only when its piece of state asks for it.
 */
package app.timesheet.details

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obleza.Norsarix.R
import app.theme.ButtonPlaceholder
import app.theme.Dimens
import app.theme.NorsarixTheme
import app.ui.avatar.Avatar
import app.ui.compose.RefreshEffect
import app.ui.compose.ScreenAppearEffect
import app.ui.compose.verticalFade
import app.ui.components.CircleIndicator
import app.ui2.AlertDialogState
import app.ui.dialog.NorsarixDialogs
import app.ui.format.formatDuration
import app.ui.placeholder.PlaceholderItem
import app.ui.toolbar.Toolbar
import app.timesheets.compose.DeleteTimeEntry
import app.timesheets.compose.EntryStatus
import app.timeentry.PreventedReasonEntry
import app.timeentry.TimeEntryDetails
import app.timesheets.compose.TimeEntryHeader
import java.util.Date
import java.util.Formatter
import java.util.concurrent.TimeUnit

// Alpha stops used to fade out the loading placeholder towards the bottom.
private val placeholderFadeStops = arrayOf(0f to 1f, 0.6f to 0f)

/**
 * Works with null state.data: only the toolbar and an empty EntryDetails are drawn then, with no
 * header, banner or delete button.
 */
@Composable
internal fun Content(modifier: Modifier, state: TimesheetsDetailsState) {
  Column(modifier = modifier) {
    Toolbar(
      title = stringResource(R.string.timesheets_details_title),
      onNavigationClick = state.onBack,
      actions = { DetailsToolbarActions(state) },
    )

    val data = state.data
    if (data != null) {
      TimeEntryHeader.Content(
        data.header,
        Modifier.fillMaxWidth().padding(top = 10.dp),
        false,
        state.onEntryAction,
      )
    }

    // Since && binds tighter than ||, each side needs data to be non-null, so the banner shows
    // when the entry is either not modifiable or not deletable. The banner text doubles as the
    // accessibility click label.
    if (data != null && !data.entry.modifiable || data != null && !data.entry.deletable) {
      val bannerMessage = stringResource(R.string.timesheets_details_unmodifiable_banner_message_first)
      Surface(
        modifier = Modifier
          .padding(horizontal = Dimens.medium)
          .fillMaxWidth()
          .clip(RoundedCornerShape(12.dp))
          .clickable(onClickLabel = bannerMessage, role = Role.Button, onClick = state.onBannerClick),
        shape = RoundedCornerShape(12.dp),
        color = NorsarixTheme.colors.bannerBackground,
      ) {
        Text(
          text = stringResource(R.string.timesheets_details_unmodifiable_banner_message_first),
          modifier = Modifier.padding(Dimens.small),
        )
      }
    }

    // EntryDetails takes weight(1f) inside this Column, so it fills the space between the banner
    // and the delete button and scrolls within it.
    EntryDetails(state)

    // isLoading is always false here; deletion progress is shown by the ProgressDialog in
    // DrawDeleteAlertDialog instead.
    if (data != null && data.entry.deletable) {
      DeleteTimeEntry(
        modifier = Modifier.padding(horizontal = Dimens.medium, vertical = Dimens.small).fillMaxWidth(),
        onClick = state.onDeleteClick,
        isLoading = false,
      )
    }
  }
}

/**
 * The title keeps its natural width, and the content Box gets all remaining row width through
 * weight(1f).
 */
@Composable
internal fun DetailsItem(title: String, content: @Composable () -> Unit) {
  Row(
    modifier = Modifier.padding(horizontal = Dimens.medium),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      text = title,
      modifier = Modifier.padding(vertical = 18.dp),
      style = NorsarixTheme.typography.body1,
    )
    Box(modifier = Modifier.weight(1f).padding(start = Dimens.medium)) {
      content()
    }
  }
}

/**
 * Draws the title and then one row per item, in list order, each row led by an accent dot; an
 * empty list leaves only the title.
 */
@Composable
internal fun <T> DetailsListItem(
  title: String,
  items: ArrayList<T>,
  content: @Composable (modifier: Modifier, item: T) -> Unit
) {
  Column(modifier = Modifier.padding(horizontal = Dimens.medium, vertical = 18.dp)) {
    Text(
      text = title,
      style = NorsarixTheme.typography.subtitle1,
    )
    items.forEach { item ->
      Row(modifier = Modifier.padding(top = 12.dp)) {
        // The dot's alignment line is half its measured height and the content aligns by its first
        // baseline, so the dot's centre sits on the baseline of the item's first line.
        CircleIndicator(
          Modifier.alignBy { it.measuredHeight / 2 },
          8.dp,
          PaddingValues(end = 9.dp),
          NorsarixTheme.colors.accent,
        )
        content(Modifier.weight(1f).alignBy(FirstBaseline), item)
      }
    }
  }
}

@Composable
internal fun DetailsListItemColumn(modifier: Modifier, title: String, date: Date) {
  val context = LocalContext.current
  Column(modifier = modifier) {
    Text(
      text = title,
      style = NorsarixTheme.typography.subtitle1.copy(lineHeight = 20.sp),
    )
    // Formats with the device locale, showing both date and time with an abbreviated month.
    Text(
      text = DateUtils.formatDateTime(
        context,
        date.time,
        DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH,
      ).toString(),
      color = NorsarixTheme.colors.textSecondary,
      overflow = TextOverflow.Ellipsis,
      style = NorsarixTheme.typography.body2,
    )
  }
}

@Composable
internal fun DetailsTextItem(title: String, text: String, enabled: Boolean = true) {
  DetailsItem(title) {
    Text(
      text = text,
      color = if (enabled) Color.Unspecified else NorsarixTheme.colors.textSecondary,
      style = NorsarixTheme.typography.body1,
    )
  }
}

@Composable
internal fun DialogPreventedReasonHeader(title: String) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .background(NorsarixTheme.colors.sectionBackground, RectangleShape)
      .padding(vertical = Dimens.xxSmall)
  ) {
    Text(
      text = title,
      style = NorsarixTheme.typography.caption,
    )
  }
}

@Composable
internal fun DialogPreventedReasonItem(entry: PreventedReasonEntry) {
  Row(modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.xxSmall)) {
    // The bullet and the reason text share a first baseline, so the bullet stays beside the first
    // line when the reason wraps.
    Text(
      text = "\u2022",
      modifier = Modifier.padding(start = Dimens.xSmall, end = Dimens.small).alignBy(FirstBaseline),
      overflow = TextOverflow.Ellipsis,
      style = NorsarixTheme.typography.body2.copy(fontWeight = FontWeight.Bold),
    )

    Text(
      text = entry.formatted,
      modifier = Modifier.alignBy(FirstBaseline),
      overflow = TextOverflow.Ellipsis,
      style = NorsarixTheme.typography.body2,
    )
  }
}

/**
 * A null state draws nothing, so callers can pass an optional dialog state directly.
 */
@Composable
internal fun DrawAlertDialog(state: AlertDialogState?) {
  if (state != null) {
    NorsarixDialogs.AlertDialog(state)
  }
}

@Composable
internal fun DrawDeleteAlertDialog(state: DeleteEntryState) {
  val preDelete = state.preDelete
  if (preDelete != null) {
    // input and focusRequester live only while preDelete is non-null. Leaving composition drops
    // the saved text, so each new delete prompt starts empty, while configuration changes keep
    // what was typed.
    val input = rememberSaveable { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    NorsarixDialogs.AlertDialog(
      title = stringResource(R.string.timesheets_delete_dialog_title),
      message = preDelete.message,
      buttons = { DeleteEntryDialogButtons(preDelete, input) },
      content = { DeleteEntryDialogInput(focusRequester, input) },
    )
    // Keyed on Unit, so focus is requested once each time the dialog enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
      focusRequester.requestFocus()
    }
  }

  // Checked independently of preDelete, so both the prompt and the progress dialog can appear
  // together if the state sets both.
  if (state.deleting) {
    NorsarixDialogs.ProgressDialog(message = stringResource(R.string.timesheets_delete_dialog_progress_message))
  }

  // Shows the outcome of the delete, if any, after the prompt and progress dialogs.
  DrawAlertDialog(state.result)
}

@Composable
internal fun DrawUneditableReasonAlertDialog(state: TimesheetsDetailsState) {
  // Needs both the flag and a loaded entry; with the flag set but no data, nothing is shown.
  if (state.showUneditableDialog) {
    val entry = state.data?.entry
    if (entry != null) {
      NorsarixDialogs.AlertDialog(
        title = stringResource(R.string.timesheets_uneditable_dialog_title),
        message = state.uneditableMessage,
        buttons = {
          Button(onClick = state.onCloseUneditableDialog) {
            Text(text = stringResource(R.string.timesheets_uneditable_dialog_close_button))
          }
        },
        content = {
          Column {
            entry.preventedReasons.forEach { DialogPreventedReasonItem(it) }
          }
        },
      )
    }
  }
}

@Composable
internal fun ColumnScope.EntryDetails(state: TimesheetsDetailsState) {
  val context = LocalContext.current
  val resources = context.resources
  // Keyed on state.data, so formatting and list building rerun only when the data changes by
  // equality, not on every recomposition.
  val items: List<EntryDetailItem> = remember(state.data) {
    val data = state.data
    if (data != null) {
      val entry = data.entry
      val startTime = entry.startTime
      val endTime = entry.endTime
      // Integer conversion truncates toward zero, e.g. 90_500 ms gives 90 s and 59_999 ms gives 59
      // s; an end before the start gives a negative count.
      val seconds = TimeUnit.SECONDS.convert(endTime.time - startTime.time, TimeUnit.MILLISECONDS)
      val span = DateUtils.formatDateRange(
        context,
        Formatter(),
        startTime.time,
        endTime.time,
        DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH,
      ).toString()
      // Under a minute, the plural resource picks its form by the count and also uses it as the
      // format argument, e.g. 45 gives the "45 seconds" form. From 60 seconds up, formatDuration
      // is used.
      val duration = if (seconds < 60L) {
        context.resources.getQuantityString(R.plurals.common_seconds_short, seconds.toInt(), seconds)
      } else {
        formatDuration(seconds)
      }
      val list = arrayListOf(
        EntryDetailItem.Project(entry.details),
        EntryDetailItem.Todo(entry.todo),
        EntryDetailItem.Value(R.string.timesheets_details_time_span_label, span),
        EntryDetailItem.Value(R.string.timesheets_details_duration_label, duration),
      )
      if (data.changes.isNotEmpty()) {
        list.add(EntryDetailItem.Changes(data.changes))
      }
      if (data.events.isNotEmpty()) {
        list.add(EntryDetailItem.Events(data.events))
      }
      list
    } else {
      emptyList()
    }
  }

  // Uses weight, which is why EntryDetails is a ColumnScope extension and must be called inside a
  // Column.
  Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
    items.forEachIndexed { index, item ->
      when (item) {
        is EntryDetailItem.Project -> {
          DetailsItem(stringResource(item.label)) { ProjectItem(item.details) }
        }

        is EntryDetailItem.Value -> {
          DetailsTextItem(stringResource(item.label), item.text)
        }

        is EntryDetailItem.Todo -> {
          val todo = item.todo
          DetailsTextItem(
            stringResource(item.label),
            todo?.name ?: stringResource(R.string.timesheets_details_todo_empty_text),
            todo != null,
          )
        }

        is EntryDetailItem.Events -> {
          // The plural form is chosen by the event count. No format arguments are passed, so the
          // title string takes none.
          val title = resources.getQuantityString(item.label, item.items.size)
          DetailsListItem(title, item.items) { modifier, event ->
            DetailsListItemColumn(modifier, event.title, event.date)
          }
        }

        is EntryDetailItem.Changes -> {
          // Same plural handling as events, counted over the changes list.
          val title = resources.getQuantityString(item.label, item.items.size)
          DetailsListItem(title, item.items) { modifier, change ->
            DetailsListItemColumn(modifier, change.title, change.date)
          }
        }
      }
      // Draws dividers only between rows, so four items get three dividers.
      if (index < items.size - 1) {
        Divider(startIndent = Dimens.medium)
      }
    }
  }
}

@Composable
internal fun ProjectItem(timeEntry: TimeEntryDetails) {
  Row(verticalAlignment = Alignment.CenterVertically) {
    // The avatar gets the whole project name in upper case and also receives the logo URL and the
    // project's avatar colour.
    val project = timeEntry.project
    Avatar(
      modifier = Modifier.size(Dimens.avatarSize),
      text = project.name.uppercase(),
      color = project.avatarColor.color,
      imageUrl = project.logoUrl,
      rounded = true,
    )
    Spacer(modifier = Modifier.width(Dimens.small))
    Text(
      text = timeEntry.summary,
      overflow = TextOverflow.Ellipsis,
      style = NorsarixTheme.typography.subtitle1,
    )
  }
}

@Composable
internal fun TimesheetsDetailsScreen(modifier: Modifier, viewModel: TimesheetsDetailsViewModel) {
  // Each flow is collected only while the lifecycle is at least STARTED, so updates pause when the
  // screen is in the background.
  val state by viewModel.stateFlow.collectAsStateWithLifecycle()
  val errorState by viewModel.errorStateFlow.collectAsStateWithLifecycle()
  val deleteEntryState by viewModel.deleteEntryState.collectAsStateWithLifecycle()

  // The placeholder stays while the entry is missing or not yet synced.
  val showPlaceholder = remember(state.data?.header) {
    val data = state.data
    if (data != null) {
      val header = data.header
      val status = header.status
      status == EntryStatus.NONE || status == EntryStatus.MISSING || header.isPending
    } else {
      true
    }
  }

  if (!showPlaceholder) {
    Content(modifier, state)
  } else {
    // The placeholder toolbar keeps back navigation working but leaves out the actions, which need
    // loaded data.
    Column(modifier = modifier) {
      Toolbar(
        title = stringResource(R.string.timesheets_details_title),
        onNavigationClick = state.onBack,
      )
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .weight(1f)
          .verticalFade(*placeholderFadeStops)
      ) {
        // Draws four skeleton rows whose two widths alternate, 0.3/0.4 on even rows and 0.4/0.3 on
        // odd ones, each followed by a divider.
        for (index in 0 until 4) {
          val even = index % 2 == 0
          PlaceholderItem(
            Modifier.padding(horizontal = Dimens.medium, vertical = 18.dp).fillMaxWidth(),
            if (even) 0.3f else 0.4f,
            if (even) 0.4f else 0.3f,
          )
          Divider(modifier = Modifier.padding(start = Dimens.medium))
        }
      }
      // Stands where the delete button would appear, so the layout matches the loaded screen.
      ButtonPlaceholder(
        Modifier
          .padding(top = Dimens.medium * 2)
          .padding(horizontal = Dimens.medium)
          .fillMaxWidth()
      )
    }
  }

  // The error dialog is hidden while a delete is running, so it doesn't stack over the progress
  // dialog.
  if (!deleteEntryState.deleting) {
    DrawAlertDialog(errorState)
  }

  // Dialogs are composed after the body, so they draw whether or not the skeleton is showing.
  DrawUneditableReasonAlertDialog(state)

  DrawDeleteAlertDialog(deleteEntryState)

  // Both effects get method references on the view model, so the screen only reports appearance
  // and refresh triggers and keeps no logic of its own.
  ScreenAppearEffect(viewModel::onScreenAppear)
  RefreshEffect(viewModel::refresh)
}
