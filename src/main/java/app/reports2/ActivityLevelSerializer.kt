/*
 * Serializes an ActivityLevel2 as one string. On write, jsonCodec turns the value into text. On
 * read, the decoded string goes back through jsonCodec, and a null result is rejected.
 */
package app.reports2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivityLevelSerializer : KSerializer<ActivityLevel2> {

    /**
     * Declared as a STRING primitive, so every format stores the whole level as a single text
     * value.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(ActivityLevel2::class.java.name, PrimitiveKind.STRING)

    @JvmField
    val jsonCodec = um.g0_2(n2.g_2(1)).a(ActivityLevel2::class.java)

    override fun deserialize(decoder: Decoder): ActivityLevel2 {
        // A null from jsonCodec becomes an IllegalArgumentException instead of a null
        // ActivityLevel2.
        return jsonCodec.a(decoder.decodeString()) as ActivityLevel2?
            ?: throw IllegalArgumentException("Invalid JSON for ActivityLevel")
    }

    override fun serialize(encoder: Encoder, value: ActivityLevel2) {
        val json = jsonCodec.d(value)
        encoder.encodeString(json)
    }
}
