/*
 * Bundles an optional org id and a required flag, both defaulted, into a serializable Argument.
 */
package com.obleza.feature.more.org.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
data class OrgSelectorArgument(
    val orgId: Long? = null,
    val required: Boolean = false
) : Argument{
}
