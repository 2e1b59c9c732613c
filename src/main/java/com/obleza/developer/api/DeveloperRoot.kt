/*
 * A serializable navigation Argument that, as an object, holds no fields.
 */
package com.obleza.developer.api

import kotlinx.serialization.Serializable
import navigation.Argument

@Serializable
object DeveloperRoot : Argument
