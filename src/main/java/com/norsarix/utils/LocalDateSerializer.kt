/*
 * Converts nullable LocalDate values to and from ISO yyyy-MM-dd strings for kotlinx.serialization.
 * A null date is written as the literal string "null", so the value is always encoded as a string,
 * and reading that string gives back null.
 */
package com.norsarix.utils

import androidx.annotation.Keep
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Keep
@Serializer(forClass = LocalDate::class)
object LocalDateSerializer : KSerializer<LocalDate?> {
    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        LocalDate::class.java.name, PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): LocalDate? {
        val str = decoder.decodeString()
        // Any string other than "null" must be an ISO local date; otherwise LocalDate.parse throws
        // DateTimeParseException.
        return if (str == "null") null else LocalDate.parse(str, formatter)
    }

    override fun serialize(encoder: Encoder, value: LocalDate?) {
        encoder.encodeString(value?.format(formatter) ?: "null")
    }
}
