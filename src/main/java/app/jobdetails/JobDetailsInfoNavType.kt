/*
 * Carries the nullable JobDetailsInfo argument through navigation as kotlinx JSON: raw in bundles
 * and URL-encoded UTF-8 in route strings; JobDetailsUiModule registers it with null allowed.
 */
package app.jobdetails

import android.os.Bundle
import androidx.navigation.NavType
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class JobDetailsInfoNavType(isNullableAllowed: Boolean) :
    NavType<JobDetailsInfo?>(isNullableAllowed = isNullableAllowed) {

    /**
     * An absent key gives null; a stored string decodes through the nullable serializer, so the
     * text null also gives null.
     */
    override fun get(bundle: Bundle, key: String): JobDetailsInfo? =
        bundle.getString(key)
            ?.let { Json.decodeFromString(JobDetailsInfo.serializer().nullable, it) }

    override fun parseValue(value: String): JobDetailsInfo? =
        Json.decodeFromString(JobDetailsInfo.serializer().nullable, URLDecoder.decode(value, "UTF-8"))

    override fun put(bundle: Bundle, key: String, value: JobDetailsInfo?) =
        bundle.putString(key, Json.encodeToString(JobDetailsInfo.serializer().nullable, value))

    override fun serializeAsValue(value: JobDetailsInfo?): String =
        URLEncoder.encode(Json.encodeToString(JobDetailsInfo.serializer().nullable, value), "UTF-8")
}
