/*
 * Draws dialog text: kind 0 shows it as semibold caption text, while any other kind shows it as
 * padded title text in the primary colour.
 */
package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.ui.HsSingleLineText

class DialogTextContent(
  val text: String?,
  val kind: Int
) {
  @Composable
  operator fun invoke(scope: Any) {
    when (kind) {
      0 -> HsSingleLineText(
        text = text,
        style = LocalTypography.current.captionSemiBold
      )
      else -> text?.let {
        HsSingleLineText(
          text = it,
          modifier = Modifier.padding(Dimens.dialogTitlePadding),
          color = LocalPalette.current.primary,
          style = LocalTypography.current.title
        )
      }
    }
  }
}
