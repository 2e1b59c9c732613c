/*
 * Serializable singleton root argument for adding time, carrying no data.
 */
package com.obleza.feature.timesheets.create.api

import kotlinx.serialization.Serializable
import navigation.Argument

@Serializable
object TimesheetsAddTimeRoot : Argument
