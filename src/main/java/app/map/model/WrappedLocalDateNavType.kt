/*
 * Converts nullable WrappedLocalDate values for navigation: stored in a Bundle as a JSON string,
 * carried in routes as URL-encoded JSON, and read back by reversing those steps.
 */
package app.map.model

import android.os.Bundle
import com.norsarix.utils.WrappedLocalDate
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import x6.r0_2

class WrappedLocalDateNavType(isNullableAllowed: Boolean) : r0_2<WrappedLocalDate?>(isNullableAllowed) {
    override fun a(
        bundle: Bundle,
        key: String
    ): WrappedLocalDate? {
        // A missing key returns null without decoding; a saved null round-trips as JSON null.
        return bundle.getString(key)?.let { Json.Default.decodeFromString<WrappedLocalDate?>(it) }
    }

    override fun d(value: String): WrappedLocalDate? {
        return Json.Default.decodeFromString<WrappedLocalDate?>(URLDecoder.decode(value, "UTF-8"))
    }

    override fun e(
        bundle: Bundle,
        key: String,
        value: WrappedLocalDate?
    ) {
        bundle.putString(key, Json.Default.encodeToString(value))
    }

    override fun f(value: WrappedLocalDate?): String {
        // URL-encoding keeps JSON quotes and braces intact inside a route string.
        return URLEncoder.encode(Json.Default.encodeToString(value), "UTF-8")
    }
}
