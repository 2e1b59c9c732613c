/*
 * Returns a composable lambda that ignores its l1_2 argument and renders
 * DurationPickerDialogContent with the given initial duration, callback and maximum.
 */
package app.ui4

import androidx.compose.runtime.Composable
import i0.b0_2
import i0.l1_2

fun DurationPickerDialogBody(
    initialDuration: Long,
    onDurationChange: (Long) -> Unit,
    maxDuration: Long
): @Composable b0_2.(l1_2) -> Unit = {
    DurationPickerDialogContent(initialDuration, onDurationChange, maxDuration)
}
