/*
 * Declares a serializable singleton Argument that holds no state or parameters.
 */
package com.obleza.feature.more.bugreport.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
object ReportBugRoot : Argument
