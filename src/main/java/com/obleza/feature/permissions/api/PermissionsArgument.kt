/*
 * Navigation argument that carries feature ids inside a serializable wrapper.
 */
package com.obleza.feature.permissions.api

import com.obleza.service.permission.Features
import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
data class PermissionsArgument(val wrappedFeatures: FeaturesWrapper) : Argument {

    /**
     * Lets callers pass the id list directly, wrapping it.
     */
    constructor(features: List<Features.Id>) : this(FeaturesWrapper(features))
}
