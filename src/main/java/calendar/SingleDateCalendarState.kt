package calendar

import android.os.Build
import android.os.Bundle
import java.time.LocalDate

/**
 * Represent calendar state for restricted calendar variant that permits only selection of single date.
 * @property onSelectionChanged callback invoked with the start date when the selection is applied.
 */
class SingleDateCalendarState(
    initDate: LocalDate?
) : DateRangeState(initDate, null) {
    var onSelectionChanged: ((LocalDate) -> Unit) = {}

    val isSelectableState = n1.b0_2.r(a0.i2_2(this, 8))

    override val isSelectionValid: Boolean
        get() = isSelectableState.value as Boolean

    override fun createProperties(): Toggleable {
        return LabelComposable(pendingStartDate = pendingStartDate)
    }

    /**
     * Both pending dates are committed, but the callback fires only when the committed start date
     * is non-null.
     */
    override fun applySelection() {
        startDate = pendingStartDate
        endDate = pendingEndDate

        startDate?.let { onSelectionChanged(it) }
    }

    /**
     * Selecting a date only changes the pending start; nothing is committed or reported until
     * applySelection runs.
     */
    override fun onDateSelected(date: LocalDate) {
        pendingStartDate = date
    }

    companion object {
        @JvmField
        val CREATOR = a3.v2_2(21, d1.g6_2(1, 0.toByte()), a0.y2_2(12))

        /**
         * Restores the state from a bundle holding "initDate" and "internalDate".
         */
        @JvmStatic
        fun fromBundle(value: Bundle): SingleDateCalendarState {
            val sdkInt = Build.VERSION.SDK_INT
            // API 33 and later use the typed lookup; older versions cast, and a missing key or a
            // different type yields null.
            val initDate = if (sdkInt >= 33) {
                value.getSerializable("initDate", LocalDate::class.java)
            } else {
                value.getSerializable("initDate") as? LocalDate
            }
            val state = SingleDateCalendarState(initDate)
            // Set after construction so the restored pending date replaces whatever the
            // constructor derived from initDate.
            state.pendingStartDate = if (sdkInt >= 33) {
                value.getSerializable("internalDate", LocalDate::class.java)
            } else {
                value.getSerializable("internalDate") as? LocalDate
            }
            return state
        }
    }
}
