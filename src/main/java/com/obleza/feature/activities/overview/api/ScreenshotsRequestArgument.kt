/*
 * A navigation Argument with both fields optional, each defaulting to null.
 */
package com.obleza.feature.activities.overview.api

import kotlinx.serialization.Serializable
import navigation.Argument

@Serializable
data class ScreenshotsRequestArgument(
    val memberId: Long? = null,
    val dayTs: Long? = null
) : Argument
