/*
 * Packs a target object and a selector into a no-argument function. invoke casts target to the
 * type that which selects, runs one action on it, and returns either a computed value or Unit.
 * Selectors 0 through 13 each have their own branch, and any other value falls through to the
 * schedule branch. The caller must pair each selector with a target of the matching type, or the
 * cast fails with ClassCastException. No state is kept between calls except through the targets
 * themselves and the static store cached in branch 12.
 */
package app.reports2

import android.net.Uri
import app.attribute.DateConstraints
import app.map.DashboardViewModel
import app.map.HomeState
import schedule.view.MultiDayViewState
import schedule.view.SchedulePresenter
import app.screens2.SignInViewModel
import app.timer.LimitsPopupState
import app.timer.TrackerViewModel
import gallery2.GalleryViewModel
import app.projects2.DayViewContentState
import app.projects2.DayViewModel
import app.projects2.DayViewState
import app.projects2.WeekViewContentState
import com.obleza.norsarix.core.ActivityLevel
import com.obleza.norsarix.core.Monetary
import com.obleza.norsarix.core.ReportWorkSummary
import com.obleza.norsarix.core.type.Duration
import feature.more.MoreDestination
import glance.widget.MoreViewModel
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.flow.update
import overview.GalleryState
import overview.Mode
import overview.ScreenshotsState

/**
 * Deferred computation selected by [which] and applied to [target].
 */
class ComputeSupplier(
    @JvmField val target: Any?,
    @JvmField val which: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (which) {
            // Builds a fresh core ReportWorkSummary on each call; this is the same conversion that
            // ReportWorkSummary2.summary caches. A null activity level, pay or billable stays
            // null.
            0 -> {
                val reportWorkSummary2 = target as ReportWorkSummary2
                val ofSeconds = Duration.ofSeconds(reportWorkSummary2.workedSeconds)
                val activityLevel = reportWorkSummary2.activityLevel
                val coreActivityLevel: ActivityLevel? = activityLevel?.formatLazy
                val pay = reportWorkSummary2.pay
                val corePay: Monetary? = pay?.monetaryHolder
                val billable = reportWorkSummary2.billable
                val coreBillable: Monetary? = billable?.monetaryHolder
                ReportWorkSummary(ofSeconds, coreActivityLevel, corePay, coreBillable)
            }
            // Returns whatever refresh yields for the true argument.
            1 -> {
                (target as SyncState).refresh(true)
            }
            2 -> {
                ((target as GalleryViewModel).effects.state.value as GalleryState).onAction.invoke()
                Unit
            }
            3 -> {
                (target as SignInViewModel).account.setValue(null)
                Unit
            }
            4 -> {
                // Shows both the content state and its host's day panel; branch 6 does the same
                // for the week view.
                val dayViewContentState = target as DayViewContentState
                dayViewContentState.visibility.update(true)
                dayViewContentState.host.dayPanel.visibility.update(true)
            }
            5 -> {
                val dayViewModel = target as DayViewModel
                // Passes the current selection from the view model's state back into the view
                // model's own day-selection callback.
                dayViewModel.onDaySelected.invoke((dayViewModel.state.value as DayViewState).selection.current())
                Unit
            }
            6 -> {
                val weekViewContentState = target as WeekViewContentState
                weekViewContentState.visibility.update(true)
                weekViewContentState.host.weekPanel.visibility.update(true)
            }
            7 -> {
                (target as ScreenshotsState).onModeChange.invoke(Mode.GRID)
                Unit
            }
            8 -> {
                val trackerViewModel = target as TrackerViewModel
                // The guard flag is set before the popup state is replaced, and its previous value
                // is ignored.
                trackerViewModel.popupGuard.shown.getAndSet(true)
                trackerViewModel.limitsPopupState.update {
                    LimitsPopupState(a0.w2_2(8), rn.x_2.c, false)
                }
                Unit
            }
            9 -> {
                val node = target as x0.f_2
                if (node.C) qh.a_2.e(node) else u0.c_2.b
            }
            10 -> {
                val uriPattern = (target as x6.b0_2).a
                if (uriPattern != null) {
                    val uri = Uri.parse(uriPattern)
                    if (uri.fragment != null) {
                        val list = ArrayList<String>()
                        val fragment = Uri.parse(uriPattern).fragment
                        val builder = StringBuilder()
                        x6.b0_2.a(fragment!!, builder, list)
                        return Pair(list, builder.toString())
                    }
                }
                null
            }
            11 -> {
                (target as MoreViewModel).navigator.navigate(MoreDestination)
                Unit
            }
            12 -> {
                val manager = target as y5.e1
                var dataStore: k5.g_2? = null
                // The lookup and the first creation happen under one lock, so concurrent callers
                // end up with the same stored instance. The file found for
                // "GlanceAppWidgetManager" is deleted only when nothing is cached yet, just before
                // the new instance is created.
                synchronized(y5.e1.d) {
                    dataStore = y5.e1.f
                    if (dataStore == null) {
                        val storeFile: File = c4.a_2.O(manager.a_3, "GlanceAppWidgetManager")
                        val file: File? = if (storeFile.exists()) storeFile else null
                        file?.delete()
                        val context = manager.a_3
                        dataStore = y5.e1.e.b(context, y5.y0_2.a[0]) as k5.g_2
                        y5.e1.f = dataStore
                    }
                }
                dataStore
            }
            13 -> {
                val dashboardViewModel = target as DashboardViewModel
                val homeState = HomeState.DEFAULT
                // Returns a copy of the default home state whose tab switcher forwards mode
                // changes to this view model.
                homeState.copy(
                    tabSwitcher = homeState.tabSwitcher.copy(onModeChanged = dashboardViewModel::onModeChanged)
                )
            }
            else -> {
                // Any selector below 0 or above 13 lands here. The days run from today to two days
                // later, so on the 10th the range ends on the 12th; the state uses default
                // constraints and the default sync state.
                val schedulePresenter = target as SchedulePresenter
                val dateRange = schedulePresenter.dateRange
                val start = LocalDate.now()
                val end = LocalDate.now().plusDays(2L)
                val days = schedulePresenter.buildDays(dateRange, start, end, null)
                MultiDayViewState(days, DateConstraints(), SyncState.DEFAULT, null)
            }
        }
    }
}
