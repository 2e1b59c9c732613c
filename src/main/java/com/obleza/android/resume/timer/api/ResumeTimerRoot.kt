/*
 * A serializable Argument singleton with no fields, so its encoded form carries no values.
 */
package com.obleza.android.resume.timer.api

import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
object ResumeTimerRoot : Argument
