/*
 * Stateless serializable navigation argument; @Keep stops code shrinkers from removing or renaming
 * it.
 */
package com.obleza.feature.getstarted.api

import androidx.annotation.Keep
import navigation.Argument
import kotlinx.serialization.Serializable

@Keep
@Serializable
object GetStartedRoot : Argument
