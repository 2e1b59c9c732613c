/*
 * Schedule details screen model. It keeps a screen state seeded from EMPTY and wraps it in a
 * holder. It reads its navigation argument from the saved state. During construction it passes
 * viewModelScope and a p_2 bound to itself to d0_2.y.
 */
package scheduledetails

import app.analytics2.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import clock.BaseTime
import com.obleza.android.schedules.details.api.ScheduleDetailsNavArgument
import app.ui4.DateFormats
import gr.d0_2
import app.flow5.s_2
import app.flow5.u1_2
import loading.p_2
import scheduleloading.ScheduleLoader
import scopes.lifecycleScopeOf
import app.analytics3.ScreenViewEvent
import app.ui2.ScreenViewModel

class ScheduleDetailsViewModel(
  val formatter: DateFormats,
  val baseTime: BaseTime?,
  val scheduleLoader: ScheduleLoader,
  savedStateHandle: SavedStateHandle,
  analyticsManager: AnalyticsManager,
) : ScreenViewModel(analyticsManager) {
  /**
   * The close callback is rebound to this view model's onClose, so the screen's close action
   * reaches it instead of EMPTY's no-op.
   */
  val screenState = s_2.c(ScheduleDetailsState.EMPTY.copy(onClose = ::onClose))
  val stateHolder = u1_2(screenState)
  /**
   * The as-cast throws ClassCastException if the restored value has another type, which fails
   * construction.
   */
  val navArgument: ScheduleDetailsNavArgument =
    qn.f_2.z(savedStateHandle, ScheduleDetailsNavArgument::class, rn.y_2.c) as ScheduleDetailsNavArgument
  val scope = lifecycleScopeOf(this)

  init {
    d0_2.y(viewModelScope, null, null, p_2(this, null, 1), 3)
  }

  override fun getScreenName(): ScreenViewEvent = ScreenViewEvent.SCHEDULE_DETAILS
}
