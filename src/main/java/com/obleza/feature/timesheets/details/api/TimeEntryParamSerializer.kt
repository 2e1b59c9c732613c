/*
 * Converts TimeEntryParam to and from any kotlinx.serialization format as a structure of ten
 * required elements: id, project, an optional task, start and stop timestamps, a work summary, two
 * flags and two lists of reason strings. The descriptor fixes each element's name and index.
 * childSerializers lists one serializer per index in that same order, and deserialize and
 * serialize address elements by those indices, so all four must change together. Decoding either
 * reads all ten in order, when the decoder allows it, or loops over whatever indices the input
 * yields. Each element read is recorded in a bit mask that goes to the TimeEntryParam constructor.
 * Encoding always writes all ten.
 */
package com.obleza.feature.timesheets.details.api

import com.obleza.android.service.objects.`ReportsCore$MemberProject$$serializer`
import com.obleza.android.service.objects.`ReportsCore$MemberTask$$serializer`
import com.obleza.android.service.objects.`ReportsCore$ReportWorkSummary$$serializer`
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.reports2.ReportMemberProject
import app.reports2.ReportWorkSummary2
import app.reports2.TaskRecord
import app.timesheets2.TimeEntryParam

/**
 * A singleton with no mutable state: each method reads only its arguments and the fixed
 * descriptor, so one instance serves every call.
 */
