/*
 * Returns a composable lambda with a b0_2 receiver that shows a NumberPicker for hours up to
 * maxValue, formatted by HoursFormatter and padded horizontally. Changes go to onValueChange.
 */
package app.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import i0.b0_2
import app.theme.Dimens

fun DurationHoursColumn(
    value: Int,
    onValueChange: (Int) -> Unit,
    maxValue: Int
): @Composable b0_2.() -> Unit = {
    NumberPicker(
        hq.a_2.K(this, Modifier).padding(horizontal = Dimens.contentPadding),
        value,
        onValueChange,
        maxValue,
        false,
        HoursFormatter
    )
}
