/*
 * Builds the task details screen in Compose. showTaskDetails collects the view model's UI state
 * with lifecycle awareness, hands it to renderTaskDetails and reports the screen's appearance
 * through OnAppear. renderTaskDetails puts a gradient header above a body that fills the remaining
 * height. While state.loading is true, the body shows faded placeholders. Otherwise it shows a
 * scrollable column of attributes, description and an optional integration link, with a status
 * button below it. Every callback used here is read from the state object, so the composables keep
 * no task data of their own apart from the description's remembered layout result.
 */
package taskdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import input.keyevent.ClickListener
import attributes.PlaceholderAttribute
import buttons.StatusButton
import common.LocalSnackbarManager
import common.OnAppear
import common.alphaGradient
import components.DetailsSection
import app.task.TaskAttribute
import tasks.TaskStatus
import theme.AppTheme
import app.theme.Dimens
import theme.PlaceholderBlock

// Offset to alpha: fully visible at the top, faded out from the middle on.
private val gradientStops = arrayOf(0f to 1f, 0.5f to 0f)

@Composable
private fun renderHeader(
  modifier: Modifier,
  titleText: String,
  subtitleText: String,
  isTracking: Boolean,
  isTrackingEnabled: Boolean,
  onHeaderBack: () -> Unit,
  onHeaderActionButtonClick: () -> Unit,
  loading: Boolean,
) {
  ConstraintLayout(modifier = modifier) {
    ExpandedFromSize(
      title = titleText,
      subtitle = subtitleText,
      isTracking = isTracking,
      isTrackingEnabled = isTrackingEnabled,
      modifier = Modifier,
      onHeaderBack = onHeaderBack,
      onHeaderActionButtonClick = onHeaderActionButtonClick,
      loading = loading,
    )
  }
}

@Composable
private fun renderIntegrationLink(
  modifier: Modifier = Modifier,
  caption: String,
  integrationLinkClicked: () -> Unit,
) {
  val horizontalPadding = Dimens.spaceL
  // As a worked case, a spaceL of 16.dp and a start content padding of 12.dp give an outer start
  // padding of 4.dp. If the button's padding were the larger, coerceAtLeast would clamp the result
  // to 0.dp instead of going negative.
  val contentPadding = ButtonDefaults.TextButtonContentPadding
  // Compensate the button's own content padding so the text lines up with the content around it.
  val start =
    (horizontalPadding - contentPadding.calculateStartPadding(LocalLayoutDirection.current))
      .coerceAtLeast(0.dp)
  // calculateEndPadding resolves the end side for the current layout direction, so the same
  // calculation stays correct in right-to-left layouts.
  val end =
    (horizontalPadding - contentPadding.calculateEndPadding(LocalLayoutDirection.current))
      .coerceAtLeast(0.dp)
  TextButton(
    onClick = integrationLinkClicked,
    modifier = modifier.padding(start = start, end = end),
  ) {
    Text(text = caption)
  }
}

@Composable
private fun renderAttributes(
  modifier: Modifier,
  attributes: List<TaskAttribute>,
) {
  Column(
    modifier = modifier,
  ) {
    // A spacer follows every attribute, including the last one, so the column ends with spaceS of
    // trailing space.
    attributes.forEach { attribute ->
      ClickListener(
        Modifier.fillMaxWidth(),
        attribute,
      )
      Spacer(modifier = Modifier.height(Dimens.spaceS))
    }
  }
}

@Composable
private fun renderPlaceholderAttributes(modifier: Modifier) {
  Column(
    modifier = modifier,
  ) {
    // Always two placeholder rows, however many attributes the loaded task will have.
    PlaceholderAttribute(Modifier.fillMaxWidth())
    Spacer(modifier = Modifier.height(Dimens.spaceM))
    PlaceholderAttribute(Modifier.fillMaxWidth())
  }
}

@Composable
private fun renderBottomButton(
  modifier: Modifier,
  status: TaskStatus,
  onClick: () -> Unit,
) {
  // The two status-derived flags are mutually exclusive: COMPLETING sets only the first and
  // COMPLETED only the second.
  StatusButton(
    modifier,
    false,
    status == TaskStatus.COMPLETING,
    status == TaskStatus.COMPLETED,
    onClick,
  ) {
    BottomButtonLabel(status)
  }
}

