/*
 * Immutable record of one geofence transition, tagged with its kind.
 */
package com.obleza.norsarix.core.android.location

data class GeofenceEvent(val id: String, val type: Type, val transition: Int) {

    enum class Type {
        JOB_SITE, DIAGNOSTIC, DETECTOR, GENERATED
    }
}
