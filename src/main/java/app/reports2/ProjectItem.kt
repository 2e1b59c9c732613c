/*
 * Wraps a core Project as a ReportEntity. The id, name and organization id are copied at
 * construction, and ProjectsService is asked once whether the project is trackable. The avatar is
 * converted on first access and cached. Equality and hashing rest only on the wrapped Project.
 */
package app.reports2

import app.sync3.toAvatarModel
import com.obleza.norsarix.core.Project
import com.obleza.norsarix.core.ProjectsService

/**
 * Adapter wrapper for [com.obleza.norsarix.core.Project]
 */
class ProjectItem(val coreProject: Project) : ReportEntity {
    @JvmField
    val projectId: Long = coreProject.id

    @JvmField
    val projectName: String = coreProject.name

    @JvmField
    val organizationId: Long = coreProject.organizationId

    /** See [com.obleza.norsarix.core.ProjectMetadata.trackable] */
    @JvmField
    val trackable: Boolean = ProjectsService.metadataForProject(coreProject).trackable

    override val id: Long
        get() = projectId

    override val name: String
        get() = projectName

    private val avatarLazy by lazy {
        coreProject.avatar.toAvatarModel()
    }

    override val avatar: Avatar2
        get() = avatarLazy

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison means a subclass instance never equals a ProjectItem.
        if (other?.javaClass != this.javaClass) return false

        other as ProjectItem

        return coreProject == other.coreProject
    }

    override fun hashCode(): Int {
        return coreProject.hashCode()
    }

    override fun toString(): String {
        return "Project(coreProject=$coreProject)"
    }
}
