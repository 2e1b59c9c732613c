/*
 * Converts ActivityViewData to and from any kotlinx.serialization format as a structure of four
 * elements: a float, a string and two WrappedSerializableColor values. The descriptor fixes their
 * names and their index order, 0 to 3. Both serialize and deserialize address elements by those
 * indices. Deserialize either reads all four in one fixed pass when the decoder allows it, or
 * loops over whatever indices the decoder reports. Either way it records each element in a bit
 * mask and builds the object only when all four are present.
 */
package com.obleza.android.shared.components.graph

import activity3.ActivityViewData
import com.norsarix.utils.WrappedSerializableColor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ActivityViewDataSerializer : GeneratedSerializer<ActivityViewData> {
    /**
     * Serializer order must match the descriptor indices: float at 0, string at 1, the two colors
     * at 2 and 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Float.serializer(),
        String.serializer(),
        WrappedSerializableColor.serializer(),
        WrappedSerializableColor.serializer(),
    )

    /**
     * The false flag marks each element as not optional, which is why deserialize demands all four
     * mask bits.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.obleza.android.shared.components.graph.ActivityViewData",
        this,
        4
    ).apply {
        addElement("value", false)
        addElement("formattedValue", false)
        addElement("textColorWrapped", false)
        addElement("bgColorWrapped", false)
    }

    override fun deserialize(decoder: Decoder): ActivityViewData {
        var index: Int
        // startsWith is only the loop flag, cleared when the decoder reports DECODE_DONE.
        var startsWith = true
        // Bit mask of the elements that were read; all four are required.
        var seen: Int
        // A Float cannot be null, so 0.0f is just a placeholder; only the mask shows whether the
        // value was actually read.
        var value = 0.0f
        var formattedValue: String? = null
        var textColorWrapped: WrappedSerializableColor? = null
        var bgColorWrapped: WrappedSerializableColor? = null
        val decoderStructure = decoder.beginStructure(descriptor)
        // In sequential mode every element arrives once in index order, so the mask is set
        // straight to 15 (binary 1111).
        if (decoderStructure.decodeSequentially()) {
            value = decoderStructure.decodeFloatElement(descriptor, 0)
            formattedValue = decoderStructure.decodeStringElement(descriptor, 1)
            textColorWrapped = decoderStructure.decodeSerializableElement(
                descriptor,
                2,
                WrappedSerializableColor.serializer(),
                null
            )
            bgColorWrapped = decoderStructure.decodeSerializableElement(
                descriptor,
                3,
                WrappedSerializableColor.serializer(),
                null
            )
            seen = 15
        } else {
            seen = 0
            while (startsWith) {
                // Elements may arrive in any order, and each index sets its own bit: 0 gives 1, 1
                // gives 2, 2 gives 4, 3 gives 8.
                index = decoderStructure.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> startsWith = false
                    0 -> {
                        value = decoderStructure.decodeFloatElement(descriptor, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        formattedValue = decoderStructure.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }

                    2 -> {
                        // The color read so far is passed as the previous value, so a repeated
                        // element is decoded with it.
                        textColorWrapped = decoderStructure.decodeSerializableElement(
                            descriptor,
                            2,
                            WrappedSerializableColor.serializer(),
                            textColorWrapped
                        )
                        seen = seen or 4
                    }

                    3 -> {
                        bgColorWrapped = decoderStructure.decodeSerializableElement(
                            descriptor,
                            3,
                            WrappedSerializableColor.serializer(),
                            bgColorWrapped
                        )
                        seen = seen or 8
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure before the field check, so the decoder finishes this object before
        // any exception.
        decoderStructure.endStructure(descriptor)

        // Example: if only value and formattedValue arrived, seen is 3, and 3 and 15 gives 3, not
        // 15, so bits 4 and 8 are reported missing.
        if ((seen and 15) != 15) {
            throwMissingFieldException(seen, 15, descriptor)
        }

        // Reaching here means all four bits are set, so each nullable holder was assigned.
        return ActivityViewData(
            value = value,
            formattedValue = formattedValue!!,
            textColorWrapped = textColorWrapped!!,
            bgColorWrapped = bgColorWrapped!!,
        )
    }

    /**
     * Writes the four elements in descriptor index order, then closes the structure.
     */
    override fun serialize(encoder: Encoder, value: ActivityViewData) {
        val encodeStructure = encoder.beginStructure(descriptor)
        encodeStructure.encodeFloatElement(descriptor, 0, value.value)
        encodeStructure.encodeStringElement(descriptor, 1, value.formattedValue)
        encodeStructure.encodeSerializableElement(
            descriptor,
            2,
            WrappedSerializableColor.serializer(),
            value.textColorWrapped
        )
        encodeStructure.encodeSerializableElement(
            descriptor,
            3,
            WrappedSerializableColor.serializer(),
            value.bgColorWrapped
        )
        encodeStructure.endStructure(descriptor)
    }
}
