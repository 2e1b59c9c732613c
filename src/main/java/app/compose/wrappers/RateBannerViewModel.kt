/*
 * Drives the rate banner through uiState: null hides it, and the steps are star choice, feedback,
 * then done. A collector started in init turns the trigger manager's flag into the first step or
 * null. Each step's callbacks are bound methods here that replace mutableState with the next step.
 * The rating event fetched for the first step is copied into every later state so that dismissing
 * can consume it.
 */
package app.compose.wrappers

import android.content.Context
import app.analytics2.AnalyticsManager
import app.core.AppCoroutineScope
import app.flow.collect.SurveySubmitUseCase
import app.logging.AppLogger
import app.session.OrganizationManager
import app.status.TextState
import app.trigger.RatingEvent
import app.trigger.TriggerManager
import com.obleza.Norsarix.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RateBannerViewModel(
    private val metricsService: TriggerManager,
    private val sessionServiceApi: OrganizationManager,
    private val analyticsManager: AnalyticsManager,
    private val formsServiceModule: SurveySubmitUseCase,
    private val context: Context,
    appCoroutineScope: AppCoroutineScope
) {
    private val coroutineScope = appCoroutineScope.scope
    /**
     * Null means no banner is shown. Every step writes here, and uiState is its read-only view.
     */
    private val mutableState: MutableStateFlow<RateBannerState?> = MutableStateFlow(null)
    val uiState: StateFlow<RateBannerState?> = mutableState.asStateFlow()

    init {
        coroutineScope.launch {
            // With collectLatest, a newer flag cancels handling of the previous one if that
            // handling is still suspended. A repeated true also resets any step in progress to the
            // first step.
            metricsService.showRateBannerStateFlow.collectLatest { isEnabled ->
                if (isEnabled) {
                    AppLogger.debug("rate banner caseIsExpired")
                    val ratingEvent = metricsService.computesRateBannerPreview()
                    mutableState.emit(getFirstStep(ratingEvent))
                } else {
                    AppLogger.debug("rate banner hidden")
                    mutableState.emit(null)
                }
            }
        }
    }

    /**
     * Starts with zero stars selected. Message stays null until the done step.
     */
    private fun getFirstStep(ratingEvent: RatingEvent?) = RateBannerState(
        titleRes = R.string.rate_banner_fist_step_title,
        message = null,
        ratingEvent = ratingEvent,
        stepState = StarRateState(
            selectedStarsCount = 0,
            onStarClicked = ::onStarClicked
        ),
        onDismiss = ::onDismiss
    )

    // The clicked star index is zero-based.
    private fun onStarClicked(index: Int) {
        // Turns the index into a count, e.g. tapping index 3 shows the good feedback step with 4
        // stars.
        showFeedbackStep(index + 1)
    }

    /**
     * Tapping a star again on the feedback step rebuilds that step, and any typed text is cleared
     * because feedbackText starts empty.
     */
    private fun showFeedbackStep(selectedStarsCount: Int) {
        val ratingEvent = mutableState.value?.ratingEvent
        // A count of 3 or less picks the bad title, and below it the bad hint. A count of 4 or
        // more picks the good ones.
        val feedbackTitle = if (selectedStarsCount <= 3) {
            R.string.rate_banner_step_feedback_bad_title
        } else {
            R.string.rate_banner_step_feedback_good_title
        }
        mutableState.value = RateBannerState(
            titleRes = feedbackTitle,
            message = null,
            ratingEvent = ratingEvent,
            stepState = FeedbackRateState(
                starsRateState = StarRateState(
                    selectedStarsCount = selectedStarsCount,
                    onStarClicked = ::onStarClicked
                ),
                feedbackHint = if (selectedStarsCount <= 3) {
                    R.string.rate_banner_step_feedback_bad_message
                } else {
                    R.string.rate_banner_step_feedback_good_message
                },
                feedbackText = "",
                onTextChanged = ::onFeedbackTextChanged,
                onSubmit = ::onSubmit
            ),
            onDismiss = ::onDismiss
        )
    }

    /**
     * Works from any step. It consumes the event only if the current state still holds one, then
     * hides the banner.
     */
    private fun onDismiss() {
        AppLogger.debug("rate banner dismissed")
        mutableState.value?.ratingEvent?.let { ratingEvent ->
            metricsService.consumeRatingEvent(ratingEvent)
        }
        mutableState.value = null
    }

    /**
     * Submitting shows the done step. It keeps the rating event, so its onDismiss consumes it.
     */
    private fun onSubmit() {
        // Both are read before the state is replaced at the end of this method, because the
        // launched coroutine may run later and would then see only the done step.
        val ratingEvent = mutableState.value?.ratingEvent
        val feedbackRateState = mutableState.value?.stepState as? FeedbackRateState
        AppLogger.debug("open dialog to submit event: ${ratingEvent?.name}")
        // Survey submission and analytics run in the background, and the done step is shown at
        // once without waiting for them.
        coroutineScope.launch {
            // If the step isn't a FeedbackRateState, no survey is sent, but analytics still run.
            feedbackRateState?.let { feedback ->
                val survey = formsServiceModule.createSurveyState()
                val stars = feedback.starsRateState.selectedStarsCount
                // The text answers the bad question for 1–3 stars and the good one for 4–5, and
                // the stars go as a five-slot string, e.g. 4 gives "★★★★☆".
                val values = mapOf(
                    (if (stars <= 3) "entry.2134630932" else "entry.1143136417") to feedback.feedbackText,
                    "entry.36179387" to "★".repeat(stars) + "☆".repeat(5 - stars)
                )
                // Only answers whose id is a key in values and that are TextState get text. All
                // others stay unchanged.
                survey.answers.forEach { answer ->
                    values[answer.data.id]?.let { (answer as? TextState)?.setText(it) }
                }
                survey.submit()
            }
            analyticsManager.maybeSend(ratingEvent)
        }
        mutableState.value = RateBannerState(
            titleRes = R.string.rate_banner_step_done_title,
            message = R.string.rate_banner_step_done_message,
            ratingEvent = ratingEvent,
            stepState = BannerMessageWithCount(),
            onDismiss = ::onDismiss
        )
    }

    /**
     * Edits apply only while the feedback step is shown. Each one copies the state and keeps the
     * stars and callbacks, so uiState emits a new value for every changed text.
     */
    private fun onFeedbackTextChanged(text: String) {
        (mutableState.value?.stepState as? FeedbackRateState)?.let { feedbackRateState ->
            mutableState.value = mutableState.value?.copy(
                stepState = feedbackRateState.copy(feedbackText = text)
            )
        }
    }
}
