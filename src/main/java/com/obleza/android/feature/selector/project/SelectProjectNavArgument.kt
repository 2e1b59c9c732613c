package com.obleza.android.feature.selector.project

import com.norsarix.module.NavigationRequestArgument
import kotlinx.serialization.Serializable

/**
 * [NavigationRequestArgument] carrying an optional selected project ID, an optional list of
 * project IDs and an optional title.
 */
@Serializable
data class SelectProjectNavArgument(
    val projectId: Long?,
    val projectIds: List<Long>? = null,
    val title: String? = null
) : NavigationRequestArgument()
