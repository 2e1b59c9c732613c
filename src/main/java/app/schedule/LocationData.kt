/*
 * Wraps a member's location snapshot from the core library in local value types, converting the
 * member, the latest location details and the request status, and copying the permission-denial
 * text. Every field is computed once at construction. equals, hashCode and toString all work over
 * those four fields, so two instances built from equal inputs compare equal and can serve as set
 * or map keys.
 */
package app.schedule

import app.reports2.ReportMember
import app.sync3.toMemberModel
import com.obleza.norsarix.core.LocationRequestStatusCategory
import com.obleza.norsarix.core.MemberLocationData

class LocationData(
	data: MemberLocationData
) {

	val member: ReportMember = data.member.toMemberModel()

	/**
	 * Null when the source has no recent location; otherwise it is wrapped in LocationDetails2.
	 */
	val locationDetails: LocationDetails2? = data.recentLocation?.let { LocationDetails2(it) }

	val permissionsDeniedReason: String? = data.permissionsDeniedReason

	val requestStatus: LocationRequestStatus2? = data.requestStatus?.let {
		LocationRequestStatus2(
			it.formatted,
			when (it.type) {
				LocationRequestStatusCategory.PENDING -> LocationRequestStatusType.PENDING
				LocationRequestStatusCategory.ACQUIRING_TIMEOUT -> LocationRequestStatusType.ACQUIRING_TIMEOUT
				LocationRequestStatusCategory.PENDING_TIMEOUT -> LocationRequestStatusType.PENDING_TIMEOUT
				LocationRequestStatusCategory.PERMISSIONS -> LocationRequestStatusType.PERMISSIONS
				LocationRequestStatusCategory.ACQUIRING -> LocationRequestStatusType.ACQUIRING
				LocationRequestStatusCategory.DISABLED -> LocationRequestStatusType.DISABLED
				LocationRequestStatusCategory.OUTSIDE_SHIFT -> LocationRequestStatusType.OUTSIDE_SHIFT
				LocationRequestStatusCategory.NOT_TRACKING -> LocationRequestStatusType.NOT_TRACKING
			}
		)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LocationData) return false

		if (member != other.member) return false
		if (locationDetails != other.locationDetails) return false
		if (permissionsDeniedReason != other.permissionsDeniedReason) return false
		if (requestStatus != other.requestStatus) return false

		return true
	}

	override fun hashCode(): Int {
		// With all three nullable fields null, this reduces to member.hashCode() * 29791 (31
		// cubed).
		var result = member.hashCode()
		result = 31 * result + (locationDetails?.hashCode() ?: 0)
		result = 31 * result + (permissionsDeniedReason?.hashCode() ?: 0)
		result = 31 * result + (requestStatus?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "LocationData(member=$member, locationDetails=$locationDetails, permissionsDeniedReason=$permissionsDeniedReason, requestStatus=$requestStatus)"
	}
}
