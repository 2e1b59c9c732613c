/*
 * Holds one report row's display strings, avatar data, note and to-do counts, and the backing
 * object that row-click handling inspects.
 */
package app.calendar

import androidx.compose.ui.graphics.Color
import activity3.ActivityViewData

data class ContentItem(
    val title: String,
    val avatarLabel: String,
    val avatarUrl: String?,
    val avatarColor: Color,
    val avatarIsOnline: Boolean?,
    val activity: ActivityViewData?,
    val notes: Int,
    val todos: Int,
    val totalTime: String,
    val earned: String?,
    val spent: String?,
    val backedObject: Any?,
)
