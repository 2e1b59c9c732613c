package calendar

import androidx.compose.runtime.MutableState
import `j$`.time.LocalDate

/** Callback shared by several calendar call sites; [kind] selects what it does with [state]. */
class CalendarCallback(
  val state: MutableState<Any?>,
  val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
  override fun invoke(param: Any?): Any? =
    when (kind) {
      0 -> {
        val date = param as LocalDate
        val value = state.value as CalendarData?
        value?.days?.get(date) != null
      }

      1 -> {
        state.value = 0f
        b4.o_2(1)
      }

      2 -> {
        val scope = param as k0.k_2
        hq.a_2.o(scope, null, null, v1.c_2(1281013103, bj.b_2(state, 1), true), 3)
        val rows = (state.value as rj.c_2).a
        scope.o(rows.size, null, el.f_2(rows, 1), v1.c_2(802480018, el.g_2(rows, 1), true))
        Unit
      }

      3 -> {
        state.value = param as p3.b0_2
        Unit
      }

      else -> {
        state.value = param as x2.v_2?
        Unit
      }
    }
}
