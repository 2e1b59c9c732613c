/*
 * Wraps one JobDetailsData value as a serializable navigation Argument for screen-to-screen
 * passing.
 */
package com.obleza.android.jobdetails.api

import app.jobdetails.JobDetailsData
import navigation.Argument
import kotlinx.serialization.Serializable

@Serializable
data class JobDetailsSheetNavArgument(
  val argument: JobDetailsData
) : Argument
