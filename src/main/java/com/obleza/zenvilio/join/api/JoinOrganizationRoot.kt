/*
 * Serializable object with no state that implements Argument, so every use shares one instance.
 */
package com.obleza.zenvilio.join.api

import kotlinx.serialization.Serializable
import navigation.Argument

@Serializable
object JoinOrganizationRoot : Argument
