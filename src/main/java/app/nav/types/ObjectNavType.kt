/*
 * Lets one nullable FormFieldValue serve as a navigation argument through JSON. The text is
 * URL-encoded in route strings by serializeAsValue and decoded back by parseValue, and kept as
 * plain JSON in a Bundle by put and get.
 */
package app.nav.types

import android.os.Bundle
import androidx.navigation.NavType
import app.form2.FormFieldValue
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import java.net.URLDecoder
import java.net.URLEncoder

class ObjectNavType(
    isNullableAllowed: Boolean
) : NavType<FormFieldValue?>(isNullableAllowed) {

    /**
     * With nullable, a null value encodes as JSON null, so put stores the text null and get
     * decodes it back to a Kotlin null.
     */
    private val serializer = FormFieldValue.serializer().nullable

    override fun parseValue(value: String): FormFieldValue? {
        val str = URLDecoder.decode(value, "UTF-8")
        return Json.decodeFromString(serializer, str)
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: FormFieldValue?
    ) {
        bundle.putString(
            key,
            Json.encodeToString(serializer, value)
        )
    }

    override fun serializeAsValue(value: FormFieldValue?): String {
        val str = Json.encodeToString(serializer, value)
        return URLEncoder.encode(str, "UTF-8")
    }

    override fun get(bundle: Bundle, key: String): FormFieldValue? {
        val data = bundle.getString(key) ?: return null
        return Json.decodeFromString(serializer, data)
    }

}
