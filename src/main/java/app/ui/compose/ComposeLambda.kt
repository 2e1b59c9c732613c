/*
 * Draws one of three text styles for an optional string, chosen by caseIndex when the object is
 * invoked as a composable.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.promo.SingleLineText
import app.promo.StyledText

class ComposeLambda(
    private val text: String?,
    private val caseIndex: Int,
) {
    // The receiver scope handed in by the caller is not used by any of the cases.
    @Composable
    operator fun invoke(scope: Any?) {
        // Cases 0 and 1 pass text on even when it is null. Any other index uses the
        // accent-colored, two-line style and draws nothing when text is null.
        when (caseIndex) {
            // Compact caption with only vertical padding, styled from the current LocalTypography.
            0 -> SingleLineText(
                text = text,
                modifier = Modifier.padding(vertical = Dimens.buttonTextPadding),
                textStyle = LocalTypography.current.captionSemiBold,
            )
            // Full-width, start-aligned subtitle; horizontal content padding is applied before the
            // vertical item padding.
            1 -> SingleLineText(
                text = text,
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = Dimens.contentHorizontalPadding)
                    .padding(vertical = Dimens.itemVerticalPadding),
                textStyle = LocalTypography.current.subtitleSemiBold,
                textAlign = TextAlign.Start,
            )
            else -> text?.let { incidentText ->
                StyledText(
                    text = incidentText,
                    style = LocalTypography.current.small,
                    color = LocalPalette.current.accent,
                    maxLines = 2,
                )
            }
        }
    }
}
