/*
 * Converts State to and from a JSON object with Moshi: fromJson matches each field name by index
 * against a fixed options list, reads the values through one shared Boolean adapter, and rejects
 * nulls and absent fields; toJson writes the three fields in a fixed order.
 */
package ttfv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class TTFVExperimentModule_StateJsonAdapter(moshi: Moshi) : JsonAdapter<State>() {
  /**
   * The indices here pick the when branches in fromJson: 0 is seen, 1 is usedTimer, 2 is
   * orgHasTimeTracked.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seen", "usedTimer",
      "orgHasTimeTracked")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "seen")

  override fun toString(): String = "GeneratedJsonAdapter(TTFVExperimentModule.State)"

  override fun fromJson(reader: JsonReader): State {
    // Null means the field has not been read yet; if a name repeats, the later value overwrites
    // the earlier one.
    var seen: Boolean? = null
    var usedTimer: Boolean? = null
    var orgHasTimeTracked: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> seen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seen", "seen", reader)
        1 -> usedTimer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usedTimer",
            "usedTimer", reader)
        2 -> orgHasTimeTracked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgHasTimeTracked",
            "orgHasTimeTracked", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field still null once the object ends raises a missing-property error, so an object
    // holding only "seen": true fails on usedTimer.
    return State(
        seen = seen ?: throw Util.missingProperty("seen", "seen", reader),
        usedTimer = usedTimer ?: throw Util.missingProperty("usedTimer", "usedTimer", reader),
        orgHasTimeTracked = orgHasTimeTracked ?: throw Util.missingProperty("orgHasTimeTracked",
            "orgHasTimeTracked", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: State?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seen")
    booleanAdapter.toJson(writer, value_.seen)
    writer.name("usedTimer")
    booleanAdapter.toJson(writer, value_.usedTimer)
    writer.name("orgHasTimeTracked")
    booleanAdapter.toJson(writer, value_.orgHasTimeTracked)
    writer.endObject()
  }
}
