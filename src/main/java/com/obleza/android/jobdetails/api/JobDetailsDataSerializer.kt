/*
 * Converts JobDetailsData to and from any kotlinx.serialization format, using a three-element
 * descriptor built once in init. Decoding either reads all three elements in order or reads
 * whatever keys the input holds. It records the elements it saw in a bitmask and passes that mask
 * with the values to the JobDetailsData constructor. Encoding leaves out a null taskId, a null
 * jobDetailsInfo and a true isModal unless the format asks for defaults. The nested JobDetailsInfo
 * goes through JobDetailsInfoSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.obleza.android.jobdetails.api

import app.jobdetails.JobDetailsData
import app.jobdetails.JobDetailsInfo
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object JobDetailsDataSerializer : GeneratedSerializer<JobDetailsData> {
    public override val descriptor: SerialDescriptor
    
    init {
        // The order of addElement calls fixes the indices 0, 1 and 2 used in deserialize and
        // serialize; the true flag marks each element optional, so absent keys do not fail
        // decoding.
        val serialDesc = PluginGeneratedSerialDescriptor("com.obleza.android.jobdetails.api.JobDetailsData", JobDetailsDataSerializer, 3)
        serialDesc.addElement("taskId", true)
        serialDesc.addElement("jobDetailsInfo", true)
        serialDesc.addElement("isModal", true)
        descriptor = serialDesc
    }
    
    public override fun childSerializers(): Array<KSerializer<*>> {
        // Serializers in index order; the first two accept null, but isModal does not.
        return arrayOf(LongSerializer.nullable, JobDetailsInfoSerializer.nullable, BooleanSerializer)
    }
    
    public override fun deserialize(decoder: Decoder): JobDetailsData {
        var isModal: Boolean
        var jobDetailsInfo: JobDetailsInfo?
        var taskId: Long?
        // Bitmask of the elements that were present in the input
        var seenFields: Int
        var decoding: Boolean
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        taskId = null
        jobDetailsInfo = null
        // Formats that promise every element in descriptor order take this branch and read all
        // three directly.
        if (compositeDecoder.decodeSequentially()) {
            taskId = compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, LongSerializer, null)
            jobDetailsInfo = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, JobDetailsInfoSerializer, null)
            isModal = compositeDecoder.decodeBooleanElement(serialDesc, 2)
            // 7 is 1 | 2 | 4, marking all three elements as present.
            seenFields = 7
        } else {
            seenFields = 0
            // Placeholder for an absent isModal; bit 4 stays clear in that case.
            isModal = false
            decoding = true
            while (decoding) {
                // Returns -1 (DECODE_DONE) when no elements remain; any index beyond 2 throws
                // UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(serialDesc)
                when (index) {
                    -1 -> {
                        decoding = false
                    }
                    0 -> {
                        // A repeated key overwrites the earlier value, which is passed in as the
                        // previous one. Example: input holding only isModal=false ends with
                        // seenFields 4 and both nullable fields null.
                        taskId = compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, LongSerializer, taskId)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        jobDetailsInfo = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, JobDetailsInfoSerializer, jobDetailsInfo)
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        isModal = compositeDecoder.decodeBooleanElement(serialDesc, 2)
                        seenFields = seenFields or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(serialDesc)
        return JobDetailsData(seenFields, taskId, jobDetailsInfo, isModal)
    }
    
    public override fun serialize(encoder: Encoder, value: JobDetailsData) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // taskId is written when non-null or when the format encodes defaults, so a null is
        // normally omitted.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) || value.taskId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 0, LongSerializer, value.taskId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 1) || value.jobDetailsInfo != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 1, JobDetailsInfoSerializer, value.jobDetailsInfo)
        }
        // The test is inverted here: isModal is left out when true, unless defaults are encoded.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 2) || !value.isModal) {
            compositeEncoder.encodeBooleanElement(serialDesc, 2, value.isModal)
        }
        compositeEncoder.endStructure(serialDesc)
    }
    
}
