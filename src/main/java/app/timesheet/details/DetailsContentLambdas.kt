/*
 * Builds composable content lambdas for the details screen: single-line styled text that fades
 * when disabled, and a schedule event title in a box whose padding depends on a compact flag.
 */
package app.timesheet.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.bumptech.glide.f_2
import components.StyledText
import schedule.view.DaysViewItem
import app.theme.LocalTypography

object DetailsContentLambdas {
	fun detailsText(text: String, enabled: Boolean): @Composable () -> Unit = {
		var modifier: Modifier = Modifier
		// Disabled items are drawn faded
		if (!enabled) {
			// The alpha is f_2.E() divided by 100, so a return value of 40 gives an alpha of 0.4.
			modifier = Modifier.alpha(f_2.E() / 100.0F)
		}
		StyledText(
			text = text,
			modifier = modifier,
			softWrap = false,
			style = LocalTypography.current.body
		)
	}

	fun scheduleEvent(event: DaysViewItem, compact: Boolean): @Composable () -> Unit = {
		val modifier = if (compact) {
			// Compact mode pads 4dp on every side; the other mode pads 10dp left and right and 6dp
			// on top, with no bottom padding.
			Modifier.padding(4.dp)
		} else {
			Modifier.padding(horizontal = 10.dp).padding(top = 6.dp)
		}
		Box(modifier) {
			Text(event.title, style = LocalTypography.current.label)
		}
	}
}
