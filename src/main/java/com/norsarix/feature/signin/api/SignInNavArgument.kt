/*
 * Stateless serializable singleton navigation argument carrying no data.
 */
package com.norsarix.feature.signin.api

import ec.NavArgument
import kotlinx.serialization.Serializable

@Serializable
object SignInNavArgument : NavArgument
