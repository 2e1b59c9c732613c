/*
 * Holds two string lists, stored in JSON under "monitoring" and "entered"; toString prints them
 * under the name PersistentState.
 */
package com.obleza.android.service.location.jobsite

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class `JobSitesState$PersistentState`(
    @Json(name = "monitoring")
    val all: List<String>,

    @Json(name = "entered")
    val entered: List<String>
) {
    override fun toString(): String = "PersistentState(all=$all, entered=$entered)"
}
