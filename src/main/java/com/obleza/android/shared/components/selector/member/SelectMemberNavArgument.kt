/*
 * Serializable navigation request argument holding an optional member id, which is null by
 * default.
 */
package com.obleza.android.shared.components.selector.member

import com.norsarix.module.NavigationRequestArgument

import kotlinx.serialization.Serializable

@Serializable
data class SelectMemberNavArgument(
    val memberId: Long? = null
): NavigationRequestArgument()
