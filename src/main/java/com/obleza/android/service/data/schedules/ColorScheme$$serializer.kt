/*
 * Converts ColorScheme to and from two required WrappedSerializableColor elements, the base colour
 * at index 0 and the text colour at index 1, each handled by that type's own serializer. Writing
 * emits both in index order. Reading follows either a sequential pass or an index-driven loop, and
 * a two-bit mask records which colours arrived. That mask is passed with the possibly-null colours
 * to the ColorScheme constructor.
 */
package com.obleza.android.service.data.schedules

import com.norsarix.utils.WrappedSerializableColor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import schedules.ColorScheme

@OptIn(InternalSerializationApi::class)
object `ColorScheme$$serializer` : GeneratedSerializer<ColorScheme> {
    /**
     * Entries are listed in element-index order, one per descriptor element.
     */
    override fun childSerializers(): Array<KSerializer<*>>  = arrayOf(
        WrappedSerializableColor.serializer(),
        WrappedSerializableColor.serializer(),
    )

    override fun deserialize(decoder: Decoder): ColorScheme {
        val composite = decoder.beginStructure(descriptor)
        var baseColor: WrappedSerializableColor? = null
        var textColor: WrappedSerializableColor? = null
        // Mask of the decoded elements, one bit per index
        var seen = 0
        // The sequential path passes null as the previous value because nothing has been decoded
        // yet. Setting seen to 3 marks both colours as read.
        if (composite.decodeSequentially()) {
            baseColor = composite.decodeSerializableElement(descriptor, 0, WrappedSerializableColor.serializer(), null)
            textColor = composite.decodeSerializableElement(descriptor, 1, WrappedSerializableColor.serializer(), null)
            seen = 3
        } else {
            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The current baseColor is handed in as the previous value, so if index 0
                        // appears twice, the decoder receives what was already read rather than
                        // null.
                        baseColor = composite.decodeSerializableElement(descriptor, index, WrappedSerializableColor.serializer(), baseColor)
                        seen = seen or 1
                    }
                    1 -> {
                        // Same as index 0, but this sets bit 2 for the text colour.
                        textColor = composite.decodeSerializableElement(descriptor, index, WrappedSerializableColor.serializer(), textColor)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Absent colours stay null. For example, input with only the text colour gives seen = 2
        // and a null baseColor.
        return ColorScheme(seen, baseColor, textColor)
    }

    override fun serialize(encoder: Encoder, value: ColorScheme) {
        encoder.encodeStructure(descriptor) {
            // The values come from the baseWrappedColor and textWrappedColor properties, whose
            // names match the descriptor entries.
            encodeSerializableElement(descriptor, 0, WrappedSerializableColor.serializer(), value.baseWrappedColor)
            encodeSerializableElement(descriptor, 1, WrappedSerializableColor.serializer(), value.textWrappedColor)
        }
    }

    /**
     * The element names here are the field names on the wire, and their order defines indices 0
     * and 1 used above.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obleza.android.service.data.schedules.ColorScheme",
        generatedSerializer = this,
        elementsCount = 2
    ).apply {
        addElement("baseWrappedColor", isOptional = false)
        addElement("textWrappedColor", isOptional = false)
    }
}
