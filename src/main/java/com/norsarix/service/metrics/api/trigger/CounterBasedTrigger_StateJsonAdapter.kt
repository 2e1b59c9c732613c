/*
 * Moshi adapter that converts CounterBasedTrigger.State to and from a JSON object with count and
 * is_handled keys. fromJson records in a bitmask which keys appeared. If both appeared, it calls
 * the primary constructor directly. If either is missing, it uses a reflectively found Kotlin
 * default-argument constructor that fills in the missing defaults.
 */
package com.norsarix.service.metrics.api.trigger

import app.actions.v2_2
import um.JsonAdapter
import um.JsonReader
import um.JsonWriter
import um.Moshi
import app.json.types.Util
import java.lang.reflect.Constructor

internal class CounterBasedTrigger_StateJsonAdapter(moshi: Moshi) :
    JsonAdapter<CounterBasedTrigger.State>() {
  /**
   * Order matters: the index returned for a matched name selects the branch in fromJson, 0 for
   * count and 1 for is_handled.
   */
  val options: v2_2 = v2_2.D("count", "is_handled")

  val counterAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "counter")

  val handledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "handled")

  @Volatile
  var cachedConstructor: Constructor<CounterBasedTrigger.State>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CounterBasedTrigger.State").append(')')
  }

  override fun fromJson(reader: JsonReader): CounterBasedTrigger.State {
    var counter: Long = 0
    var handled: Boolean = false
    // All bits start set; reading count clears bit 0 and reading is_handled clears bit 1, so a set
    // bit marks a property still needing its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.j(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.p()
          reader.skipValue()
        }
        0 -> {
          val counter_ = counterAdapter.fromJson(reader)
          // A JSON null is rejected rather than defaulted, and the error names both the property
          // and its JSON key.
          if (counter_ == null) {
            throw Util.j("counter", "count", reader)
          }
          counter = counter_
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val handled_ = handledAdapter.fromJson(reader)
          if (handled_ == null) {
            throw Util.j("handled", "is_handled", reader)
          }
          handled = handled_
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // With both keys read, -1 with bits 0 and 1 cleared equals 0xfffffffc; with only count read
    // the mask stays 0xfffffffe and falls through.
    if (mask0 == 0xfffffffc.toInt()) {
      // Every parameter was present in the JSON
      return CounterBasedTrigger.State(
        counter = counter,
        handled = handled
      )
    }
    val localConstructor: Constructor<CounterBasedTrigger.State> = this.cachedConstructor ?:
        CounterBasedTrigger.State::class.java.getDeclaredConstructor(Long::class.java, Boolean::class.java,
            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
    }
    // The mask tells the synthetic constructor which parameters to replace with defaults, so a
    // missing is_handled becomes false and a missing count becomes 0.
    val result = localConstructor.newInstance (
      /*counter*/counter,
      /*handled*/handled,
      /*mask0*/mask0,
      /*DefaultConstructorMarker*/null
    )
    return result
  }

  /**
   * Always writes both keys, count first, even when they hold default values.
   */
  override fun toJson(writer: JsonWriter, value_: CounterBasedTrigger.State?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.j()
    writer.y("count")
    counterAdapter.toJson(writer, value_.counter)
    writer.y("is_handled")
    handledAdapter.toJson(writer, value_.handled)
    writer.p()
  }
}
