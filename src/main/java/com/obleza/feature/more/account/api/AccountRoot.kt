/*
 * Declares a field-less serializable singleton that can be passed wherever an Argument is
 * expected.
 */
package com.obleza.feature.more.account.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
object AccountRoot : Argument
