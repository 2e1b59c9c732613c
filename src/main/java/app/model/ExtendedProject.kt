/*
 * Pairs a project with its tracking permission, blocked reason and favorite flag.
 */
package app.model

import app.reports2.ProjectItem

data class ExtendedProject (
    val project: ProjectItem,
    val canTrack: Boolean,
    val trackingPreventedReason: String?,
    val isFavorite: Boolean = false
)
