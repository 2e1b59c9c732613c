/*
 * Declares a serializable singleton Argument with no fields, so it carries no data.
 */
package com.obleza.feature.more.about.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
object AboutRoot : Argument
