/*
 * Runs as a two-argument callback whose [kind] picks the receiver type and the work done. Kind 0
 * turns a tapped report row and its optional section header into a range selection. It emits that
 * selection, wrapped in Failure, on the reports view model's sideEffects. Kind 1 merges two
 * entries. Kind 2 matches a pair of LocalDates against the day view's range items and, if one
 * matches, pushes the range to the tracker and the range event channel. Every other kind forwards
 * a swipe. Kinds 0, 2 and the default return Unit.
 */
package app.calendar

import app.common.ListUtils
import app.entries.Entry
import app.entries.merge.EntryMerger
import app.holder.ValueHolder
import app.ranges.RangeTracker
import app.reports2.DateRange
import app.reports2.ReportMember
import app.reports2.ReportMemberProject
import app.result.Failure
import app.result.RangeSelection
import app.sync.SyncController
import app.ui.picker.RangeItem
import app.projects2.DayViewModel
import java.time.LocalDate
import java.util.Date
import kotlinx.coroutines.flow.update

// Bound function reference with two arguments shared by several view models; [kind] selects the target.
class CallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.o_2(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val model = receiver as ReportsViewModel
                val item = p1 as ContentItem
                // The header is nullable, so a row outside any section is described only by its
                // own backed object.
                val section = p2 as ContentSectionHeader?
                val headerObject = section?.backedObject
                val value = item.backedObject
                // True only when the team tab is selected; the member tab and any other value give
                // false.
                val reportType = model.modelState.value.tabSelectorState.value ==
                    SharedStateKey.TEAM
                // With no week selected, the fallback range starts and ends at the current
                // instant.
                val selection = model.modelState.value.weekSelectorState.selectedRange
                    ?: RangeItem(Date(), Date(), true)
                var memberId: Long? = null
                var projectId: Long? = null
                var date: Date? = null
                // Each id starts null and is set only by a matching backed-object type. Example:
                // an item backed by ReportMember 5 under a Date header yields memberId 5,
                // projectId null and that date.
                when (value) {
                    is ReportMemberProject -> projectId = value.id
                    is ReportMember -> memberId = value.id
                    is Date -> date = value
                }
                // The section header's object takes precedence over the item's.
                when (headerObject) {
                    is ReportMemberProject -> projectId = headerObject.id
                    is ReportMember -> memberId = headerObject.id
                    is Date -> date = headerObject
                }
                // The emit happens inside this non-suspend invoke, so sideEffects is expected to
                // offer a non-suspending emit.
                model.sideEffects.emit(
                    Failure(
                        RangeSelection(
                            reportType,
                            selection,
                            memberId,
                            projectId,
                            date,
                        )
                    )
                )
                Unit
            }
            1 -> {
                (receiver as EntryMerger).merge(p1 as Entry, p2 as Entry)
            }
            2 -> {
                val model = receiver as DayViewModel
                // Both LocalDates are converted first, because the items below hold Date values
                // and are compared through the same helper.
                val startDate = androidx.core.view.l_2.m0(p1 as LocalDate)
                val endDate = androidx.core.view.l_2.m0(p2 as LocalDate)
                val selector = model.dateRangeSelector
                val state = selector.state
                // Only the first item whose start and end both match counts. With no match, the
                // tracker is left alone and no range event is sent.
                val match = state.value.rangeSelector.items.firstOrNull {
                    androidx.core.view.l_2.P(it.startDate, startDate) &&
                        androidx.core.view.l_2.P(it.endDate, endDate)
                }
                if (match != null) {
                    val range = DateRange(startDate, endDate)
                    // The controller is optional. When it is null, the range event is still sent
                    // but no tracker is updated.
                    val controller = (selector.holder as ValueHolder).value as SyncController?
                    if (controller != null) {
                        val tracker = controller.tracker as RangeTracker
                        tracker.update(range)
                        // The refresh runs after update, so it sees the new range.
                        RangeTracker.refresh(tracker)
                    }
                    selector.rangeEvents.send(range)
                }
                // This step does not depend on a match. Whenever an item is selected, the content
                // model's selector is cut down to that single item, and its index is recomputed
                // against the new one-item list.
                val selected = state.value.rangeSelector.selectedItem
                if (selected != null) {
                    val contentModel = model.contentModel
                    val list = ListUtils.singleItemList(selected)
                    contentModel.state.update {
                        it.copy(
                            rangeSelector = it.rangeSelector.copy(
                                items = list,
                                selectedIndex = contentModel.selectedIndexOf(list),
                            ),
                        )
                    }
                }
                Unit
            }
            else -> {
                // The Int is nullable and passed through unchanged.
                DayViewModel.onSwipe(receiver as DayViewModel, p1 as Date, p2 as Int?)
                Unit
            }
        }
    }
}
