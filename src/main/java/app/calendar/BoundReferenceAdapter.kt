/*
 * Runs as a one-argument suspend function whose receiver and argument are cast by [kind] to one of
 * five view-model shapes before the call is forwarded. Kinds 0 to 3 go to reports, a my-time
 * holder, overview and gallery. Any other kind goes to schedules. The argument is a Toggleable
 * except for kind 1, where it is passed on as a function.
 */
package app.calendar

import overview.GalleryViewModel
import app.mytime.MyTimeReportPresenterHolder
import app.overview.OverviewViewModel
import schedule.view.SchedulesViewModel
import calendar.Toggleable
import kotlinx.coroutines.flow.emptyFlow

// Bound suspend function reference shared by several view models; [kind] selects the target.
class BoundReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.o_2(arity, receiver, owner, name, signature, flags), suspend (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val model = receiver as ReportsViewModel
                // The option comes from the entry for the selected tab. The `!!` below throws if
                // that tab has no entry or no selected option.
                val option = model.modelState.value.tabContents[model.modelState.value.selectedTab]?.selectedOption
                model.contentLoader.loadCalendarPreviewData(
                    p1 as Toggleable,
                    option!!,
                    model.modelState.value.selectedTab,
                )
            }
            1 -> {
                io.sentry.config.b_2.l(
                    receiver as MyTimeReportPresenterHolder,
                    p1 as (Any?) -> Any?,
                )
            }
            2 -> {
                val model = receiver as OverviewViewModel
                // Read but not used.
                val selected = model.modelState.value.selector.selected
                // The result of load is dropped. Callers of kind 2 always receive an empty flow.
                model.contentLoader.load(p1 as Toggleable)
                emptyFlow<Any?>()
            }
            3 -> {
                (receiver as GalleryViewModel).loadScreenshots(
                    p1 as Toggleable,
                )
            }
            else -> {
                // Every kind other than 0 to 3 lands here, so an unexpected kind fails with a
                // ClassCastException unless the receiver really is a SchedulesViewModel.
                val model = receiver as SchedulesViewModel
                val tab = model.modelState.value.tabSelectorState.value
                model.calendarSettings.loadContent(
                    p1 as Toggleable,
                    tab,
                )
            }
        }
    }
}
