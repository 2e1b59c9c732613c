/*
 * Bundles a nullable old org name with an optional new org id into a serializable Argument.
 */
package com.obleza.feature.more.org.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
data class OrgChangeNotificationArgument(
    val oldOrgName: String?,
    val newOrgId: Long? = null
) : Argument {
}
