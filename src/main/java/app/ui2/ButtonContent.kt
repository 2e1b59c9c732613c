/*
 * Draws a button's inner content from a label. Kind 0 shows just the label as semibold caption
 * text. Any other kind shows an open-outside-app icon, a spacer, then the label inserted into a
 * localized pattern, with icon and text tinted in the palette's primary colour.
 */
package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.ui.HsSingleLineText
import com.obleza.Norsarix.R

class ButtonContent(val label: String, val kind: Int) {
  @Composable
  operator fun invoke(scope: Any) {
    when (kind) {
      0 -> HsSingleLineText(
        label,
        style = LocalTypography.current.captionSemiBold
      )
      else -> {
        Icon(
          painterResource(R.drawable.ic_open_outside_app),
          "open outside app",
          Modifier.size(Dimens.linkIconSize),
          LocalPalette.current.primary
        )
        // The spacer's size sets the horizontal gap between the icon and the text.
        Spacer(Modifier.size(Dimens.linkIconSpacing))
        // String.format puts label into the pattern's format specifier; if the pattern has no
        // specifier, the extra argument is ignored and label does not appear.
        HsSingleLineText(
          text = String.format(
            stringResource(R.string.task_details_open_in_pattern), label
          ),
          color = LocalPalette.current.primary,
          style = LocalTypography.current.captionSemiBold
        )
      }
    }
  }
}
