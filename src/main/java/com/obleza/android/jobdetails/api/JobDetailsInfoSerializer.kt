/*
 * Converts JobDetailsInfo, a required id and title, to and from kotlinx.serialization formats.
 * Decoding follows the same sequential-or-keyed scheme as JobDetailsDataSerializer and tracks seen
 * elements in a two-bit mask. It throws a missing-field exception unless both elements arrived.
 * Encoding always writes both elements, so a round trip keeps every field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.obleza.android.jobdetails.api

import app.jobdetails.JobDetailsInfo
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object JobDetailsInfoSerializer : GeneratedSerializer<JobDetailsInfo> {
    public override val descriptor: SerialDescriptor
    
    init {
        // false marks both elements required, which the mask check in deserialize enforces.
        val serialDesc = PluginGeneratedSerialDescriptor("com.obleza.android.jobdetails.api.JobDetailsInfo", JobDetailsInfoSerializer, 2)
        serialDesc.addElement("id", false)
        serialDesc.addElement("title", false)
        descriptor = serialDesc
    }
    
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer, StringSerializer)
    }
    
    public override fun deserialize(decoder: Decoder): JobDetailsInfo {
        // Bitmask of the elements that were present in the input
        var seenFields: Int
        var decoding: Boolean
        var id: Long
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        // title starts null, so the keyed loop can leave it unassigned; the mask check below
        // rejects that case before the non-null assertion.
        var title: String? = null
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeLongElement(serialDesc, 0)
            title = compositeDecoder.decodeStringElement(serialDesc, 1)
            seenFields = 3
        } else {
            seenFields = 0
            // 0L is only a placeholder; if id never arrives, bit 1 stays clear and decoding fails.
            id = 0L
            decoding = true
            while (decoding) {
                val index = compositeDecoder.decodeElementIndex(serialDesc)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        decoding = false
                    }
                    0 -> {
                        // A duplicate key overwrites the earlier value; an unknown index throws
                        // UnknownFieldException.
                        id = compositeDecoder.decodeLongElement(serialDesc, 0)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        title = compositeDecoder.decodeStringElement(serialDesc, 1)
                        seenFields = seenFields or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // 3 means both bits are set. Example: input with only id gives mask 1, which fails here
        // and reports the unset element.
        if (seenFields != 3) kotlinx.serialization.internal.throwMissingFieldException(seenFields, 3, serialDesc)
        return JobDetailsInfo(id, title!!)
    }
    
    public override fun serialize(encoder: Encoder, value: JobDetailsInfo) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // Both elements are written unconditionally, with no default skipping.
        compositeEncoder.encodeLongElement(serialDesc, 0, value.id)
        compositeEncoder.encodeStringElement(serialDesc, 1, value.title)
        compositeEncoder.endStructure(serialDesc)
    }
    
}
