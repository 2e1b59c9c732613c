/*
 * Carries a PermissionsRoute? through navigation as JSON text. Bundles store the raw JSON string,
 * while route strings hold that JSON URL-encoded in UTF-8, so parseValue and serializeAsValue must
 * stay inverses of each other.
 */
package app.features.model

import android.os.Bundle
import androidx.navigation.NavType
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SerializableNavType(isNullAllowed: Boolean): NavType<PermissionsRoute?>(
    isNullableAllowed = isNullAllowed
) {
    override fun get(bundle: Bundle, key: String): PermissionsRoute? {
        // A missing key yields null without any decoding.
        return bundle.getString(key)?.let { Json.decodeFromString<PermissionsRoute?>(it) }
    }

    override fun parseValue(value: String): PermissionsRoute? {
        return Json.decodeFromString<PermissionsRoute?>(URLDecoder.decode(value, "UTF-8"))
    }

    override fun put(bundle: Bundle, key: String, value: PermissionsRoute?) {
        bundle.putString(key, Json.encodeToString<PermissionsRoute?>(value))
    }

    override fun serializeAsValue(value: PermissionsRoute?): String {
        return URLEncoder.encode(Json.encodeToString<PermissionsRoute?>(value), "UTF-8")
    }
}
