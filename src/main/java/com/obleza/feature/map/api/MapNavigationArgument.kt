/*
 * Serializable navigation argument holding an optional memberId, which is null when omitted.
 */
package com.obleza.feature.map.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
data class MapNavigationArgument(val memberId: Long? = null) : Argument
