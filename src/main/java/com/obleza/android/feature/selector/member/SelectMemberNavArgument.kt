/*
 * A serializable navigation request argument with an optional memberId, which is null when none is
 * given.
 */
package com.obleza.android.feature.selector.member

import com.norsarix.module.NavigationRequestArgument
import kotlinx.serialization.Serializable

@Serializable
data class SelectMemberNavArgument(
    val memberId: Long? = null,
) : NavigationRequestArgument()
