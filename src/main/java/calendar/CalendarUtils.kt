package calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import `j$`.time.DayOfWeek
import `j$`.time.LocalDate
import java.util.Calendar
import java.util.Date

object CalendarUtils {

  @Composable
  fun isDayEnabledState(min: Date?, max: Date?): (LocalDate) -> Boolean =
    remember(min, max) {
      val minLocalDate = min?.let { androidx.core.view.l_2.n0(it) }
      val maxLocalDate = max?.let { androidx.core.view.l_2.n0(it) }
      val isDayEnabled: (LocalDate) -> Boolean = {
        (minLocalDate == null || it.compareTo(minLocalDate) >= 0) &&
          (maxLocalDate == null || it.compareTo(maxLocalDate) <= 0)
      }
      isDayEnabled
    }

  fun dayOfWeekOf(day: Int): DayOfWeek = when (day) {
    Calendar.SUNDAY -> DayOfWeek.SUNDAY
    Calendar.MONDAY -> DayOfWeek.MONDAY
    Calendar.TUESDAY -> DayOfWeek.TUESDAY
    Calendar.WEDNESDAY -> DayOfWeek.WEDNESDAY
    Calendar.THURSDAY -> DayOfWeek.THURSDAY
    Calendar.FRIDAY -> DayOfWeek.FRIDAY
    Calendar.SATURDAY -> DayOfWeek.SATURDAY
    else -> error("Invalid calendar day: $day")
  }

  @Composable
  fun calendarBottomUserContentFor(
    user: rh.x_2, title: String = user.d,
    subtitle: String,
    onClickUser: rh.e_2,
  ) {
    val entries = remember(user) { br.h_2.d.c(arrayOf(user).asList()) }
    calendarBottomUserContent(
      subtitle = subtitle,
      entries = entries,
      title = title,
      onClickUser = onClickUser
    )
  }

  @Composable
  fun calendarBottomUserContent(entries: ar.b_2<rh.x_2>, title: String, subtitle: String?, onClickUser: rh.e_2) {
    val avatarState = remember { gd.a_2(gd.v_2.b) }
    ai.r_2.G(
      androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1f),
      title,
      subtitle,
      { UserAvatarGroup(entries, avatarState) },
      { UserActionButton(onClickUser) },
    )
  }

  @Composable
  fun switchableCalendarState(
    date: Any?,
    secondaryDateOptions: Map<Long, Any?>,
  ): MapBackedState = remember {
    MapBackedState(date, secondaryDateOptions)
  }

}
