/*
 * Renders a button label from a string resource id and a kind flag when invoked inside a row. Kind
 * 0 shows the resource as one line of small text; any other kind shows centered, full-width
 * primary-coloured label text.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.AppSingleLineText
import app.ui.AppText
import com.obleza.Norsarix.R

class ButtonTextLambda(
    private val labelRes: Int,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        // Only 0 picks the single-line style, so kinds 1, 2 or -1 all take the centered branch.
        when (kind) {
            0 -> {
                AppSingleLineText(
                    text = stringResource(labelRes),
                    style = AppTheme.typography.small,
                )
            }
            else -> {
                // Here labelRes fills the format argument of the more-sites string instead of
                // naming the resource. So a labelRes of 3 formats that string with 3.
                AppText(
                    text = stringResource(R.string.restricted_site_tracking_dialog_more_sites, labelRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 10.dp),
                    color = AppTheme.colors.primary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.label,
                )
            }
        }
    }

}
