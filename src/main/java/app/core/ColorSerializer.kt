/*
 * Serializes a Compose Color as a string primitive and reads it back by parsing that string as a
 * base-16 Int.
 */
package app.core

import androidx.compose.ui.graphics.Color
import androidx.core.view.l_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ColorSerializer : KSerializer<Color> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("androidx.compose.ui.graphics.Color", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Color) {
        // value.value is the packed colour as a ULong. It is converted to Long before l_2.Y
        // produces the encoded string.
        encoder.encodeString(l_2.Y(value.value.toLong()))
    }

    override fun deserialize(decoder: Decoder): Color {
        // For example, "ff0000" parses to 16711680. toInt(16) throws NumberFormatException for
        // non-hex text or for values beyond Int range.
        return Color(decoder.decodeString().toInt(16))
    }
}
