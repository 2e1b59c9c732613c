package com.obleza.feature.permissions.api

import com.obleza.service.permission.Features
import navigation.Argument
import kotlinx.serialization.Serializable

/**
 * Argument for the permissions rationale.
 * @param rationalFeature the feature the rationale refers to.
 */
@Serializable
data class PermissionsRationaleArgument(val rationalFeature: Features.Id) : Argument
