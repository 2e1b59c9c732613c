/*
 * Returns a composable lambda with two DialogButtons. The first runs content on dismiss, and the
 * second passes initialDuration to onSelected as the confirmed value.
 */
package app.ui4

import androidx.compose.runtime.Composable
import components.DialogButton
import i0.w1_2

fun DurationPickerDialogButtons(
    content: () -> Unit,
    onSelected: (Long) -> Unit,
    initialDuration: Long
): @Composable w1_2.() -> Unit = {
    DialogButton(onClick = content, content = dismissButtonContent)
    DialogButton(onClick = { onSelected(initialDuration) }, content = confirmButtonContent)
}
