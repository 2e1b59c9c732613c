/*
 * Record of three flags stored as JSON under the names seen, usedTimer and orgHasTimeTracked, with
 * ALL_TRUE and ALL_FALSE presets.
 */
package ttfv

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses a generated adapter for this class instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class State(

    @Json(name = "seen")
    val seen: Boolean,

    @Json(name = "usedTimer")
    val usedTimer: Boolean,

    @Json(name = "orgHasTimeTracked")
    val orgHasTimeTracked: Boolean,
) {

    // The last flag is labelled teamHasTimeTracked in the debug text.
    override fun toString(): String =
        "State(seen=$seen, usedTimer=$usedTimer, teamHasTimeTracked=$orgHasTimeTracked)"

    companion object {
        val ALL_TRUE = State(seen = true, usedTimer = true, orgHasTimeTracked = true)
        val ALL_FALSE = State(seen = false, usedTimer = false, orgHasTimeTracked = false)
    }

}
