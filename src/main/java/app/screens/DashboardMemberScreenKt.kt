/*
 * Renders a member dashboard screen in Jetpack Compose from a view model's picker result. Until
 * that result holds a ScreenState a loading view is shown; after that, Content stacks the title,
 * the member picker, an optional network error banner and a scrollable list. The scrollable list
 * goes through a status switcher that picks loading placeholders, an empty message, an error with
 * retry, or the real items. Those items are the cards, the last-worked block, a weekly graph,
 * desktop screenshots and the project list.
 */
package app.screens

import activity3.DayTimeGraphData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.flow4.NetworkErrorBanners
import app.gridstatus.DataStatusHeaderOptions
import app.gridstatus.lazyColumnStateSwitcher
import app.gridstatus.rememberDataStatusSwitcherState
import app.map.ProjectListState
import app.reports2.DataState
import app.reports2.DataStatus
import app.theme.Dimens
import app.theme.LocalTypography
import app.ui.HsSingleLineText
import app.ui.Loading
import app.ui.UserPickerComponent
import app.ui2.AnalyticsEffect
import app.ui2.RefreshContentEffect
import com.obleza.Norsarix.R
import overview.ScreenshotsOverview
import topappbar.ScreenTitle

@Composable
public fun DashboardMemberScreen(modifier: Modifier, viewModel: DashboardMemberViewModel) {
  // A null value means no screen state has arrived yet, so the loading view stands in for the
  // whole content.
  val state = viewModel.pickerResult.collectAsState().value
  if (state == null) {
    Loading(modifier)
  } else {
    Content(modifier, state)
  }
  // Remembering the method reference keyed on the view model passes the same function object on
  // each recomposition, so the effect only sees a new callback when the view model itself changes.
  AnalyticsEffect(remember(viewModel) {
      viewModel::onScreenAppear
    })

  RefreshContentEffect(remember(viewModel) {
      viewModel::refresh
    })

}

@Composable
private fun Content(modifier: Modifier, state: ScreenState) {

  val onOpenReportError = state.onOpenReportError
  val screenStatus = state.status
  Column(modifier) {
    ScreenTitle(onBackPress = state.onBackClicked)
    UserPickerComponent(modifier =
            Modifier.fillMaxWidth().padding(top = Dimens.contentSpacing)
                .padding(horizontal = Dimens.screenPadding),
        text = state.selectedMember.name,
        leadingContent = { MemberAvatar(state.selectedMember) },
        onClick = remember(state) {
          { state.onPickerClicked() }
        }
      )
    NetworkErrorBanners.OptionalBanner(screenStatus,
        Modifier.fillMaxWidth().padding(top = 10.dp),
        false,
        onClickOpenReport = onOpenReportError)
    // The weight with fill set to true makes the list take all height left in the column after the
    // title, picker and banner.
    ScrollableContent(modifier = Modifier.fillMaxWidth()
            .padding(top = Dimens.contentSpacing).weight(1f, true),
        screenStatus = screenStatus,
        cards = state.cards,
        lastWorked = state.lastWorked,
        weeklyGraphData = state.weeklyGraphData,
        projectListState = state.projectListState,
        onOpenReportError = onOpenReportError,
        screenshotsState = state.screenshots)
  }
}

@Composable
private fun DesktopActivity(modifier: Modifier, screenshotsState: ScreenshotsState) {
  val status = screenshotsState.status
  val dataState = status.state
  // Because && binds tighter than ||, this is true when the state is NONE, or MISSING without a
  // sync error, or syncing while every screenshot group is empty. For example, MISSING with a sync
  // error gives false, so the overview is not told there are no screenshots.
  val noScreenshots =
    dataState == DataState.NONE ||
      dataState == DataState.MISSING && !status.hasSyncError ||
      status.isSyncing && screenshotsState.screenshots.flatten().isEmpty()
  ScreenshotsOverview(
    modifier,
    null,
    screenshotsState.screenshots,
    false,
    false,
    noScreenshots,
    screenshotsState.summary,
    remember(screenshotsState) { { screenshot -> screenshotsState.onScreenshotClicked(screenshot) } },
    screenshotsState.openScreenshots,
  )
}

