/*
 * Lets navigation carry a nullable list of form options as an argument by turning the list into
 * JSON text. Bundles store the plain JSON string, while route values hold that JSON URL-encoded as
 * UTF-8, so parseValue and serializeValue must stay inverse to each other.
 */
package feature.selector.option

import android.os.Bundle
import androidx.navigation.NavType
import app.form2.FormOption
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class OptionListNavType(isNullableAllowed: Boolean) : NavType<List<FormOption>?>(isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): List<FormOption>? {
        val value: String? = bundle.getString(key)
        // A missing key gives null without any decoding.
        return if (value != null) {
            Json.decodeFromString(ListSerializer(FormOption.serializer()).nullable, value)
        } else {
            null
        }
    }

    override fun put(bundle: Bundle, key: String, value: List<FormOption>?) {
        bundle.putString(key, Json.encodeToString(ListSerializer(FormOption.serializer()).nullable,value))
    }

    /**
     * This reverses serializeValue: it URL-decodes first, then parses the JSON.
     */
    override fun parseValue(value: String): List<FormOption>? {
        return Json.decodeFromString(
            ListSerializer(FormOption.serializer()).nullable,
            URLDecoder.decode(value, "UTF-8")
        )
    }

    override fun serializeValue(value: List<FormOption>?): String {
        return URLEncoder.encode(
            Json.encodeToString(ListSerializer(FormOption.serializer()).nullable,value),
            "UTF-8"
        )
    }
}
