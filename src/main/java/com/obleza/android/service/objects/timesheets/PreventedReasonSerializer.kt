/*
 * Serializes a PreventedReasonEntry as a two-element structure: the string "formatted" at index 0
 * and "type" at index 1. The serializer for type comes from the entry's childSerializers array.
 * Decoding supports both the sequential protocol, where elements arrive in declared order, and the
 * indexed loop, where the decoder reports each element's index until DECODE_DONE. Each decoded
 * element sets one bit in bitMask1, and the mask goes to the constructor along with the values.
 */
package com.obleza.android.service.objects.timesheets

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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.timeentry.PreventedReasonEntry
import timeentry.PreventedReasonType

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object `PreventedReason$$serializer` : GeneratedSerializer<PreventedReasonEntry> {
  /**
   * Both elements are added with optional set to false. The serial name is fixed to this package
   * path, independent of the entry class's own name.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.obleza.android.service.objects.timesheets.PreventedReason", this, 2).apply {
      addElement("formatted", false)
      addElement("type", false)
    }

  /**
   * The order must match the descriptor indexes: the string serializer first, then the type
   * serializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(String.serializer(), PreventedReasonEntry.childSerializers[1].value)

  override fun serialize(encoder: Encoder, value: PreventedReasonEntry) = encoder.encodeStructure(descriptor) {
    encodeStringElement(descriptor, 0, value.formatted)
    // The cast narrows the stored serializer to PreventedReasonType so that value.type can be
    // passed to it.
    encodeSerializableElement(descriptor, 1,
      PreventedReasonEntry.childSerializers[1].value as SerializationStrategy<PreventedReasonType>, value.type)
  }

  override fun deserialize(decoder: Decoder): PreventedReasonEntry = decoder.decodeStructure(descriptor) {
    var bitMask1 = 0
    var formatted: String? = null
    var type: PreventedReasonType? = null

    // In sequential mode both elements are read in order, so both bits are set and bitMask1 ends
    // as 0x3.
    if (decodeSequentially()) { // sequential decoding protocol
      formatted = decodeStringElement(descriptor, 0)
      bitMask1 = bitMask1 or 0x00000001
      type = decodeSerializableElement(descriptor, 1,
        PreventedReasonEntry.childSerializers[1].value as DeserializationStrategy<PreventedReasonType>, null)
        .also { bitMask1 = bitMask1 or 0x00000002 }
    } else while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break
        0 -> {
          formatted = decodeStringElement(descriptor, 0)
          bitMask1 = bitMask1 or 0x00000001
        }
        1 -> {
          // The current type is passed as the previous value, so a repeated element goes through
          // the type serializer with the earlier value available.
          type = decodeSerializableElement(descriptor, 1,
            PreventedReasonEntry.childSerializers[1].value as DeserializationStrategy<PreventedReasonType>, type)
            .also { bitMask1 = bitMask1 or 0x00000002 }
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // If only "formatted" arrived, bitMask1 is 0x1 and type is still null. Both the mask and the
    // possibly-null values are passed on.
    PreventedReasonEntry(bitMask1, formatted, type)
  }
}
