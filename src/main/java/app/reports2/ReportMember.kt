/*
 * Serializable and parcelable member record for reports, holding a lazily built core Member and a
 * Compose state copy of online. Equality and hashing use only id and name, so two records that
 * differ only in avatar or online are equal. The parcel holds id, name and avatar in order, then a
 * presence int for online, followed by its value only when online is non-null. CREATOR reads the
 * fields back in that same order.
 */
package app.reports2

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import com.obleza.norsarix.core.Member
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import mappers.toCoreMember

@Serializable
public class ReportMember public constructor(
    public val id: Long,
    public val name: String,
    public val avatar: Avatar,
    public val online: Boolean? = null,
) : Parcelable {

    @Transient
    internal var memberLazy: Lazy<Member> = lazy { toCoreMember() }

    @Transient
    private val onlineState = mutableStateOf(online)

    public val onlineValue: Boolean? by onlineState

    public val member: Member
        get() = memberLazy.value

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeLong(id)
        writeString(name)
        writeParcelable(avatar, flags)
        // null is written as a single 0. true is written as 1,1 and false as 1,0.
        if (online == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (online) 1 else 0)
        }
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        other as ReportMember
        if (id != other.id) return false
        if (name != other.name) return false
        // Online doesn't matter in equality
        return true
    }

    public override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    public override fun toString(): String =
        "Member(id=$id, name=$name, avatar=$avatar, online=$online)"

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ReportMember> = object : Parcelable.Creator<ReportMember> {
            override fun createFromParcel(source: Parcel): ReportMember = ReportMember(
                source.readLong(),
                source.readString()!!,
                source.readParcelable<Avatar>(ReportMember::class.java.classLoader)!!,
                if (source.readInt() == 0) null else source.readInt() != 0,
            )

            override fun newArray(size: Int): Array<ReportMember?> = arrayOfNulls(size)
        }
    }
}
