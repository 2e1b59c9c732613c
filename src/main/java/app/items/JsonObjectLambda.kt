/*
 * Wraps a value as a one-argument function with two modes chosen by the constructor. Kind 0
 * ignores its Int argument and returns the stored value. Kind 1 treats the stored value as a map
 * keyed by TrackingProperty and writes some of its entries into the JSON object builder passed in.
 */
package app.items

import analytics.mapping.AnalyticsTracker
import app.analytics3.TrackingProperty
import com.segment.analytics.kotlin.core.compat.Builders

class JsonObjectLambda private constructor(
    val kind: Int,
    val value: Any?,
) : Function1<Any?, Any?> {

    constructor(value: Any?) : this(kind = 0, value = value)

    constructor(value: Map<*, *>, tracker: AnalyticsTracker) : this(kind = 1, value = value)

    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            p1 as Int
            return value
        }
        p1 as Builders.JsonObjectBuilder
        val entries = (value as Map<*, *>).entries
        // Only the name, industry and employees properties are written to the JSON object.
        for (entry in entries) {
            val property = entry.key as TrackingProperty
            // Ordinals 0 to 5 and any above 8 are skipped; for example, ordinal 7 writes the
            // entry's value under "industry".
            val name = when (property.ordinal) {
                0 -> continue
                1 -> continue
                2 -> continue
                3 -> continue
                4 -> continue
                5 -> continue
                6 -> "name"
                7 -> "industry"
                8 -> "employees"
                else -> continue
            }
            // Each value must be a String or null, or the cast throws.
            p1.put(name, entry.value as String?)
        }
        return Unit
    }
}
