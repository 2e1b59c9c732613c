/*
 * Serializable singleton argument for the reports destination, carrying no data.
 */
package com.obleza.feature.reports.api

import kotlinx.serialization.Serializable
import navigation.Argument

@Serializable
object ReportsRoot: Argument
