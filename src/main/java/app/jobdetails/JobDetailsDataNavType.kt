/*
 * Converts nullable JobDetailsData navigation arguments to and from kotlinx JSON text: bundles
 * store the raw JSON, while route values carry that JSON URL-encoded as UTF-8, so parseValue
 * undoes serializeAsValue.
 */
package app.jobdetails

import android.os.Bundle
import androidx.navigation.NavType
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class JobDetailsDataNavType(isNullableAllowed: Boolean) :
    NavType<JobDetailsData?>(isNullableAllowed = isNullableAllowed) {

    /**
     * A missing key returns null without decoding.
     */
    override fun get(bundle: Bundle, key: String): JobDetailsData? =
        bundle.getString(key)
            ?.let { Json.decodeFromString(JobDetailsData.serializer().nullable, it) }

    override fun parseValue(value: String): JobDetailsData? =
        Json.decodeFromString(JobDetailsData.serializer().nullable, URLDecoder.decode(value, "UTF-8"))

    /**
     * A null value is written as the JSON text null rather than omitted.
     */
    override fun put(bundle: Bundle, key: String, value: JobDetailsData?) =
        bundle.putString(key, Json.encodeToString(JobDetailsData.serializer().nullable, value))

    override fun serializeAsValue(value: JobDetailsData?): String =
        URLEncoder.encode(Json.encodeToString(JobDetailsData.serializer().nullable, value), "UTF-8")
}
