/*
 * Converts a nullable DashboardData to and from JSON with kotlinx.serialization in two forms. a
 * and e read and write the plain JSON string under a key in a Bundle, while d and f handle a
 * URL-encoded UTF-8 copy of that JSON, so d only accepts text shaped like f's output.
 */
package app.map

import android.os.Bundle
import app.dashboard.state.DashboardData
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import x6.r0_2

class JsonNavType(isNullableAllowed: Boolean) :
    r0_2<DashboardData?>(isNullableAllowed)
    {
        override fun a(bundle: Bundle, key: String): DashboardData? {
            // A missing key gives null without parsing, and a stored JSON null also decodes to
            // null.
            return bundle.getString(key)?.let { json ->
                Json.decodeFromString<DashboardData?>(json)
            }
        }

        override fun e(bundle: Bundle, key: String, value: DashboardData?) {
            // A null value is still stored, as the JSON text null, so the key exists afterward.
            val json = Json.encodeToString<DashboardData?>(value)
            bundle.putString(key, json)
        }

        override fun d(value: String): DashboardData? {
            // Decoding before parsing reverses f, which encodes after serializing.
            return Json.decodeFromString<DashboardData?>(
                URLDecoder.decode(value, "UTF-8")
            )
        }

        override fun f(value: DashboardData?): String {
            return URLEncoder.encode(
                Json.encodeToString<DashboardData?>(value),
                "UTF-8"
            )
        }
    }
