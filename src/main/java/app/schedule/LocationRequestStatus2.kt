/*
 * Carries a request status as display text plus its category, with equality and hashing over both,
 * so identical statuses from separate conversions match.
 */
package app.schedule

class LocationRequestStatus2(
	val formatted: String,
	val type: LocationRequestStatusType
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LocationRequestStatus2) return false

		if (formatted != other.formatted) return false
		if (type != other.type) return false

		return true
	}

	override fun hashCode(): Int {
		var result = formatted.hashCode()
		result = 31 * result + type.hashCode()
		return result
	}

	override fun toString(): String {
		return "LocationRequestStatus(formatted=$formatted, type=$type)"
	}
}
