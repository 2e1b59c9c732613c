/*
 * Project list item that adds an avatar and owner and tracking flags to the shared fields, passing
 * its name as the base id.
 */
package app.dispatch4

import app.reports2.Avatar2
import app.tracker.state.ProjectTrackable

class ProfileItem(
    name: String,
    favorite: Boolean,
    project: ProjectTrackable,
    archived: Boolean,
    pinned: Boolean,
    val avatar: Avatar2,
    val isOwner: Boolean,
    val isTracking: Boolean
) : ProjectItemBase(
    name,
    favorite,
    archived,
    pinned,
    project
)
