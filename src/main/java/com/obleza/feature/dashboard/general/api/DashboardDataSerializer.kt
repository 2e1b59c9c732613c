/*
 * Hand-written kotlinx.serialization serializer for DashboardData, which has a single nullable
 * Boolean element named isTeamSelected. The descriptor is built once in the object's init block
 * and is shared by every decode and encode call. Deserialization reads the element either in one
 * sequential pass or through an index loop, and an unknown index throws. Serialization writes the
 * element only when it is non-null or when the format asks for defaults to be encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.obleza.feature.dashboard.general.api

import app.coroutines.util.RetainedAtRuntime
import app.dashboard.state.DashboardData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@RetainedAtRuntime
object DashboardDataSerializer : GeneratedSerializer<DashboardData> {

    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            serialName = "com.obleza.feature.dashboard.general.api.DashboardData", generatedSerializer = this,
            elementsCount = 1
        )
        // Passing true marks the element optional, so input without the key is accepted and
        // deserialize leaves the value at null.
        serialDescriptor.addElement("isTeamSelected", true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(BooleanSerializer.nullable)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun deserialize(decoder: Decoder): DashboardData {
        val compositeDecoder = descriptor.let { descriptor -> decoder.beginStructure(descriptor) }

        var isTeamSelected: Boolean? = null
        // Formats take this branch only when they promise every element in declared order, so
        // index 0 is read directly without the index loop.
        if (compositeDecoder.decodeSequentially()) {
            isTeamSelected =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, null)
        } else {
            var shouldDecode = true
            while (shouldDecode) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldDecode = false
                    // If the key repeats, the current value is passed as the previous one and the
                    // later occurrence replaces it.
                    0 -> isTeamSelected =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, isTeamSelected)

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure must be closed only after every element has been read, so the decoder can
        // check or consume the closing token.
        compositeDecoder.endStructure(descriptor)

        return DashboardData(isTeamSelected)
    }

    override fun serialize(encoder: Encoder, value: DashboardData) {
        val isTeamSelected = value.isTeamSelected

        val compositeEncoder = descriptor.let { descriptor -> encoder.beginStructure(descriptor) }

        // A null value is skipped unless the format encodes defaults. With default Json, null
        // gives {} and true gives {"isTeamSelected":true}, and decoding {} yields null again.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || isTeamSelected != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, isTeamSelected)

        compositeEncoder.endStructure(descriptor)
    }
}
