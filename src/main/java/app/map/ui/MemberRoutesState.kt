/*
 * Carries the state of the member route panel: visibility, loading, the chosen date and its
 * limits, day availability, the loaded locations, and the click callbacks. Although it is a data
 * class, equals, hashCode and toString are written out by hand. All eleven constructor properties
 * take part in each of them, in declaration order. Callbacks are compared like any other value, so
 * passing a new lambda instance makes two otherwise identical states unequal.
 */
package app.map.ui

import app.attribute.DateConstraints
import java.util.Date
import kotlinx.collections.immutable.ImmutableList

data class MemberRoutesState(
    val showing: Boolean,
    val loading: Boolean,
    val onRefreshClick: () -> Unit,
    val onShowClick: () -> Unit,
    val locations: ImmutableList<*>,
    val date: Date,
    val dateConstraints: DateConstraints,
    val onDayChangeClick: (Int) -> Unit,
    val onDateSelected: (Date) -> Unit,
    val isNextDayAvailable: Boolean,
    val isPreviousDayAvailable: Boolean,
) {

    /**
     * Checks each property in turn and returns on the first mismatch; isPreviousDayAvailable is
     * compared last.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MemberRoutesState) return false

        if (showing != other.showing) return false
        if (loading != other.loading) return false
        if (onRefreshClick != other.onRefreshClick) return false
        if (onShowClick != other.onShowClick) return false
        // The ImmutableList is compared as a list, element by element.
        if (locations != other.locations) return false
        if (date != other.date) return false
        if (dateConstraints != other.dateConstraints) return false
        if (onDayChangeClick != other.onDayChangeClick) return false
        if (onDateSelected != other.onDateSelected) return false
        if (isNextDayAvailable != other.isNextDayAvailable) return false
        return isPreviousDayAvailable == other.isPreviousDayAvailable
    }

    override fun hashCode(): Int {
        // 1231 and 1237 are Java's Boolean hash codes for true and false. For example, showing =
        // true and loading = false give 1231 × 31 + 1237 = 39398 after the second step.
        var result = if (showing) 1231 else 1237
        result = result * 31 + (if (loading) 1231 else 1237)
        // Callback hashes come from the function objects themselves, matching how equals compares
        // them.
        result = result * 31 + onRefreshClick.hashCode()
        result = result * 31 + onShowClick.hashCode()
        result = result * 31 + locations.hashCode()
        result = result * 31 + date.hashCode()
        result = result * 31 + dateConstraints.hashCode()
        result = result * 31 + onDayChangeClick.hashCode()
        result = result * 31 + onDateSelected.hashCode()
        result = result * 31 + (if (isNextDayAvailable) 1231 else 1237)
        result = result * 31 + (if (isPreviousDayAvailable) 1231 else 1237)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // The printed label is MemberRoutes, not the class name.
        sb.append("MemberRoutes(")
        sb.append("showing=").append(showing).append(", ")
        sb.append("loading=").append(loading).append(", ")
        sb.append("onRefreshClick=").append(onRefreshClick).append(", ")
        sb.append("onShowClick=").append(onShowClick).append(", ")
        sb.append("locations=").append(locations).append(", ")
        sb.append("date=").append(date).append(", ")
        sb.append("dateConstraints=").append(dateConstraints).append(", ")
        sb.append("onDayChangeClick=").append(onDayChangeClick).append(", ")
        sb.append("onDateSelected=").append(onDateSelected).append(", ")
        sb.append("isNextDayAvailable=").append(isNextDayAvailable).append(", ")
        sb.append("isPreviousDayAvailable=").append(isPreviousDayAvailable)
        sb.append(")")
        return sb.toString()
    }
}