object TimeEntryParamSerializer : GeneratedSerializer<TimeEntryParam> {
    /**
     * The serial name is what formats record for this structure, and the final 10 is the element
     * count, which has to equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.obleza.feature.timesheets.details.api.TimeEntryParam", this, 10)
            .apply {
                // Call order fixes each element's index, so id is 0 and deletableReasons is 9. The
                // false argument marks an element as not optional, so formats treat all ten as
                // required.
                addElement("id", false)
                addElement("project", false)
                addElement("task", false)
                addElement("startTimeTs", false)
                addElement("stopTimeTs", false)
                addElement("summary", false)
                addElement("modifiable", false)
                addElement("deletable", false)
                addElement("modifiableReasons", false)
                addElement("deletableReasons", false)
            }

    /**
     * Index i here must hold the serializer used for element i in deserialize and serialize.
     * Element 2 is wrapped in nullable because task is read and written as nullable. Elements 8
     * and 9 come from TimeEntryParam.childSerializers, so all three places use the same source.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        `ReportsCore$MemberProject$$serializer`,
        `ReportsCore$MemberTask$$serializer`.nullable,
        Long.serializer(),
        Long.serializer(),
        `ReportsCore$ReportWorkSummary$$serializer`,
        Boolean.serializer(),
        Boolean.serializer(),
        TimeEntryParam.childSerializers[8].value,
        TimeEntryParam.childSerializers[9].value,
    )

    /**
     * Keeps the GeneratedSerializer default, which is an empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        super.typeParametersSerializers()

    override fun deserialize(decoder: Decoder): TimeEntryParam {
        // Each bit marks an element that was read from the input.
        var bitMask0 = 0
        // References stay null and primitives stay at 0 or false until their element is read. A
        // value left at its default can be told apart from a real zero or false only by its clear
        // bit in bitMask0.
        var id: String? = null
        var project: ReportMemberProject? = null
        var task: TaskRecord? = null
        var startTimeTs = 0L
        var stopTimeTs = 0L
        var summary: ReportWorkSummary2? = null
        var modifiable = false
        var deletable = false
        var modifiableReasons: List<String>? = null
        var deletableReasons: List<String>? = null
        decoder.beginStructure(descriptor).apply {
            // This branch is taken only when the decoder reports that all elements arrive in index
            // order. Each element is then read once, without asking decodeElementIndex.
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
                project = decodeSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    deserializer = `ReportsCore$MemberProject$$serializer`,
                    previousValue = null,
                )
                // Task goes through the nullable path, so an explicit null in the input yields a
                // null task and still counts as read.
                task = decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 2,
                    deserializer = `ReportsCore$MemberTask$$serializer`,
                    previousValue = null,
                )
                startTimeTs = decodeLongElement(descriptor, 3)
                stopTimeTs = decodeLongElement(descriptor, 4)
                summary = decodeSerializableElement(
                    descriptor = descriptor,
                    index = 5,
                    deserializer = `ReportsCore$ReportWorkSummary$$serializer`,
                    previousValue = null,
                )
                modifiable = decodeBooleanElement(descriptor, 6)
                deletable = decodeBooleanElement(descriptor, 7)
                modifiableReasons = decodeSerializableElement(
                    descriptor = descriptor,
                    index = 8,
                    deserializer = TimeEntryParam.childSerializers[8].value as DeserializationStrategy<List<String>>,
                    previousValue = null,
                )
                deletableReasons = decodeSerializableElement(
                    descriptor = descriptor,
                    index = 9,
                    deserializer = TimeEntryParam.childSerializers[9].value as DeserializationStrategy<List<String>>,
                    previousValue = null,
                )
                // All ten elements were read, so bits 0 through 9 are set: 0b1111111111 is 1023.
                bitMask0 = 0b1111111111
            } else {
                var decodeDone = false
                while (!decodeDone) {
                    // decodeElementIndex returns the index of the next element in whatever order
                    // the format holds them, or DECODE_DONE when the structure ends. Any index
                    // outside 0..9 is rejected with UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> decodeDone = true
                        0 -> {
                            id = decodeStringElement(descriptor, 0)
                            // Element i sets bit 1 shl i. For input that holds only id and
                            // summary, the loop ends with 1 or 32 = 33.
                            bitMask0 = bitMask0 or 1
                        }
                        1 -> {
                            // The value held so far is passed as previousValue. If the input
                            // repeats a key, the decoder receives the earlier result, and the
                            // later read is what gets stored.
                            project = decodeSerializableElement(
                                descriptor = descriptor,
                                index = 1,
                                deserializer = `ReportsCore$MemberProject$$serializer`,
                                previousValue = project,
                            )
                            bitMask0 = bitMask0 or 2
                        }
                        2 -> {
                            task = decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = 2,
                                deserializer = `ReportsCore$MemberTask$$serializer`,
                                previousValue = task,
                            )
                            bitMask0 = bitMask0 or 4
                        }
                        3 -> {
                            startTimeTs = decodeLongElement(descriptor, 3)
                            bitMask0 = bitMask0 or 8
                        }
                        4 -> {
                            stopTimeTs = decodeLongElement(descriptor, 4)
                            bitMask0 = bitMask0 or 16
                        }
                        5 -> {
                            summary = decodeSerializableElement(
                                descriptor = descriptor,
                                index = 5,
                                deserializer = `ReportsCore$ReportWorkSummary$$serializer`,
                                previousValue = summary,
                            )
                            bitMask0 = bitMask0 or 32
                        }
                        6 -> {
                            modifiable = decodeBooleanElement(descriptor, 6)
                            bitMask0 = bitMask0 or 64
                        }
                        7 -> {
                            deletable = decodeBooleanElement(descriptor, 7)
                            bitMask0 = bitMask0 or 128
                        }
                        8 -> {
                            modifiableReasons = decodeSerializableElement(
                                descriptor = descriptor,
                                index = 8,
                                deserializer = TimeEntryParam.childSerializers[8].value as DeserializationStrategy<List<String>>,
                                previousValue = modifiableReasons,
                            )
                            bitMask0 = bitMask0 or 256
                        }
                        9 -> {
                            deletableReasons = decodeSerializableElement(
                                descriptor = descriptor,
                                index = 9,
                                deserializer = TimeEntryParam.childSerializers[9].value as DeserializationStrategy<List<String>>,
                                previousValue = deletableReasons,
                            )
                            bitMask0 = bitMask0 or 512
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Closes the structure on the decoder. It must come after the last element and before
            // anything outside this object is read.
            endStructure(descriptor)
        }
        // Hands over the mask as seen1 together with every collected value, nulls included. The
        // suppression lets this call reach the constructor that takes seen1, which would otherwise
        // be rejected as a deprecation error.
        @Suppress("DEPRECATION_ERROR")
        return TimeEntryParam(
            seen1 = bitMask0,
            id = id,
            project = project,
            task = task,
            startTimeTs = startTimeTs,
            stopTimeTs = stopTimeTs,
            summary = summary,
            modifiable = modifiable,
            deletable = deletable,
            modifiableReasons = modifiableReasons,
            deletableReasons = deletableReasons,
        )
    }

    /**
     * Writes all ten elements in index order on every call, skipping none. This matches the order
     * that sequential decoding reads them in.
     */
    override fun serialize(encoder: Encoder, value: TimeEntryParam) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.id)
            encodeSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = `ReportsCore$MemberProject$$serializer`,
                value = value.project,
            )
            // A null task is accepted here because this element goes through the nullable encode
            // path, unlike project and summary.
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = `ReportsCore$MemberTask$$serializer`,
                value = value.task,
            )
            encodeLongElement(descriptor, 3, value.startTimeTs)
            encodeLongElement(descriptor, 4, value.stopTimeTs)
            encodeSerializableElement(
                descriptor = descriptor,
                index = 5,
                serializer = `ReportsCore$ReportWorkSummary$$serializer`,
                value = value.summary,
            )
            encodeBooleanElement(descriptor, 6, value.modifiable)
            encodeBooleanElement(descriptor, 7, value.deletable)
            // The cast gives the reasons lists their List<String> element type. The same
            // TimeEntryParam.childSerializers entries are cast the same way when decoding.
            encodeSerializableElement(
                descriptor = descriptor,
                index = 8,
                serializer = TimeEntryParam.childSerializers[8].value as SerializationStrategy<List<String>>,
                value = value.modifiableReasons,
            )
            encodeSerializableElement(
                descriptor = descriptor,
                index = 9,
                serializer = TimeEntryParam.childSerializers[9].value as SerializationStrategy<List<String>>,
                value = value.deletableReasons,
            )
            endStructure(descriptor)
        }
    }
}
