/*
 * Holds one location reading's record, optional site and place names, and a stale flag, converting
 * the nested record into LocationRecord2 at construction. Equality and hashing cover all four
 * fields, and a null name contributes 0 to the hash.
 */
package app.schedule

import com.obleza.norsarix.core.LocationDetails

class LocationDetails2(
	details: LocationDetails
) {

	val record: LocationRecord2 = LocationRecord2(details.record)

	val siteName: String? = details.siteName

	val placeName: String? = details.placeName

	/**
	 * Copied as given; nothing here checks the record's age.
	 */
	val stale: Boolean = details.stale

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LocationDetails2) return false

		if (record != other.record) return false
		if (siteName != other.siteName) return false
		if (placeName != other.placeName) return false
		if (stale != other.stale) return false

		return true
	}

	override fun hashCode(): Int {
		var result = record.hashCode()
		result = 31 * result + (siteName?.hashCode() ?: 0)
		result = 31 * result + (placeName?.hashCode() ?: 0)
		result = 31 * result + stale.hashCode()
		return result
	}

	override fun toString(): String {
		return "LocationDetails(record=$record, siteName=$siteName, placeName=$placeName, stale=$stale)"
	}
}
