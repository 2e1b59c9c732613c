/*
 * Pairs a cached bitmap with its extras map, compared by value.
 */
package app.bitmapcache

import android.graphics.Bitmap

internal data class BitmapValue(
    val bitmap: Bitmap,
    val extras: Map<*, *>
) {
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
