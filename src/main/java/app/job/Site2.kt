/*
 * Describes a site of an organization: name, address, a circle given by latitude, longitude and
 * radius, and an avatar. Equality and hashing cover all eight fields in the same order, so equal
 * sites always hash alike.
 */
package app.job

import app.reports2.Avatar2

class Site2(
    val id: Long,
    val organizationId: Long,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Float,
    val avatar: Avatar2
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Site2) return false

        if (id != other.id) return false
        if (organizationId != other.organizationId) return false
        if (name != other.name) return false
        if (address != other.address) return false
        // compareTo is used instead of != for the coordinates, so NaN equals NaN and 0.0 differs
        // from -0.0. This matches Double.hashCode, which keeps equals and hashCode consistent for
        // these values.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        // The Float radius is compared the same way, for the same agreement with Float.hashCode.
        if (radius.compareTo(other.radius) != 0) return false
        if (avatar != other.avatar) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + organizationId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + avatar.hashCode()
        return result
    }

    override fun toString(): String {
        return "Site(id=$id, organizationId=$organizationId, name=$name, address=$address, latitude=$latitude, longitude=$longitude, radius=$radius, avatar=$avatar)"
    }
}
