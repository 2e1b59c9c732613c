/*
 * Returns a composable lambda with a b0_2 receiver that shows a padded NumberPicker for minutes,
 * capped at 59 and formatted by MinutesFormatter. Changes go to onValueChange.
 */
package app.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import i0.b0_2
import app.theme.Dimens

fun DurationMinutesColumn(
    value: Int,
    onValueChange: (Int) -> Unit
): @Composable b0_2.() -> Unit = {
    NumberPicker(
        hq.a_2.K(this, Modifier).padding(horizontal = Dimens.contentPadding),
        value,
        onValueChange,
        maxValue = 59,
        numberFormatter = MinutesFormatter
    )
}
