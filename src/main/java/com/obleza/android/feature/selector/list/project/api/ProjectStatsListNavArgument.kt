/*
 * A serializable navigation Argument; constructed with no arguments, it has isTeam true and
 * memberId null.
 */
package com.obleza.android.feature.selector.list.project.api

import kotlinx.serialization.Serializable
import navigation.Argument

@Serializable
data class ProjectStatsListNavArgument(
    val isTeam: Boolean = true,
    val memberId: Long? = null,
): Argument
