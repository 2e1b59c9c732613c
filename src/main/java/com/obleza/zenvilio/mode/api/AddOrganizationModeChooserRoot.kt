/*
 * Stateless serializable singleton implementing Argument, with one shared instance for every use.
 */
package com.obleza.zenvilio.mode.api

import kotlinx.serialization.Serializable
import navigation.Argument

@Serializable
object AddOrganizationModeChooserRoot : Argument
