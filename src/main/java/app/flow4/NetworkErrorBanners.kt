/*
 * Animated banner shown while the network status reports offline, with a gradient background, a
 * two-line message and an optional close button. OptionalBanner owns the visibility state, which
 * is created from the status and reset with each new status. It passes Banner a click handler that
 * hides the banner before running the caller's action, plus a dismiss handler that only hides it.
 */
package app.flow4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norsarix.theme.NorsarixTheme
import com.norsarix.theme.Spacing
import com.norsarix.theme.toBrush
import com.obleza.Norsarix.R
import components.HsText
import logging.AppLogger
import network.NetworkStatus

object NetworkErrorBanners {
    @Composable
    private fun Banner(
        modifier: Modifier,
        actionOnClick: (() -> Unit)?,
        dismissOnClick: (() -> Unit)?
    ) {
        val backgroundBrush = NorsarixTheme.gradientSystem.primary.toBrush()
        // The Int argument is a percentage, so corners round at 12 percent of the banner's smaller
        // side; it is remembered to keep one shape instance across recompositions.
        val shape = remember { RoundedCornerShape(12) }
        val foregroundColor = NorsarixTheme.colors.onPrimary
        // Order matters: the horizontal padding before clip acts as an outer margin, clip precedes
        // background so the gradient follows the rounded shape, the click area sits inside that
        // shape, and the last padding insets the content.
        val bannerModifier = modifier
            .testTag("network_error_banner")
            .fillMaxWidth()
            .defaultMinSize(minHeight = 44.dp)
            .padding(horizontal = NorsarixTheme.dimens.padding.horizontal)
            .clip(shape)
            .background(backgroundBrush)
            .let { base ->
                actionOnClick?.let { action ->
                    base.clickable(onClick = remember(action) { { action() } })
                } ?: base
            }
            .padding(Spacing.small)
        Row(
            modifier = bannerModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HsText(
                text = stringResource(R.string.network_error_banner_text),
                modifier = Modifier
                    .testTag("network_error_banner_text")
                    .weight(1F),
                color = foregroundColor,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = NorsarixTheme.typography.body6
            )
            // The close icon appears only when a dismiss handler is given; otherwise the text
            // spans the whole row.
            if (dismissOnClick != null) {
                IconButton(
                    onClick = dismissOnClick,
                    modifier = Modifier.padding(start = Spacing.small)
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        tint = foregroundColor
                    )
                }
            }
        }
    }

    @Composable
    fun OptionalBanner(
            status: NetworkStatus,
            modifier: Modifier,
            enabled: Boolean = true,
            actionOnClick: () -> Unit
    ) {
        // Visibility is reset whenever a new status arrives; dismissing only hides the current one.
        val visible = remember(status) {
            // Runs only when the state is created, so it logs once per new status and not on every
            // recomposition.
            AppLogger.debug("update visibility to ${status.isOffline}")
            mutableStateOf(status.isOffline)
        }
        // Keyed on the state object, so the same lambda is reused until a new status replaces the
        // state.
        val hide = remember(visible) { { visible.value = false } }
        AnimatedVisibility(
                visible = visible.value,
                enter = fadeIn() + expandVertically(expandFrom = Alignment.CenterVertically),
                exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.CenterVertically)
        ) {
            // Tapping the banner body hides it and then runs the caller's action, while the close
            // button passed below only hides it.
            val onBannerClick = remember(hide, actionOnClick) {
                {
                    hide()
                    actionOnClick()
                }
            }
            Banner(
                    modifier = modifier,
                    actionOnClick = onBannerClick,
                    dismissOnClick = hide
            )
        }

    }

}
