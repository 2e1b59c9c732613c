/*
 * Serializable navigation request argument that carries a single noLogout flag to its destination.
 */
package com.obleza.zenvilio

import com.norsarix.module.NavigationRequestArgument
import kotlinx.serialization.Serializable

@Serializable
data class AddOrganizationArgument(
    val noLogout: Boolean,
) : NavigationRequestArgument()
