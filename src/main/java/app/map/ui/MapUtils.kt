/*
 * Holds small geometry helpers for the map. They shift a coordinate by degree offsets with
 * wrap-around at the antimeridian, measure pixel distance between screen points, and convert a
 * LocationFix to LatLng.
 */
package app.map.ui

import android.graphics.Point
import app.schedule.LocationFix
import com.google.android.gms.maps.model.LatLng
import kotlin.math.hypot

fun offsetLatLng(
    lng: LatLng,
    dLat: Double,
    dLon: Double,
): LatLng {
    // Only the shifted longitude decides which case applies. For example, 179.98 + 0.05 = 180.03
    // wraps to 179.98 − 360 + 0.05 = −179.97. Latitude is clamped to ±90 and does not wrap.
    val longitude = lng.longitude + dLon
    when {
        longitude > 180.0 -> {
            val latitude = (lng.latitude + dLat).coerceIn(-90.0, 90.0)
            val newLng = lng.longitude - 360.0 + dLon
            return LatLng(latitude, newLng)
        }

        longitude < -180.0 -> {
            val latitude = (lng.latitude + dLat).coerceIn(-90.0, 90.0)
            val newLng = lng.longitude + 360.0 + dLon
            return LatLng(latitude, newLng)
        }

        else -> {
            val latitude = (lng.latitude + dLat).coerceIn(-90.0, 90.0)
            val newLng = lng.longitude + dLon
            return LatLng(latitude, newLng)
        }
    }
}

fun pixelDistance(
    a: Point,
    b: Point,
): Float {
    // The copy keeps a unchanged. The result is the straight-line distance, so points (0,0) and
    // (3,4) are 5 px apart.
    val delta =
        Point(a.x, a.y).apply {
            offset(-b.x, -b.y)
        }
    return hypot(delta.x.toFloat(), delta.y.toFloat())
}

fun LocationFix.toLatLng(): LatLng = LatLng(this.latitude, this.longitude)
