/*
 * Serializable navigation argument with an optional image URL, null by default.
 */
package com.obleza.android.shared.components.zoom

import kotlinx.serialization.Serializable
import navigation.Argument

@Serializable
data class ZoomableImagePreviewNavArgument(
    val url: String? = null
) : Argument
