/*
 * Serializable navigation argument carrying a mutable list of member ID strings.
 */
package com.obleza.android.shared.components.list.member.view

import kotlinx.serialization.Serializable
import navigation.Argument

@Serializable
data class MemberStatsListNavArgument(val memberIds: MutableList<String>) : Argument
