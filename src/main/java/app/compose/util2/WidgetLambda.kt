/*
 * Two composables add ambient styling around other composables and pass their own arguments
 * through unchanged. DispatchActionBar puts FloatingButtonBar in a fixed square row and sets the
 * content color for it. ConstrainedText sets a typography text style around InputChipLabel.
 * Neither composable holds any state of its own.
 */
package app.compose.util2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispatch4.FloatingButtonBar
import app.forms.InputChipLabel
import com.google.maps.android.compose.MapProperties
import com.norsarix.theme.NorsarixTheme
import app.ui3.z2_2

/**
 * Content of the map's floating button bar: a 40dp row whose buttons use the theme's content color.
 */
@Composable
fun DispatchActionBar(
    onEnCityClicked: () -> Unit,
    onPreviewClicked: () -> Unit,
    cameraPositionState: MapProperties,
    isEnabled: Boolean
) {

    val boxWidth = 40.dp
    val boxHeight = 40.dp
    // The row is held to 40 by 40dp however many buttons FloatingButtonBar emits, and its children
    // are centered vertically in that height.
    Row(modifier = Modifier.size(boxWidth, boxHeight), verticalAlignment = Alignment.CenterVertically) {

        // Only composables inside this block that read LocalContentColor get foregroundIconColor.
        // Outside it, the inherited color applies.
        CompositionLocalProvider(LocalContentColor provides NorsarixTheme.colors.foregroundIconColor) {

            FloatingButtonBar(
                onEnCityClicked = onEnCityClicked,
                onPreviewClicked = onPreviewClicked,
                cameraPositionState = cameraPositionState,
                isEnabled = isEnabled,
            )
        }
    }

}

/**
 * Input chip content, laid out with a text style from the Material typography.
 */
@Composable
fun ConstrainedText(
    label: @Composable () -> Unit,
    chipColors: z2_2,
    isEnabled: Boolean,
    content: ComposableLambda
) {
    // The style reaches only text composed inside InputChipLabel and the lambdas it invokes.
    ProvideTextStyle(MaterialTheme.typography.j) {
        InputChipLabel(label, chipColors, isEnabled, content)
    }
}
