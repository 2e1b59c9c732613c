/*
 * Carries the optional member, date range and organization filters through a Parcel. The parcel
 * constructor must read the three fields in the same order that writeToParcel writes them, or the
 * values land in the wrong fields.
 */
package activity2

import android.os.Parcel
import android.os.Parcelable
import app.reports2.DateRange2
import app.reports2.OrganizationEntry
import app.reports2.ReportMember

data class FilterData(
    val member: ReportMember?,
    val dateRange: DateRange2?,
    val org: OrganizationEntry?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ReportMember::class.java.classLoader),
        parcel.readParcelable(DateRange2::class.java.classLoader),
        parcel.readParcelable(OrganizationEntry::class.java.classLoader)
    )

    /**
     * Any field may be null, and writeParcelable and readParcelable carry that null across.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(member, flags)
            writeParcelable(dateRange, flags)
            writeParcelable(org, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterData> {
        override fun createFromParcel(parcel: Parcel): FilterData {
            return FilterData(parcel)
        }

        override fun newArray(size: Int): Array<FilterData?> {
            return arrayOfNulls(size)
        }
    }
}
