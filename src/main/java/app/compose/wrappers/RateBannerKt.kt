/*
 * Renders rating and feedback banners for Compose screens out of shared pieces that hold no state
 * of their own. The parent passes state objects that supply counts, text, icon choices and
 * callbacks, and each tap or edit goes back through those callbacks. So the shown values only
 * change when the caller updates the state and recomposes. starsBanner and feedbackBanner both
 * build their icon row through starScoreRow, which calls starRowContent, which emits one star per
 * index. submittedBanner closes itself through onDismiss after a delay.
 */
package app.compose.wrappers

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.wrappers.RateIconType
import app.theme.AppTheme
import app.ui.card.AppCard
import app.ui.components.AppButton
import app.ui.components.AppText
import com.obleza.Norsarix.R
import kotlinx.coroutines.delay

@Composable
fun feedbackBanner(
    modifier: Modifier = Modifier,
    title: String,
    state: FeedbackRateState
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Uses the nested starRateState, so the stars here behave exactly like those in
        // starsBanner. Because enabled is left at its default, the icons sit in a single Row.
        starScoreRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = 20.dp
                ),
            starsCount = state.starRateState.starsCount,
            selectedStarsCount = state.starRateState.selectedStarsCount,
            iconSize = state.iconSize,
            iconType = state.iconType,
            onSelected = state.starRateState.onStarClicked
        )
        AppText(
            text = title,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title.copy(fontWeight = FontWeight.SemiBold)
        )
        // Controlled field: typing only shows up if onFeedbackChanged leads the caller to supply a
        // new feedbackText. maxLines = 3 caps the visible height, not the text length.
        TextField(
            value = state.feedbackText,
            onValueChange = state.onFeedbackChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 10.dp
                )
                .padding(
                    horizontal = 20.dp
                ),
            textStyle = AppTheme.typography.regular,
            label = {
                AppText(text = state.feedbackHint)
            },
            maxLines = 3,
            colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent)
        )
        // Nothing here checks the text or the rating before submit; onSubmit decides what to do
        // with the current state.
        AppButton(
            modifier = Modifier
                .padding(
                    bottom = 10.dp
                ),
            onClick = state.onSubmit
        ) {
            AppText(text = stringResource(R.string.common_button_submit_text))
        }
    }
}

@Composable
fun rateBanner(
    modifier: Modifier,
    state: RateBannerState
) {
    // RoundedCornerShape(15) takes a percent of the card's size for each corner, not a dp value.
    AppCard(modifier = modifier, shape = RoundedCornerShape(15)) {
        rateBannerContent(state)
    }
}

@Composable
fun star(
    modifier: Modifier,
    index: Int,
    @DrawableRes imgSelectedID: Int,
    @DrawableRes imgUnselectedID: Int,
    selected: Boolean,
    size: Float,
    onClick: (Int) -> Unit
) {
    // The tint is applied to both the selected and unselected drawables, so their own colours are
    // replaced by the theme's primary colour. Only the shapes tell them apart.
    Image(
        painter = painterResource(if (selected) imgSelectedID else imgUnselectedID),
        contentDescription = "star $index",
        modifier = modifier
            .size(size.dp)
            .clickable {
                // Reports the zero-based position, so tapping the third icon passes 2. The
                // receiver must map this to its own count.
                onClick(index)
            },
        colorFilter = ColorFilter.tint(AppTheme.colors.primary)
    )
}

@Composable
fun starRowContent(
    count: Int,
    selectedCount: Int,
    iconType: RateIconType,
    iconSize: Float,
    onStarClicked: (Int) -> Unit
) {
    // Indices run from 0 to count - 1. Nothing is drawn when count is 0 or negative.
    repeat(count) { index ->
        star(
            modifier = Modifier
                .padding(
                    horizontal = 10.dp
                ),
            index,
            if (iconType == RateIconType.STAR) R.drawable.ic_star_checked else R.drawable.ic_thumb_up_checked,
            if (iconType == RateIconType.STAR) R.drawable.ic_star_unchecked else R.drawable.ic_thumb_up_unchecked,
            selected = index < selectedCount,
            size = iconSize,
            onClick = onStarClicked
        )
    }
}

/**
 * Shows the rating icons in a single row when [enabled] is true, otherwise lets them wrap over several lines.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun starScoreRow(
    modifier: Modifier,
    starsCount: Int,
    selectedStarsCount: Int,
    enabled: Boolean = true,
    iconSize: Float,
    iconType: RateIconType,
    onSelected: (Int) -> Unit
) {
    if (enabled) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            starRowContent(starsCount,
                selectedStarsCount,
                iconType,
                iconSize,
                onSelected
            )
        }
    } else {
        // FlowRow moves icons that don't fit the width onto further lines, spacing each line
        // evenly. Row instead keeps them all on one line even when space runs short.
        FlowRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            starRowContent(starsCount,
                selectedStarsCount,
                iconType,
                iconSize,
                onSelected
            )
        }
    }
}

@Composable
fun starsBanner(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    onDismiss: () -> Unit,
    state: StarRateState
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Aligned to the end of the outer column, while the other content stays centred.
        Icon(painter = painterResource(R.drawable.ic_close_24),
            contentDescription = stringResource(R.string.common_button_close_text),
            modifier = Modifier
                .padding(
                    top = 10.dp,
                    end = 10.dp,
                    bottom = 3.dp
                )
                .align(Alignment.End)
                .clickable {
                    // Tapping only calls onDismiss; removing the banner is up to the caller.
                    onDismiss.invoke()
                }
        )
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 20.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                text = title,
                modifier = Modifier
                    .padding(
                        bottom = 10.dp
                    ),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title.copy(fontWeight = FontWeight.SemiBold)
            )
            AppText(
                text = subtitle,
                style = AppTheme.typography.regular
            )
            // Placed inside the padded inner column, so fillMaxWidth here fills the width left
            // after the 20.dp side padding.
            starScoreRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 20.dp
                    ),
                starsCount = state.starsCount,
                selectedStarsCount = state.selectedStarsCount,
                iconSize = state.iconSize,
                iconType = state.iconType,
                onSelected = state.onStarClicked
            )
        }
    }
}

@Composable
fun submittedBanner(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    onDismiss: () -> Unit,
    state: BannerMessageWithCount
) {
    // Keyed on Unit, so the timer starts once when the banner enters composition and is not
    // restarted by recompositions or by a later change to dismissDelayMillis. If the banner leaves
    // composition first, the coroutine is cancelled and onDismiss is not called.
    LaunchedEffect(Unit) {
        // A delay of 0 or less returns at once, so the banner is dismissed right after it first
        // appears.
        delay(state.dismissDelayMillis)
        onDismiss.invoke()
    }
    Column(
        modifier = modifier
            .padding(
                vertical = 10.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The padding is applied after the 60.dp size, so the check mark is drawn at about 40.dp
        // inside a 60.dp box.
        Icon(
            painter = painterResource(R.drawable.ic_baseline_check_circle_24),
            contentDescription = "done",
            modifier = Modifier
                .size(60.dp)
                .padding(10.dp),
            tint = AppTheme.colors.success
        )
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 20.dp
                )
                .padding(
                    bottom = 10.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                text = title,
                modifier = Modifier
                    .padding(
                        bottom = 10.dp
                    ),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title.copy(fontWeight = FontWeight.SemiBold)
            )
            AppText(
                text = subtitle,
                style = AppTheme.typography.regular
            )
        }
    }
}
