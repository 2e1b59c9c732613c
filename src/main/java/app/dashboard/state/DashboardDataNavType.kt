/*
 * Lets navigation carry a nullable DashboardData as JSON. serializeAsValue and parseValue handle
 * route strings as URL-encoded JSON, while put and get keep plain JSON in a Bundle under the key.
 * A null value is written as JSON null and read back as null.
 */
package app.dashboard.state

import android.os.Bundle
import androidx.navigation.NavType
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

public class DashboardDataNavType(
  allowNullable: Boolean,
): NavType<DashboardData?>(
  isNullableAllowed = allowNullable
) {

  override fun serializeAsValue(value: DashboardData?): String {

    // URL-encoding keeps quotes and braces from breaking the route string, and parseValue decodes
    // it before parsing.
    return URLEncoder.encode(
      Json.encodeToString(
        serializer = DashboardData.serializer().nullable,
        value = value,
      ),
      "UTF-8"
    )
  }

  override fun parseValue(value: String): DashboardData? {

    return Json.decodeFromString(
      deserializer = DashboardData.serializer().nullable,

      string = URLDecoder.decode(value, "UTF-8"),
    )
  }

  override fun put(
    bundle: Bundle,
    key: String,
    value: DashboardData?,
  ) {
    bundle.putString(
      key,
      Json.encodeToString(
        serializer = DashboardData.serializer().nullable,
        value = value,
      )
    )
  }

  override fun get(bundle: Bundle, key: String): DashboardData? {
    // A missing key returns null without parsing.
    val raw = bundle.getString(key) ?: return null

    return Json.decodeFromString(
      deserializer = DashboardData.serializer().nullable,
      string = raw,
    )
  }

}
