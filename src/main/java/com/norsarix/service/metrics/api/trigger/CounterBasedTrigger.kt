/*
 * Holds an internal JSON-mapped State pairing a counter, stored as count, with a handled flag,
 * stored as is_handled.
 */
package com.norsarix.service.metrics.api.trigger

import um.Json
import um.JsonClass

class CounterBasedTrigger {

    @JsonClass(generateAdapter = true)
    internal data class State(

        @Json(name = "count")
        var counter: Long = 0,

        @Json(name = "is_handled")
        var handled: Boolean = false
    )
}
