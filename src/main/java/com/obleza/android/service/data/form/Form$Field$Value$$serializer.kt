/*
 * Converts FieldOption to and from a structure of two required strings, label at index 0 and value
 * at index 1. Writing always emits both in index order. Reading takes one of two paths: a
 * sequential pass when the decoder allows it, or an index-driven loop that accepts elements in any
 * order. Either way, a bit mask records which indices arrived and goes to the FieldOption
 * constructor with the decoded strings, which stay null if absent.
 */
package com.obleza.android.service.data.form

import app.form2.FieldOption
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object `Form$Field$Value$$serializer` : GeneratedSerializer<FieldOption> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): FieldOption {
        val composite = decoder.beginStructure(descriptor)
        var label: String? = null
        var value: String? = null
        // Mask of the decoded elements, one bit per index
        var seen = 0
        // In sequential mode the format promises every element in declaration order, so both are
        // read directly and the mask is set to 3 (bits 0 and 1).
        if (composite.decodeSequentially()) {
            label = composite.decodeStringElement(descriptor, 0)
            value = composite.decodeStringElement(descriptor, 1)
            seen = 3
        } else {
            while (true) {
                // Each index sets its own bit, and DECODE_DONE ends the loop. For example, input
                // holding only value yields index 1 then DONE, which leaves seen = 2 and label
                // null. An index outside 0 and 1 throws. A repeated index overwrites the earlier
                // string.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        label = composite.decodeStringElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        value = composite.decodeStringElement(descriptor, index)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // No missing-element check happens here, so seen is the only record of which strings were
        // actually read.
        return FieldOption(seen, label, value)
    }

    /**
     * Both strings are always written, matching their non-optional descriptor entries.
     */
    override fun serialize(encoder: Encoder, value: FieldOption) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.label)
            encodeStringElement(descriptor, 1, value.value)
        }
    }

    /**
     * The order of the addElement calls fixes the index of each name, and both methods rely on
     * those indices. Reordering the entries would swap which field each index reads and writes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obleza.android.service.data.form.Form.Field.Value",
        generatedSerializer = this,
        elementsCount = 2
    ).apply {
        addElement("label", isOptional = false)
        addElement("value", isOptional = false)
    }
}
