/*
 * Immutable record of a project, its avatar letter and color, plus optional task details.
 */
package app.screens

import androidx.compose.ui.graphics.Color

data class LastWorkedState(
    val projectName: String,
    val avatarLetter: String,
    val avatarColor: Color,
    val taskName: String?,
    val details: String?,
)
