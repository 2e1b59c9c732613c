/*
 * Serializable navigation argument that carries a member's Long id.
 */
package com.obleza.feature.dashboard.member.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
data class DashboardMemberArgument(val memberId: Long) : Argument
