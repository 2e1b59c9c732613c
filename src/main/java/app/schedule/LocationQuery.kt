/*
 * Bundles a status, a list of member locations and the optional member and text filters, and
 * compares by value across all four fields.
 */
package app.schedule

import app.reports2.DataStatus2
import app.reports2.ReportMember

class LocationQuery(
	val status: DataStatus2,
	val locations: List<LocationData>,
	val filterMember: ReportMember?,
	val filterTerm: String?,
) {
	/**
	 * Returns a new query with the same status and filters but a replaced list, leaving this one
	 * unchanged.
	 */
	fun withLocations(locations: List<LocationData>) = LocationQuery(status, locations, filterMember, filterTerm)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LocationQuery) return false

		if (status != other.status) return false
		// List equality is element-wise and order-sensitive, and it relies on LocationData.equals.
		if (locations != other.locations) return false
		if (filterMember != other.filterMember) return false
		if (filterTerm != other.filterTerm) return false

		return true
	}

	override fun hashCode(): Int {
		var result = status.hashCode()
		result = 31 * result + locations.hashCode()
		result = 31 * result + (filterMember?.hashCode() ?: 0)
		result = 31 * result + (filterTerm?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "Data(status=$status, locations=$locations, filterMember=$filterMember, filterTerm=$filterTerm)"
	}
}
