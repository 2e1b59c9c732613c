/*
 * Holds a set of features to request, plus a random id made fresh for each instance.
 */
package app.sync

import java.util.UUID

data class AppTrackingFeatureRequest(
    val features: Set<ProjectListViewModel>,
    val id: String = UUID.randomUUID().toString()
)
