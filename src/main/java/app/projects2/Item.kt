/*
 * Display row holding an id, name, raw and formatted time, and color.
 */
package app.projects2

import androidx.compose.ui.graphics.Color

internal data class Item(
    val id: Long,
    val name: String,
    val time: Long,
    val timeFormatted: String,
    val color: Color,
)
