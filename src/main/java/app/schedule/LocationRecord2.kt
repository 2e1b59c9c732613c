/*
 * Pairs a converted site with the time it was recorded, and compares by value on both.
 */
package app.schedule

import com.obleza.norsarix.core.LocationRecord
import java.util.Date

class LocationRecord2(
	record: LocationRecord
) {

	val location: Site2 = Site2(record.location)

	val recordedAt: Date = record.recordedAt

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LocationRecord2) return false

		if (location != other.location) return false
		// Date equality compares millisecond timestamps, so two records at the same instant with
		// equal sites are equal.
		if (recordedAt != other.recordedAt) return false

		return true
	}

	override fun hashCode(): Int {
		var result = location.hashCode()
		result = 31 * result + recordedAt.hashCode()
		return result
	}

	override fun toString(): String {
		return "LocationRecord(location=$location, recordedAt=$recordedAt)"
	}
}
