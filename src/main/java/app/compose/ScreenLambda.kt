/*
 * Holds one of many composable bodies behind a single Function2, chosen by caseIndex and fed by
 * two captured values. Each case casts firstArg and secondArg to fixed types and hands them, with
 * p1 cast to a composer type, to a screen or view function, usually returning Unit. Case 4 passes
 * p2 through and returns the callee's result. Cases 11, 13 and 17 read p2 as an int of change
 * flags and decide whether to draw or call S. Case 11 builds a date row inline, caching its
 * callbacks and formatted text in composer slots. A caseIndex paired with wrongly typed captures
 * fails at the first cast.
 */
package app.compose

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.foundation.layout.LayoutWeightElement
import app.account.AccountScreenKt
import app.account.AccountState
import addtask.view.AddTaskViewKt
import app.reports2.ProjectItem
import app.ai.Texts
import app.calendar.TnaReportViews
import app.compose.screens.AssigneeEntry
import app.compose.screens.JobDetailsViewKt
import app.coroutine.delay.ProjectStatsItem
import app.dispatch3.ProjectListViewModeState
import app.dispatch3.ProjectsViewKt
import app.dispatch5.NavigationManager
import app.dispatch5.RootScreenHost
import app.imagepreview.ZoomableImagePreviewViewModel
import app.lambdas.IndexedAction
import app.lambdas.IndexedCallback
import app.licenses.LicensesScreenKt
import app.licenses.LicensesState
import app.map.DashboardScreenViewKt
import app.map.icons.DateSummaryIcons
import app.map.ui.MapViewKt
import app.map.ui.MapViewModel
import app.map.ui.Member2
import app.memberstats.MemberStatsState
import glance.widget.MoreViewKt
import glance.widget.MoreViewModel
import overview.GalleryViewModel
import signin.ui.SignInViews
import app.screens2.SignInViewModel
import app.stats.StatsViews
import app.sync3.TimesheetTooltipHolder
import app.theme.ThemeColors
import app.theme.ThemeLocals
import app.theme.ThemeTypography
import app.timer.TimerViewKt
import app.ui.composables.TnaReportDetailsScreenKt
import app.projects.ScreenComposables
import app.ui3.LoadingOverlay
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.ComposeInfoWindowAdapter
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import n1.b0_2
import schedule.view.SchedulesViewKt

/**
 * Case-dispatched lambda holder; [caseIndex] selects the body that runs.
 */
