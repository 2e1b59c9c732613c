/*
 * Serializable report entity for a member's project, convertible to and from the core
 * MemberProject. The core object is built from the fields on the first read of project, unless the
 * secondary constructor supplies it. Equality and hashing use id, orgId and name, so two objects
 * that differ only in avatar are equal. status returns the avatar.
 */
package app.reports2

import com.obleza.norsarix.core.MemberProject
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import mappers.toAvatarModel
import mappers.toCoreMemberProject

@Serializable
public class ReportMemberProject(
    public override val id: Long,
    public val orgId: Long,
    public override val name: String,
    public val avatar: Avatar2,
) : ReportEntity {

    @Transient
    private var lazyValue: Lazy<MemberProject> = lazy { toCoreMemberProject() }

    public val project: MemberProject
        get() = lazyValue.value

    public override val status: Avatar2
        get() = avatar

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        other as ReportMemberProject
        if (id != other.id) return false
        if (orgId != other.orgId) return false
        if (name != other.name) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + orgId.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    public override fun toString(): String =
        "MemberProject(id=$id, orgId=$orgId, name=$name, avatar=$avatar)"

    /**
     * Copies id, organizationId and name, and converts the avatar with toAvatarModel. The
     * initializer's lazy is created first and then replaced before any read, so
     * toCoreMemberProject never runs for these objects.
     */
    public constructor(project: MemberProject) : this(
        id = project.id,
        orgId = project.organizationId,
        name = project.name,
        avatar = project.avatar.toAvatarModel(),
    ) {
        // The core object is already known, so it is not rebuilt lazily
        lazyValue = lazyOf(project)
    }

    public companion object
}
