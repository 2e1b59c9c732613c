/*
 * Serializable navigation argument with optional texts and a list of image strings; every field
 * has a default, so an empty instance is valid.
 */
package com.obleza.feature.imageviewer.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
data class ImageViewerArgument(
    val title: String? = null,
    val subtitle: String? = null,
    val dateText: String? = null,
    val images: List<String> = emptyList(),
    val selectedIndex: Int = 0,
) : Argument
