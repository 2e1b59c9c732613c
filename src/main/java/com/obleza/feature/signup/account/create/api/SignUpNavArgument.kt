/*
 * Serializable singleton argument for the sign-up destination, carrying no data.
 */
package com.obleza.feature.signup.account.create.api

import kotlinx.serialization.Serializable
import navigation.Argument

@Serializable
object SignUpNavArgument : Argument
