/*
 * Serializable container that holds a list of FeatureSet entries for kotlinx.serialization.
 */
package app.features.model

import kotlinx.serialization.Serializable

@Serializable
data class FeaturesWrapper(
    val features: List<FeatureSet>
)
