/*
 * Declares a serializable Argument singleton with no properties, so every reference shares one
 * instance.
 */
package com.obleza.feature.more.licenses.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
object LicensesRoot : Argument
