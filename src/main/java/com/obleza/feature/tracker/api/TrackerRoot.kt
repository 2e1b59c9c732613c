/*
 * Serializable, field-less singleton Argument that serves as a navigation target carrying no
 * payload.
 */
package com.obleza.feature.tracker.api

import kotlinx.serialization.Serializable
import navigation.Argument

@Serializable
object TrackerRoot : Argument
