/*
 * Immutable snapshot combining sync status, location records, the active filter and the allowed
 * date range.
 */
package app.schedule

import app.attribute.DateConstraints
import app.reports2.DataStatus2

data class LocationsState(
    val status: DataStatus2,
    val locations: List<LocationRecord2>,
    val filters: FilterData,
    val constraints: DateConstraints,
) {
    /**
     * Prints as Data(...) rather than with the class name.
     */
    override fun toString() =
        "Data(status=$status, locations=$locations, filters=$filters, constraints=$constraints)"
}
