/*
 * Serializable singleton navigation Argument, carrying no data beyond its own identity.
 */
package com.obleza.android.notes.time.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
object TimeNoteRoot : Argument
