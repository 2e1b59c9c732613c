/*
 * Pairs a project's metadata with an optional task, and defines equality by project id, task id
 * and the identity of the locations object.
 */
package app.location

import com.obleza.norsarix.core.ProjectMetadata
import com.obleza.norsarix.core.Task

class TrackingTarget(
    val projectMetadata: ProjectMetadata,
    val task: Task?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != TrackingTarget::class.java) return false

        other as TrackingTarget

        if (projectMetadata.project.id != other.projectMetadata.project.id) return false
        // This compares references, not contents, so equal lists held in separate instances make
        // two targets unequal. This matches identityHashCode in hashCode.
        if (projectMetadata.locations !== other.projectMetadata.locations) return false
        if (task?.id != other.task?.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = projectMetadata.project.id.hashCode()
        result = 31 * result + System.identityHashCode(projectMetadata.locations)
        // A null task hashes as 0, so two task-less targets of one project with the same locations
        // share a hash.
        result = 31 * result + task?.id.hashCode()
        return result
    }

    override fun toString(): String =
        "TrackingTarget(project=${projectMetadata.project.id}, task=$task)"
}
