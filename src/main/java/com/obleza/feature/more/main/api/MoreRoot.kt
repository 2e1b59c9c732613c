/*
 * Declares a serializable singleton implementing Argument, holding no data of its own.
 */
package com.obleza.feature.more.main.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
object MoreRoot : Argument