@Composable
private fun renderTaskDetails(
  modifier: Modifier,
  state: DescriptionUiState,
) {
  // Remembered before the loading branch, so the same scroll state is kept while state.loading
  // flips rather than being recreated inside the branch.
  val scrollState = rememberScrollState()
  Column(
    modifier = modifier.fillMaxSize(),
  ) {
    val horizontalPadding = Dimens.spaceL
    val bottomPadding = Dimens.spaceXl
    // The background comes before the padding in the chain, so the gradient also fills the top and
    // bottom padding of the header.
    renderHeader(
      modifier =
        Modifier
          .fillMaxWidth()
          .background(Brush.linearGradient(AppTheme.gradientSystem.header))
          .padding(top = Dimens.spaceM, bottom = bottomPadding),
      titleText = state.titleText,
      subtitleText = state.subtitleText,
      isTracking = state.isTracking,
      isTrackingEnabled = state.isTrackingEnabled,
      onHeaderBack = state.onHeaderBack,
      onHeaderActionButtonClick = state.onHeaderActionButtonClick,
      loading = state.loading,
    )
    if (state.loading) {
      // weight(1f) gives this body the height left over after the header. While loading, the body
      // does not scroll and fades out towards its lower half.
      Column(
        modifier = Modifier.weight(1f).alphaGradient(*gradientStops),
      ) {
        renderPlaceholderAttributes(
          modifier =
            Modifier
              .padding(top = horizontalPadding)
              .padding(horizontal = horizontalPadding)
              .fillMaxWidth(),
        )
        PlaceholderBlock(
          Modifier
            .padding(top = horizontalPadding * 2)
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth(),
        )
      }
    } else {
      // Only this column scrolls. The bottom button is its sibling after the weighted column, so
      // it stays pinned beneath the scrolling content.
      Column(
        modifier = Modifier.weight(1f).verticalScroll(scrollState),
      ) {
        renderAttributes(
          modifier =
            Modifier
              .padding(top = horizontalPadding)
              .padding(horizontal = horizontalPadding)
              .fillMaxWidth(),
          attributes = state.attributes,
        )
        renderDescription(
          modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
          description = state.description,
        )
        // The link is rendered only when the integration reports it can be opened.
        if (state.integration.canOpen) {
          renderIntegrationLink(
            caption = state.integration.caption,
            integrationLinkClicked = state.onIntegrationButtonClick,
          )
        }
      }
      // Keeps the button visible once the status is COMPLETING or COMPLETED, even when
      // isCompletable is false, so the progress and finished states stay on screen.
      if (state.isCompletable ||
        state.status == TaskStatus.COMPLETING ||
        state.status == TaskStatus.COMPLETED
      ) {
        // The click lambda is remembered per state instance and always calls onBottomButtonClick
        // of the state it was built with.
        renderBottomButton(
          modifier =
            Modifier
              .fillMaxWidth()
              .padding(horizontal = horizontalPadding)
              .padding(vertical = bottomPadding),
          status = state.status,
          onClick = remember(state) { { state.onBottomButtonClick() } },
        )
      }
    }
  }
}

@Composable
internal fun showTaskDetails(
  modifier: Modifier,
  viewModel: TaskDetailsViewModel,
) {
  // By default, collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
  // and each new value recomposes the whole screen.
  renderTaskDetails(modifier = modifier, state = viewModel.uiState.collectAsStateWithLifecycle().value)
  OnAppear(viewModel::onScreenAppear)
}

@Composable
private fun renderDescription(
  modifier: Modifier,
  description: String,
) {
  // Context, snackbar manager and coroutine scope are read here in composition and passed down,
  // because LinkifiedDescription receives them as plain arguments.
  val context = LocalContext.current
  val snackbarManager = LocalSnackbarManager.current
  val scope = rememberCoroutineScope()
  // Starts as null before any layout has happened. It is kept across recompositions and shared
  // with LinkifiedDescription through the mutable state.
  val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
  DetailsSection(
    title = { Text(text = stringResource(R.string.description)) },
  ) {
    LinkifiedDescription(
      modifier = modifier,
      text = description,
      context = context,
      scope = scope,
      snackbarManager = snackbarManager,
      layoutResult = layoutResult,
    )
  }
}
