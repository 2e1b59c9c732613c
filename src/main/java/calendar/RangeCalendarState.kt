package calendar

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.saveable.Saver
import `j$`.time.LocalDate

open class RangeCalendarState(
  initStartDate: LocalDate?,
  initEndDate: LocalDate?,
  val minDiff: Long?,
  val maxDiff: Long?,
) : DateRangeState(initStartDate, initEndDate) {
  override val isEnabled: Boolean
    get() = enabledState.value
  override val properties: DateSelection
    get() = Toggleable(startDate, endDate)

  /** Validation for each day available for selection. */
  override fun isDateSelectable(date: LocalDate): Boolean {
    val s = startDate
    val upperBound = maxDiff
    val lowerBound = minDiff
    return s == null || endDate != null || lowerBound == null && upperBound == null || let {
      val lowerLimit = if (lowerBound != null) s.plusDays(lowerBound) else LocalDate.MIN
      val upperLimit = if (upperBound != null) s.plusDays(upperBound) else LocalDate.MAX
      date.compareTo(s) <= 0 || (lowerLimit.compareTo(date) <= 0 && date.compareTo(upperLimit) <= 0)
    }
  }

  override fun onDateSelected(date: LocalDate) {
    val s = startDate
    val e = endDate
    val upperBound = maxDiff
    val lowerBound = minDiff
    if (lowerBound != upperBound || lowerBound == null) {
      if (s == null || date.compareTo(s) < 0 || e != null) {
        startDate = date
        endDate = null
      } else {
        endDate = date
      }
    } else {
      val adjusted = adjustNewStartDate(date)
      if (adjusted != null) {
        startDate = adjusted
        var newEnd = adjusted.plusDays(lowerBound)
        endDate = newEnd
      }
    }
  }

  var onRangeChange: (LocalDate, LocalDate) -> Unit = { _, _ -> }

  override fun applySelection() {
    appliedStartDate = startDate
    appliedEndDate = endDate
    val start = appliedStartDate
    val end = appliedEndDate
    val p = derivedStateOf { if (start != null && end != null) start to end else null }.value ?: return
    onRangeChange(p.first, p.second)
  }

  open fun adjustNewStartDate(date: LocalDate): LocalDate? = date

  /** Applies an externally chosen range to both the applied and the current selection. */
  open fun applyRange(values: Pair<*, *>) {
    appliedStartDate = values.first as LocalDate?
    startDate = appliedStartDate
    appliedEndDate = values.second as LocalDate?
    endDate = appliedEndDate
  }

  val enabledState: State<Boolean> = derivedStateOf {
    startDate != null && endDate != null
  }

  companion object {
    /** Saves the state into a [Bundle] and restores it from one. */
    @JvmField
    val SAVER: Saver<RangeCalendarState, Bundle> =
      Saver(
        save = {
          val bundle = Bundle()
          with(it) {
            bundle.putSerializable("initStart", appliedStartDate)
            bundle.putSerializable("initEnd", appliedEndDate)
            bundle.putSerializable("internalStart", startDate)
            bundle.putSerializable("internalEnd", endDate)
            bundle.putLong("diffMin", minDiff ?: -1L)
            bundle.putLong("diffMax", maxDiff ?: -1L)
          }
          bundle
        },
        restore = { fromBundle(it) },
      )

    @JvmStatic
    fun fromBundle(value: Bundle): RangeCalendarState =
      RangeCalendarState(
        if (Build.VERSION.SDK_INT >= 33) {
          value.getSerializable("initStart", LocalDate::class.java)
        } else {
          value.getSerializable("initStart") as? LocalDate
        },
        if (Build.VERSION.SDK_INT >= 33) {
          value.getSerializable("initEnd", LocalDate::class.java)
        } else {
          value.getSerializable("initEnd") as? LocalDate
        },
        value.getLong("diffMin", -1L).run {
          if (this < 0L) null else this
        },
        value.getLong("diffMax", -1L).run {
          if (this < 0L) null else this
        }
      ).apply {
        startDate =
          if (Build.VERSION.SDK_INT >= 33) {
            value.getSerializable("internalStart", LocalDate::class.java)
          } else {
            value.getSerializable("internalStart") as? LocalDate
          }
        endDate =
          if (Build.VERSION.SDK_INT >= 33) {
            value.getSerializable("internalEnd", LocalDate::class.java)
          } else {
            value.getSerializable("internalEnd") as? LocalDate
          }
      }
  }
}
