/*
 * Data-free serializable singleton used as a navigation argument.
 */
package com.norsarix.feature.splash.api

import ec.NavArgument
import kotlinx.serialization.Serializable

@Serializable
object SplashNavArgument : NavArgument
