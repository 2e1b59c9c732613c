/*
 * A navigation Argument whose fields all have defaults, null for both ids and 0 for currentIndex.
 */
package com.obleza.feature.activities.overview.api

import kotlinx.serialization.Serializable
import navigation.Argument

@Serializable
data class GalleryRequestArgument(
    val memberId: Long? = null,
    val dayTs: Long? = null,
    val currentIndex: Int = 0
) : Argument