class ScreenLambda(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function2<Any?, Any?, Any?> {

    // The second argument is not used.
    constructor(firstArg: Any?, ignored: Int, caseIndex: Int, secondArg: Any?) : this(caseIndex, firstArg, secondArg)

    /**
     * Most cases read only p1 and ignore p2, passing a fixed b0_2.J value instead; the exceptions
     * are cases 4, 11, 13 and 17, which cast p2 to Int. Because every branch casts unchecked, the
     * caller must build each instance with the captured types its case expects.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val d = firstArg as a2.s_2
                val f = secondArg as OrgChangeViewModel
                AlignmentCompanion.calendarBody(d, f, p1 as n1.p_2, b0_2.J(1))
                return Unit
            }
            1 -> {
                val d = firstArg as a2.s_2
                val f = secondArg as ChipState
                // This is the only case passing 385 to b0_2.J; the other delegating cases pass 1,
                // 7 or 65.
                AlignmentCompanion.groupBody(d, f, p1 as n1.p_2, b0_2.J(385))
                return Unit
            }
            2 -> {
                val d = firstArg as a2.s_2
                val f = secondArg as ProjectStatsItem
                app.ui.Composers.projectStats(d, f, p1 as n1.p_2, b0_2.J(1))
                return Unit
            }
            3 -> {
                val d = firstArg as app.feature.ProjectListUiModule
                val f = secondArg as NavigationManager
                // Here the body is a method on firstArg rather than a top-level function, as in
                // cases 5, 13 and 23.
                d.showContent(f, p1 as n1.p_2, b0_2.J(1))
                return Unit
            }
            // Unlike the other cases, the callee's return value is passed back, and p2 must be a
            // boxed Int or the cast fails.
            4 -> return ComposeInfoWindowAdapter.b(firstArg as Function3<*, *, *, *>, secondArg as Marker, p1 as n1.p_2, p2 as Int)
            5 -> {
                val d = firstArg as app.ui.Holder
                val f = secondArg as Holder2
                d.render(f, p1 as n1.p_2, b0_2.J(1))
                return Unit
            }
            6 -> {
                val d = firstArg as LayoutWeightElement
                val f = secondArg as ProjectListViewModeState
                // firstArg is a LayoutWeightElement rather than the a2.s_2 most cases capture.
                ProjectsViewKt.screenContent(d, f, p1 as n1.p_2, b0_2.J(1))
                return Unit
            }
            7 -> {
                val d = firstArg as YearMonth
                val f = secondArg as DateTimeFormatter
                // A YearMonth and a DateTimeFormatter are passed straight through to the month
                // title.
                calendar.CalendarMonthKt.calendarMonthTitle(d, f, p1 as n1.p_2, b0_2.J(1))
                return Unit
            }
            8 -> {
                val d = firstArg as a2.s_2
                val f = secondArg as ReportsViewModelState
                TnaReportViews.tnaReportScreen(d, f, p1 as n1.p_2, b0_2.J(1))
                return Unit
            }
            9 -> {
                val d = firstArg as List<*>
                val f = secondArg as Function0<*>
                TnaReportDetailsScreenKt.notesContent(d, f, p1 as n1.p_2, b0_2.J(1))
                return Unit
            }
            10 -> {
                val d = firstArg as a2.s_2
                val f = secondArg as MapViewModel
                MapViewKt.mapScreen(d, f, p1 as n1.p_2, b0_2.J(1))
                return Unit
            }
            11 -> {
                // Draws a row of previous button, formatted date and next button for the Member2
                // in firstArg, using the Context in secondArg for formatting.
                val d = firstArg as Member2
                val f = secondArg as Context
                val changed = p2 as Int
                // A slot read that returns this sentinel has never been written, so the cached
                // value must be built.
                val empty = n1.o_2.d
                val composer = p1 as n1.u_2
                // The row is drawn only when P returns true for the low bit of changed and whether
                // its low two bits differ from 2. For changed = 2 the arguments are 0 and false;
                // for changed = 3 they are 1 and true. Otherwise S is called.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Row layout node: previous button, formatted date, next button
                    val modifier = a2.p_2.a
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val measurePolicy = i0.t1_2.a(i0.o_2.g, a2.d_2.k, composer, 54)
                    val keyHash = b0_2.u(composer)
                    // Folds the 64-bit hash into an Int by xoring its high half into its low half.
                    // For keyHash 0x0000000100000002, keyHash ushr 32 is 1, the xor is
                    // 0x0000000100000003, and toInt keeps 3.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.m()
                    val materialized = a2.a_2.c(rowModifier, composer)
                    val nodeFactory = z2.o_2.b
                    composer.d0()
                    // The node factory is handed to l only on the S path; otherwise n0 is called
                    // instead.
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    b0_2.F(z2.o_2.g, measurePolicy, composer)
                    b0_2.F(z2.o_2.f, locals, composer)
                    val setKeyHash = z2.o_2.j
                    // The key hash is written only on the S path or when the stored value differs,
                    // so an unchanged hash is not rewritten.
                    if (composer.S || composer.M() != compositeKeyHash) {
                        x3.i_2.u(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    b0_2.F(z2.o_2.d, materialized, composer)
                    // One size, shared by the previous and next button modifiers.
                    val buttonSize = 40f
                    val previousModifier = androidx.compose.foundation.layout.c_2.n(modifier, buttonSize)
                    val dateSummary = d.dateSummary
                    val previousEnabled = dateSummary.previousEnabled
                    val date = dateSummary.date
                    val memberChanged = composer.i(d)
                    var onPrevious = composer.M()
                    // The previous callback is rebuilt and stored with k0 only when i reports d as
                    // changed or the slot is still empty. Otherwise the IndexedCallback from an
                    // earlier pass is reused.
                    if (memberChanged || onPrevious === empty) {
                        onPrevious = IndexedCallback(d, 22)
                        composer.k0(onPrevious)
                    }
                    d1.p4_2.a(onPrevious as Function0<*>, previousModifier, previousEnabled, null, DateSummaryIcons.previousIcon, composer, 24624, 8)
                    // A non-short-circuit or is used, so g is called for both the context and the
                    // date on every pass.
                    val dateChanged = composer.g(f) or composer.g(date)
                    var formatted = composer.M()
                    if (dateChanged || formatted === empty) {
                        // The date is turned into the time value of l_2.H(date) before formatting.
                        // The result is cached in the slot, so formatting reruns only when the
                        // context or date changes.
                        formatted = DateUtils.formatDateTime(f, androidx.core.view.l_2.H(date).time, 98326)
                        composer.k0(formatted)
                    }
                    val text = formatted as String
                    // Text colour and typography come from the theme locals read through the
                    // composer.
                    val colors = composer.k(ThemeLocals.localColors) as ThemeColors
                    val textColor = colors.textPrimary
                    val typography = composer.k(ThemeLocals.localTypography) as ThemeTypography
                    Texts.text(text, null, textColor, 0L, null, 0L, 0, false, null, typography.body, composer, 0, 1018)
                    val nextModifier = androidx.compose.foundation.layout.c_2.n(modifier, buttonSize)
                    val nextEnabled = dateSummary.nextEnabled
                    // The next button checks d again because it reads its own slot, separate from
                    // the previous button's.
                    val memberChangedAgain = composer.i(d)
                    var onNext = composer.M()
                    if (memberChangedAgain || onNext === empty) {
                        onNext = IndexedAction(d, 28)
                        composer.k0(onNext)
                    }
                    d1.p4_2.a(onNext as Function0<*>, nextModifier, nextEnabled, null, DateSummaryIcons.nextIcon, composer, 24624, 8)
                    // Called once, after both buttons and the text, matching the single d0 at the
                    // start of the row.
                    composer.r(true)
                } else {
                    composer.S()
                }
                return Unit
            }
            12 -> {
                val d = firstArg as a2.s_2
                val f = secondArg as AssigneeEntry
                JobDetailsViewKt.assigneeListItem(d, f, p1 as n1.p_2, b0_2.J(1))
                return Unit
            }
            13 -> {
                val d = firstArg as RootScreenHost
                val f = secondArg as TimesheetTooltipHolder
                val changed = p2 as Int
                val composer = p1 as n1.u_2
                // This case uses the same skip test as case 11, but calls a method on the
                // RootScreenHost with 0 instead of drawing inline.
                if (composer.P(changed and 1, (changed and 3) != 2)) d.rootContent(f, composer, 0)
                else composer.S()
                return Unit
            }
            14 -> {
                val d = firstArg as a2.s_2
                val f = secondArg as ProjectItem
                AddTaskViewKt.projectItem(d, f, p1 as n1.p_2, b0_2.J(1))
                return Unit
            }
            15 -> {
                val d = firstArg as a2.s_2
                val f = secondArg as AccountState
                AccountScreenKt.deleteDialogContent(d, f, p1 as n1.p_2, b0_2.J(1))
                return Unit
            }
            16 -> {
                val d = firstArg as a2.s_2
                val f = secondArg as GalleryViewModel
                overview.ScreenshotsViewKt.screenshotsView(d, f, p1 as n1.p_2, b0_2.J(1))
                return Unit
            }
            17 -> {
                val d = firstArg as a2.s_2
                val f = secondArg as ScreenshotsState
                val changed = p2 as Int
                val composer = p1 as n1.u_2
                // The same skip test applies; the scaffold content receives the composer and a
                // literal 0 rather than a b0_2.J value.
                if (composer.P(changed and 1, (changed and 3) != 2)) overview.ScreenshotsViewKt.calendarScaffoldContent(d, f, composer, 0)
                else composer.S()
                return Unit
            }
            18 -> {
                val d = firstArg as a2.s_2
                val f = secondArg as LicensesState
                LicensesScreenKt.content(d, f, p1 as n1.p_2, b0_2.J(1))
                return Unit
            }
            19 -> {
                val d = firstArg as a2.s_2
                val f = secondArg as Function0<*>
                // Cases 19, 23 and 24 pass 7 to b0_2.J; the other delegating cases mostly pass 1.
                TimerViewKt.timerBlockLayout(d, f, p1 as n1.p_2, b0_2.J(7))
                return Unit
            }
            20 -> {
                val d = firstArg as a2.s_2
                val f = secondArg as SignInViewModel
                SignInViews.signInScreen(d, f, p1 as n1.p_2, b0_2.J(1))
                return Unit
            }
            21 -> {
                val d = firstArg as a2.s_2
                val f = secondArg as ZoomableImagePreviewViewModel
                ScreenComposables.zoomableImageScreen(d, f, p1 as n1.p_2, b0_2.J(1))
                return Unit
            }
            22 -> {
                val d = firstArg as a2.s_2
                val f = secondArg as MoreViewModel
                MoreViewKt.moreScreen(d, f, p1 as n1.p_2, b0_2.J(1))
                return Unit
            }
            23 -> {
                val d = firstArg as LoadingOverlay
                val f = secondArg as Function0<*>
                d.show(f, p1 as n1.p_2, b0_2.J(7))
                return Unit
            }
            24 -> {
                val d = firstArg as a2.s_2
                val f = secondArg as List<*>
                // secondArg is an untyped List, passed through without checking its elements.
                DashboardScreenViewKt.gettingStarted(d, f, p1 as n1.p_2, b0_2.J(7))
                return Unit
            }
            25 -> {
                val d = firstArg as a2.s_2
                val f = secondArg as MemberStatsState
                StatsViews.sizeOf(d, f, p1 as n1.p_2, b0_2.J(1))
                return Unit
            }
            else -> {
                // Any caseIndex outside 0 to 25, negative values included, reaches this body, so
                // secondArg must then be an ActionHandlerState.
                val d = firstArg as a2.s_2
                val f = secondArg as ActionHandlerState
                SchedulesViewKt.schedulesScreen(d, f, p1 as n1.p_2, b0_2.J(65))
                return Unit
            }
        }
    }
}
