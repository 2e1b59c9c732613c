/*
 * Holds a section header's title plus an optional avatar label, image URL, color and backing
 * object.
 */
package app.calendar

import androidx.compose.ui.graphics.Color

data class ContentSectionHeader(
    val title: String,
    val avatarLabel: String?,
    val avatarUrl: String?,
    val avatarColor: Color?,
    val backedObject: Any?
)
