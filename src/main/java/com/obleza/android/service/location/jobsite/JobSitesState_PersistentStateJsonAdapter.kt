/*
 * Reads and writes the persistent state as a JSON object with the keys "monitoring" and "entered".
 * Both keys use one list-of-strings adapter taken from Moshi. fromJson walks the object's names
 * and matches each by index against options. It builds the object only after endObject. toJson
 * writes both keys in a fixed order.
 */
package com.obleza.android.service.location.jobsite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JobSitesState_PersistentStateJsonAdapter(moshi: Moshi) :
    JsonAdapter<`JobSitesState$PersistentState`>() {
  /**
   * The order matters here: selectName returns 0 for "monitoring" and 1 for "entered", and the
   * when in fromJson relies on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("monitoring", "entered")

  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "all")

  override fun fromJson(reader: JsonReader): `JobSitesState$PersistentState` {
    var all: List<String>? = null
    var entered: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key whose JSON value is null fails at once, naming both the property and the JSON key.
        // If a key is repeated, the last value wins.
        0 -> all = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("all",
            "monitoring", reader)
        1 -> entered = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entered",
            "entered", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, so construction throws a
    // missing-property error. For example, {"monitoring":[]} alone fails on entered.
    return `JobSitesState$PersistentState`(
        all = all ?: throw Util.missingProperty("all", "monitoring", reader),
        entered = entered ?: throw Util.missingProperty("entered", "entered", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: `JobSitesState$PersistentState`?) {
    // Null is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("monitoring")
    stringListAdapter.toJson(writer, value.all)
    writer.name("entered")
    stringListAdapter.toJson(writer, value.entered)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("JobSitesState.PersistentState").append(')')
  }
}
