/*
 * Wraps core user info, copying the id, name, email and a converted avatar at construction.
 * Comparison uses only the wrapped user.
 */
package app.reports2

import app.sync3.toAvatarModel
import com.obleza.norsarix.core.UserInfo

/**
 * Adapter wrapper for [com.obleza.norsarix.core.UserInfo]
 */
class UserItem(@JvmField val user: UserInfo) {
    @JvmField
    val userId: Long = user.userId

    @JvmField
    val userName: String = user.name

    /**
     * Converted eagerly here, unlike ProjectItem, which converts its avatar on first access.
     */
    @JvmField
    val avatar: Avatar2 = user.avatar.toAvatarModel()

    @JvmField
    val email: String = user.email

    /**
     * Builds a ReportMember from the copied id, name and avatar. The email is not carried over,
     * and the last argument is always null.
     */
    fun toUserModel(): ReportMember {
        return ReportMember(userId, userName, avatar, null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false

        other as UserItem

        return user == other.user
    }

    override fun hashCode(): Int {
        return user.hashCode()
    }

    override fun toString(): String {
        return "User(coreUser=$user)"
    }
}
