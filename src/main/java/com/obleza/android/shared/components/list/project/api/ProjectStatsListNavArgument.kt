/*
 * Serializable navigation argument whose defaults are isTeam true and a null memberId.
 */
package com.obleza.android.shared.components.list.project.api

import I4.g_2

import kotlinx.serialization.Serializable

@Serializable
data class ProjectStatsListNavArgument(
    val isTeam: Boolean = true,
    val memberId: Long? = null,
) : g_2
