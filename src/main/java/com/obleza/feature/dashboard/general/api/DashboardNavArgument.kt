/*
 * Navigation argument that carries DashboardData, serialized through the generated serializer for
 * this class.
 */
package com.obleza.feature.dashboard.general.api

import app.dashboard.state.DashboardData
import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
data class DashboardNavArgument(val argument: DashboardData) : Argument
