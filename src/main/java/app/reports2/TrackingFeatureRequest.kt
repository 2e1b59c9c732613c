package app.reports2

import java.util.UUID

/**
 * Request for a set of tracking [features], identified by a random [requestId]
 */
data class TrackingFeatureRequest(
    val features: Set<Feature>,
    val requestId: String = UUID.randomUUID().toString()
) {
    /**
     * Printed name shortens requestId to id.
     */
    override fun toString(): String {
        return "TrackingFeatureRequest(features=$features, id=$requestId)"
    }
}
