/*
 * Keys a lookup by theme and resource id. Two keys are equal only when both fields are equal, and
 * hashCode combines the same two fields using a multiplier of 31.
 */
package app.resourcecache

import android.content.res.Resources

internal class ThemeKey(val theme: Resources.Theme, val resourceId: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeKey) return false

        if (theme != other.theme) return false
        if (resourceId != other.resourceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = theme.hashCode()
        result = 31 * result + resourceId
        return result
    }

    override fun toString(): String = "Key(theme=$theme, id=$resourceId)"
}
