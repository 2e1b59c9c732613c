/*
 * Serializable singleton root argument for the timesheets destination, carrying no data.
 */
package com.obleza.feature.timesheets.api

import kotlinx.serialization.Serializable
import navigation.Argument

@Serializable
object TimesheetsNavRoot : Argument
