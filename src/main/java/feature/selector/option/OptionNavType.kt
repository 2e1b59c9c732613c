/*
 * Does the same JSON round trip as the list type, but for a single nullable form option. Bundles
 * hold plain JSON and route strings hold URL-encoded JSON; a null value goes through the nullable
 * serializer as JSON null.
 */
package feature.selector.option

import android.os.Bundle
import androidx.navigation.NavType
import app.form2.FormOption
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class OptionNavType(isNullableAllowed: Boolean) : NavType<FormOption?>(isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): FormOption? {
        // getString returns null for an absent key, and that null is passed through instead of
        // decoded.
        val value: String? = bundle.getString(key)
        return if (value != null) {
            Json.decodeFromString(FormOption.serializer().nullable, value)
        } else {
            null
        }
    }

    override fun put(bundle: Bundle, key: String, value: FormOption?) {
        bundle.putString(key, Json.encodeToString(FormOption.serializer().nullable,value))
    }

    override fun parseValue(value: String): FormOption? {
        return Json.decodeFromString(
            FormOption.serializer().nullable,
            URLDecoder.decode(value, "UTF-8")
        )
    }

    override fun serializeValue(value: FormOption?): String {
        return URLEncoder.encode(
            Json.encodeToString(FormOption.serializer().nullable,value),
            "UTF-8"
        )
    }
}
