/*
 * Parameterless serializable Argument object, serialized by type alone since it has no fields.
 */
package com.obleza.android.report.ta.all.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
object TnAReportsNavArgument : Argument
