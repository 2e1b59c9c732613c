/*
 * Holds an optional date, null by default, that LocalDateSerializer encodes as a string.
 */
package com.norsarix.utils

import androidx.annotation.Keep
import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class WrappedLocalDate(
    @Serializable(with = LocalDateSerializer::class)
    val date: LocalDate? = null
)
