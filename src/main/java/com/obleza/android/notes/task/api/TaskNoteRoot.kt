/*
 * Serializable singleton Argument with no fields, marking a navigation destination without
 * payload.
 */
package com.obleza.android.notes.task.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
object TaskNoteRoot : Argument
