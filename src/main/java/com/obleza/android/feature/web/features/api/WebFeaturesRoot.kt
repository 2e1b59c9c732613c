/*
 * Serializable singleton with no data, used as a navigation Argument.
 */
package com.obleza.android.feature.web.features.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
object WebFeaturesRoot : Argument
