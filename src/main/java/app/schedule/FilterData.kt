/*
 * Parcelable filter choice of report member, day and optional organization, so it can be written
 * into a Parcel.
 */
package app.schedule

import android.os.Parcelable
import app.reports2.OrganizationEntry
import app.reports2.ReportMember
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class FilterData(
    val member: ReportMember,
    val date: Date,
    val org: OrganizationEntry?,
) : Parcelable
