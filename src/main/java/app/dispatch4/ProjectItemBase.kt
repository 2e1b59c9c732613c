/*
 * Sealed base for list items that holds an id, favorite, archived and pinned flags and the tracked
 * object. It derives a storage key from that object, so a ProjectTrackable with source id 7 gives
 * "p-7".
 */
package app.dispatch4

import app.tracker.state.BreakTrackable
import app.tracker.state.ProjectTrackable
import app.tracker.state.TaskTrackable
import app.tracker.state.Trackable
import app.tracker.state.UntrackableState
import java.util.UUID

sealed class ProjectItemBase(
    val id: String,
    val isFavorite: Boolean,
    val isArchived: Boolean,
    val isPinned: Boolean,
    val key: Trackable
) {

    // Computed once per item; untrackable items get a random key.
    val storageKey: String = when (key) {
        is ProjectTrackable -> "p-" + key.source.id
        is TaskTrackable -> "t-" + key.source.id
        is BreakTrackable -> "b-" + key.source.id
        // Because a fresh value is made for each item, two untrackable items do not share a key.
        UntrackableState -> UUID.randomUUID().toString()
    }

}
