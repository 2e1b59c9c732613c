/*
 * Holds a list of feature ids as one serializable value.
 */
package com.obleza.feature.permissions.api

import com.obleza.service.permission.Features
import kotlinx.serialization.Serializable

@Serializable
data class FeaturesWrapper(val features: List<Features.Id>)
