/*
 * A serializable singleton navigation Argument with no properties, so it carries no data.
 */
package com.obleza.android.feature.create.project.api

import kotlinx.serialization.Serializable
import navigation.Argument

@Serializable
object CreateProjectRoot : Argument
