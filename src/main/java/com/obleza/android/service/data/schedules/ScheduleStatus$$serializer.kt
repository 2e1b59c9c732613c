/*
 * Converts ScheduleStatus to and from three elements: a formatted string, a wrapped colour and a
 * ScheduleStatusType, the last being optional. Reading fills a three-bit mask of which elements
 * arrived and passes it, with possibly-null values, to the ScheduleStatus constructor. Writing
 * always emits the string and colour, but emits the type only when it is not UNKNOWN or the format
 * asks for defaults. Both directions take the type serializer from the third entry of
 * ScheduleStatus.childSerializers.
 */
package com.obleza.android.service.data.schedules

import com.norsarix.utils.WrappedSerializableColor
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import schedules.ScheduleStatus
import app.schedules.ScheduleStatusType

@OptIn(InternalSerializationApi::class)
object `ScheduleStatus$$serializer` : GeneratedSerializer<ScheduleStatus> {
    /**
     * The third entry is read from ScheduleStatus.childSerializers instead of being built here, so
     * this array and both methods share one serializer for the type.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        WrappedSerializableColor.serializer(),
        ScheduleStatus.childSerializers[2].value
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ScheduleStatus {
        val composite = decoder.beginStructure(descriptor)
        // The cast is unchecked, so the third entry of ScheduleStatus.childSerializers must
        // serialize ScheduleStatusType. It is looked up once per call, before any element is read.
        val typeSerializer = ScheduleStatus.childSerializers[2].value as DeserializationStrategy<ScheduleStatusType>
        var formatted: String? = null
        var colorWrapped: WrappedSerializableColor? = null
        var type: ScheduleStatusType? = null
        // Mask of the decoded elements, one bit per index
        var seen = 0
        // The sequential path reads all three elements in order and sets seen = 7 (bits 1, 2 and
        // 4).
        if (composite.decodeSequentially()) {
            formatted = composite.decodeStringElement(descriptor, 0)
            colorWrapped = composite.decodeSerializableElement(
                descriptor,
                1,
                WrappedSerializableColor.serializer(),
                null
            )
            type = composite.decodeSerializableElement(
                descriptor,
                2,
                typeSerializer,
                null
            )
            seen = 7
        } else {
            while (true) {
                // Each element sets its own bit: 1 for formatted, 2 for the colour and 4 for the
                // type. For example, formatted and colour without a type give seen = 3, with type
                // still null.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        formatted = composite.decodeStringElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        colorWrapped = composite.decodeSerializableElement(
                            descriptor,
                            index,
                            WrappedSerializableColor.serializer(),
                            colorWrapped
                        )
                        seen = seen or 2
                    }
                    2 -> {
                        // The previously decoded type is passed along, so if index 2 repeats, the
                        // decoder receives the earlier value.
                        type = composite.decodeSerializableElement(
                            descriptor,
                            index,
                            typeSerializer,
                            type
                        )
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // When the optional type is missing, bit 4 stays clear and type stays null. The mask is
        // the only record here of whether the type was present.
        return ScheduleStatus(seen, formatted, colorWrapped, type)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ScheduleStatus) {
        encoder.encodeStructure(descriptor) {
            // The formatted string and the colour are written on every call, because their
            // descriptor entries are not optional.
            encodeStringElement(descriptor, 0, value.formatted)
            encodeSerializableElement(
                descriptor,
                1,
                WrappedSerializableColor.serializer(),
                value.colorWrapped
            )
            // The default type is only written when the format asks for defaults
            if (shouldEncodeElementDefault(descriptor, 2) || value.type != ScheduleStatusType.UNKNOWN) {
                // Example: a status whose type is UNKNOWN, written by a format that does not
                // encode defaults, omits element 2. Reading it back leaves bit 4 clear.
                encodeSerializableElement(
                    descriptor,
                    2,
                    ScheduleStatus.childSerializers[2].value as SerializationStrategy<ScheduleStatusType>,
                    value.type
                )
            }
        }
    }

    /**
     * Only type is marked optional, which matches the conditional write in serialize and lets
     * deserialize finish without index 2.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.obleza.android.service.data.schedules.ScheduleStatus",
        generatedSerializer = this,
        elementsCount = 3
    ).apply {
        addElement("formatted", isOptional = false)
        addElement("colorWrapped", isOptional = false)
        addElement("type", isOptional = true)
    }
}
