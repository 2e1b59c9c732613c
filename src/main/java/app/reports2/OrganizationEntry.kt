/*
 * Carries an organization's id, name and avatar across Android parcels and builds core objects
 * from them on demand. The core Organization is created on the first getOrganization call.
 * getMetadata reads timezone and first day of week from that object, so asking for metadata first
 * also creates the Organization. Neither lazy value is parceled, and an unparceled copy rebuilds
 * them.
 */
package app.reports2

import android.os.Parcel
import android.os.Parcelable
import com.obleza.norsarix.core.Organization

/**
 * User organization data holder.
 */
class OrganizationEntry(
    val id: Long,
    val name: String,
    val avatar: Avatar2) : Parcelable
{
    private val organizationLazy = lazy { Organization(id, name, avatar) }
    // Uses the default synchronized lazy mode, so concurrent first calls create only one Metadata.
    private val metadataLazy = lazy { getOrganization().let { Metadata(it.timezone, it.firstDayOfWeek) } }

    fun getOrganization() = organizationLazy.value
    fun getMetadata() = metadataLazy.value

    var cachedOrganization: Organization? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written as id, name, avatar, and createFromParcel must read them back in the
        // same order.
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeParcelable(avatar, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Avatar is left out of equality and hashing, so entries that differ only by avatar are
        // equal.
        if (javaClass != other?.javaClass) return false

        other as OrganizationEntry

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "Organization(id=$id, name=$name, avatar=$avatar)"
    }

    companion object CREATOR : Parcelable.Creator<OrganizationEntry> {
        override fun createFromParcel(parcel: Parcel): OrganizationEntry {
            return OrganizationEntry(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readParcelable(Avatar2::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<OrganizationEntry?> {
            return arrayOfNulls(size)
        }
    }
}
