/*
 * Lets navigation carry a nullable WrappedLocalDate as a route argument by converting it to JSON
 * text. In a Bundle that text is stored as a plain string; in a route it is also URL-encoded as
 * UTF-8. Every method uses the same nullable serializer, so a null value round-trips as JSON null.
 */
package app.timesheets

import android.os.Bundle

import androidx.navigation.NavType

import com.norsarix.utils.WrappedLocalDate

import java.net.URLDecoder
import java.net.URLEncoder

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

internal class WrappedLocalDateNavType(
    isNullableAllowed: Boolean
) : NavType<WrappedLocalDate?>(isNullableAllowed = isNullableAllowed) {
    /**
     * A missing key gives null without any parsing.
     */
    override fun get(bundle: Bundle, key: String): WrappedLocalDate? {
        return bundle.getString(key)?.let {
            Json.decodeFromString<WrappedLocalDate?>(WrappedLocalDate.serializer().nullable, it)
        }
    }

    /**
     * Undoes serializeAsValue: it URL-decodes first, then parses the JSON.
     */
    override fun parseValue(value: String): WrappedLocalDate? {
        val decodedValue = URLDecoder.decode(value, "UTF-8")
        return Json.decodeFromString<WrappedLocalDate?>(WrappedLocalDate.serializer().nullable, decodedValue)
    }

    override fun put(bundle: Bundle, key: String, value: WrappedLocalDate?) {
        // A null value is stored as the JSON text null, not as a missing key.
        bundle.putString(key, Json.encodeToString(WrappedLocalDate.serializer().nullable, value))
    }

    override fun serializeAsValue(value: WrappedLocalDate?): String {
        // URL-encoding keeps characters such as quotes and braces in the JSON from breaking the
        // route string.
        return URLEncoder.encode(Json.encodeToString(WrappedLocalDate.serializer().nullable, value), "UTF-8")
    }
}
