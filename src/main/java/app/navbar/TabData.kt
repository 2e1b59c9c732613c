/*
 * One bottom-bar tab: its type, its destination, and an optional live caption.
 */
package app.navbar

import navigation.Argument

data class TabData(
    val type: TabType,
    val liveCaption: String?,
    val destination: Argument
)
