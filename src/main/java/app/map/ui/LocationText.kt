/*
 * Holds one line of location text with an optional icon resource and color.
 */
package app.map.ui

import androidx.compose.ui.graphics.Color

data class LocationText(
    val text: String,
    val icon: Int? = null,
    val color: Color = Color.Unspecified,
)
