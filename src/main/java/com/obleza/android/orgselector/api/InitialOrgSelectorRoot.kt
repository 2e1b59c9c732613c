/*
 * Stateless serializable object, usable as a navigation Argument that carries no parameters.
 */
package com.obleza.android.orgselector.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
object InitialOrgSelectorRoot : Argument
