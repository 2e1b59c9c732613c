/*
 * Lets a nullable list of FormFieldValue serve as a navigation argument by turning it into JSON.
 * serializeAsValue URL-encodes the JSON for route strings and parseValue reverses that, while put
 * and get keep plain JSON in a Bundle.
 */
package app.nav.types

import android.os.Bundle
import androidx.navigation.NavType
import app.form2.FormFieldValue
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import java.net.URLDecoder
import java.net.URLEncoder

class ListNavType(
    isNullableAllowed: Boolean
) : NavType<List<FormFieldValue>?>(isNullableAllowed) {

    private val serializer = ListSerializer(FormFieldValue.serializer()).nullable

    override fun parseValue(value: String): List<FormFieldValue>? {
        val str = URLDecoder.decode(value, "UTF-8")
        return Json.decodeFromString(serializer, str)
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: List<FormFieldValue>?
    ) {
        bundle.putString(
            key,
            Json.encodeToString(serializer, value)
        )
    }

    override fun serializeAsValue(value: List<FormFieldValue>?): String {
        val str = Json.encodeToString(serializer, value)
        // URL-encoding stops the brackets and quotes in the JSON from breaking the route; an empty
        // list becomes [] and then %5B%5D.
        return URLEncoder.encode(str, "UTF-8")
    }

    override fun get(bundle: Bundle, key: String): List<FormFieldValue>? {
        // A missing key returns null without decoding anything.
        val data = bundle.getString(key) ?: return null
        return Json.decodeFromString(serializer, data)
    }

}
