/*
 * A serializable singleton navigation Argument that holds no data.
 */
package com.obleza.android.addtask.api

import kotlinx.serialization.Serializable
import navigation.Argument

@Serializable
object AddTaskRoot : Argument
