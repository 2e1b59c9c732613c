/*
 * Supplies four composable content lambdas selected by caseIndex, each taking a scope, the
 * composer and a changed-bits int. Case 0 shows a text field's title, subtitle and current value
 * as a labeled value. Cases 1 and 2 forward straight to the weekly reports calendar and the
 * screenshots calendar, with no skip test. The remaining case builds the members bottom bar from a
 * SchedulesUiState and a summary state. That bar gets a members label, an events label and a load
 * state, and each of these reads summaryState.value again.
 */
package app.ui.content

import app.coroutines2.h1_2
import calendar.CalendarController
import calendar.CalendarHost
import calendar.CalendarScaffoldScope
import calendar.MembersBottomBar
import com.obleza.Norsarix.R
import fields.FormField
import fields.TextFormField
import app.function.n_2
import formkit.FieldLabel
import i0.b0_2
import i0.w1_2
import members.Member
import n1.e3_2
import n1.f1_2
import n1.p_2
import n1.u_2
import n1.v_2
import app.coroutines.util.n0_2
import schedules.SchedulesUiState
import schedules.ViewScope
import schedulestate.SchedulesSummary
import screenshots.ScreenshotsCalendar
import overview.ScreenshotsState
import weekly.WeeklyReportsCalendar
import weekly.WeeklyReportsState

/**
 * Only two values are carried. Their types depend on caseIndex and are checked by the casts in
 * invoke.
 */
class MultiCaseContent(
    val caseIndex: Int,
    val firstArg: Any,
    val secondArg: Any,
) : n_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val unit = n0_2.a
        when (caseIndex) {
            0 -> {
                val graphic: FormField = firstArg as TextFormField
                val textState = secondArg as e3_2
                val scope = p1 as w1_2
                val composer = p2 as p_2
                var changed = p3 as Int
                // When bits 2 and 4 are clear, g(scope) sets 4 if it returns true and 2 otherwise.
                // Example: changed = 16 with g false becomes 18, and the body is skipped.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as u_2).g(scope)) 4 else 2)
                }
                val shouldRender = (changed and 19) != 18
                val composerImpl = composer as u_2
                if (composerImpl.P(changed and 1, shouldRender)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.android.survey.generic.FormTextField.<anonymous> (GenericForm.kt:545)")
                    }
                    val value = textState.value as String?
                    val encodedGraphic: String = value ?: ""
                    // changed and 14 passes on only the low bits set above. For example, changed =
                    // 20 gives the callee 4.
                    FormComponents.labeledValue(
                        scope,
                        null,
                        FieldLabel(graphic.title(), graphic.subtitle()),
                        encodedGraphic,
                        composerImpl,
                        changed and 14
                    )
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                return unit
            }
            1 -> {
                val calendarInterface = firstArg as CalendarController
                val calendarResourceProvider = secondArg as WeeklyReportsState
                val calendarScaffoldState = p1 as CalendarScaffoldScope
                val composer = p2 as p_2
                val changed = p3 as Int
                if (v_2.f()) {
                    v_2.i("com.obleza.android.report.weekly.all.view.CalendarScaffoldContent.<anonymous> (WeeklyReportsScreen.kt:161)")
                }
                // There is no skip test here: the callee always runs and gets (changed and 14) or
                // 64. For example, changed = 6 gives 70.
                WeeklyReportsCalendar.scaffoldContent(calendarScaffoldState, calendarInterface, calendarResourceProvider, composer, (changed and 14) or 64)
                if (v_2.f()) {
                    v_2.h()
                }
                return unit
            }
            2 -> {
                val calendarFeatureInterface = firstArg as CalendarHost
                val calendarResourceProvider = secondArg as ScreenshotsState
                val scaffoldScope = p1 as CalendarScaffoldScope
                val composer = p2 as p_2
                val changed = p3 as Int
                if (v_2.f()) {
                    v_2.i("com.obleza.feature.activities.overview.view.CalendarScaffoldContent.<anonymous> (ScreenshotsView.kt:166)")
                }
                // Same forwarding as case 1, with the same bit arithmetic, but for the screenshots
                // calendar.
                ScreenshotsCalendar.scaffoldContent(scaffoldScope, calendarFeatureInterface, calendarResourceProvider, composer, (changed and 14) or 64)
                if (v_2.f()) {
                    v_2.h()
                }
                return unit
            }
            else -> {
                val uiState = firstArg as SchedulesUiState
                val summaryState: e3_2 = secondArg as f1_2
                val columnScope = p1 as b0_2
                val composer = p2 as p_2
                val changed = p3 as Int
                val shouldRender = (changed and 17) != 16
                val composerImpl = composer as u_2
                if (composerImpl.P(changed and 1, shouldRender)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.android.schedules.view.BottomContent.<anonymous> (SchedulesScreen.kt:260)")
                    }
                    val calendarMembersModel = summaryState.value as SchedulesSummary?
                    val members: ar.b_2 = calendarMembersModel?.members ?: br.h_2.d
                    val membersCountText: String
                    // Outside the TEAM scope, with members present, the label is the name of the
                    // Member returned by rn.r_2.k0. Z and r(false) are still called with this
                    // branch's key.
                    if (uiState.filter.scope() != ViewScope.TEAM && !members.isEmpty()) {
                        composerImpl.Z(1395071499)
                        composerImpl.r(false)
                        membersCountText = (rn.r_2.k0(members) as Member).name
                    } else {
                        val groupKey: Int
                        val titleRes: Int
                        // A null summary gives common_loading_text. A summary that is loading with
                        // no members also gives loading text. Any other summary gives
                        // calendar_all_members; for example, a loading summary that already has 3
                        // members shows all members.
                        if ((summaryState.value as SchedulesSummary?) != null) {
                            val currentSummary = summaryState.value as SchedulesSummary?
                            if (currentSummary == null || !currentSummary.loadState.isLoading || !members.isEmpty()) {
                                groupKey = 1395329078
                                titleRes = R.string.calendar_all_members
                            } else {
                                groupKey = 1395219927
                                titleRes = R.string.common_loading_text
                            }
                        } else {
                            groupKey = 1395219927
                            titleRes = R.string.common_loading_text
                        }
                        // h1_2.v receives both the group key and the resource id chosen above.
                        membersCountText = h1_2.v(composerImpl, groupKey, titleRes, composerImpl, false)
                    }
                    val summary = summaryState.value as SchedulesSummary?
                    val showEventsObj: Number? = summary?.eventCount
                    val eventsText: String?
                    if (showEventsObj == null) {
                        composerImpl.Z(1395486805)
                        composerImpl.r(false)
                        eventsText = null
                    } else {
                        composerImpl.Z(1395486806)
                        val eventCount = showEventsObj.toInt()
                        eventsText = ct.d_2.E(R.plurals.common_events, eventCount, arrayOf<Any>(eventCount), composerImpl)
                        composerImpl.r(false)
                    }
                    // summaryState is read once more, so the bar gets the load state of the
                    // current summary, or null when there is none.
                    val latestSummary = summaryState.value as SchedulesSummary?
                    MembersBottomBar.content(
                        members,
                        membersCountText,
                        eventsText,
                        latestSummary?.loadState,
                        composerImpl,
                        0
                    )
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                return unit
            }
        }
    }
}