/** The content that is scrolled. */
@Composable
private fun ScrollableContent(
  modifier: Modifier,
  screenStatus: DataStatus,
  cards: ArrayList<Card>,
  lastWorked: LastWorkedState?,
  weeklyGraphData: DayTimeGraphData,
  projectListState: ProjectListState,
  onOpenReportError: () -> Unit,
  screenshotsState: ScreenshotsState,
) {
  // The empty flag is true only when there are no projects, no graph days and no last-worked
  // entry; the cards are not part of this check.
  val screenToShow =
    rememberDataStatusSwitcherState(
      screenStatus,
      projectListState.projects.isEmpty()
        && weeklyGraphData.days.isEmpty()
        && lastWorked == null,
    )
  lazyColumnStateSwitcher(
    modifier = modifier,
    options = DataStatusHeaderOptions(contentPadding = PaddingValues(bottom = Dimens.contentSpacing)),
    loadingItem = { LoadingCard() },
    loadingItemCount = 8,
    emptyText = stringResource(R.string.dashboard_no_data_title),
    switcherState = screenToShow,
    onRetry = remember(screenStatus) { { screenStatus.retry() } },
    onOpenReport = onOpenReportError
  ) {
      items(cards) { card ->
        DashboardCard(card = card, modifier = Modifier.fillMaxWidth())
      }
      // With no last-worked entry the whole block is left out rather than shown empty.
      if (lastWorked != null) {
        item {
          LastWorked(modifier = Modifier.fillMaxWidth(),
              projectName = lastWorked.projectName,
              projectColor = lastWorked.projectColor,
              projectInitial = lastWorked.projectInitial,
              taskName = lastWorked.taskName,
              dateText = lastWorked.dateText)
        }
      }
      item {
        WeeklyTimeGraph(data = weeklyGraphData, modifier = Modifier.fillMaxWidth())
      }
      item {
            DesktopActivity(modifier = Modifier.fillMaxWidth(),
                screenshotsState = screenshotsState)
      }
      // Project rows are appended after the fixed items, with no track-now or weekly-report click
      // handlers.
      projectList(state = projectListState,
          onTrackNowProjectClick = null,
          onWeeklyReportLinkClick = null)
    }
}

/** The "last worked" information. */
@Composable
private fun LastWorked(
  modifier: Modifier,
  projectName: String?,
  projectColor: Color,
  projectInitial: String,
  taskName: String?,
  dateText: String,
) {
  Column(modifier) {
    HsSingleLineText(text = stringResource(R.string.dashboard_last_worked_title),
        style = LocalTypography.current.title)
    ConstraintLayout(Modifier.fillMaxWidth().padding(top = Dimens.contentSpacing)) {
      // Two references let the details column be placed relative to the project square.
      val (square, details) = createRefs()
      ProjectSquare(name = projectName,
          dateText = null,
          isDeleted = null,
          color = projectColor,
          projectInitial = projectInitial,
          modifier = Modifier.constrainAs(square) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
          })

      // Project name and last worked time.
      Column(
        modifier = Modifier.constrainAs(details) {
          // The details start one content spacing after the square, and fillToConstraints sizes
          // them to exactly the width between that point and the parent's end.
          start.linkTo(square.end, margin = Dimens.contentSpacing)
          end.linkTo(parent.end)
          top.linkTo(parent.top)
          width = Dimension.fillToConstraints
        },
        verticalArrangement = Arrangement.Center,
      ) {
          HsOpenTextCompose(text = projectName,
              color = HsOpenTextColor.SystemDefault,
              size = HsOpenTextSize.Body,
              modifier = Modifier.fillMaxWidth())
        // The task line appears only for a non-null, non-empty name, while the project name line
        // is always emitted even when it is null.
        if (!taskName.isNullOrEmpty()) {
          HsOpenTextCompose(text = taskName,
              color = HsOpenTextColor.SystemDefault,
              size = HsOpenTextSize.Body,
              modifier = Modifier.fillMaxWidth())
        }
        // The date line is the only italic text in the details column.
        HsOpenTextCompose(text = dateText,
            color = HsOpenTextColor.SystemDefault,
            size = HsOpenTextSize.Body,
            slant = HsOpenTextSlant.Italic,
            modifier = Modifier.fillMaxWidth())
      }
    }
  }
}
