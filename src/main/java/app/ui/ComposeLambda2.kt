/*
 * Holds the bodies of many small two-argument functions in one class. The body that runs is picked
 * by the caseIndex given at construction. Most bodies cast capturedA and capturedB to the types
 * their target expects, treat p1 as the Composer, and call one composable with those values. A few
 * bodies also read p2 as an Int of changed flags and wrap their work in trace begin and end calls.
 * Case 11 instead turns Density and Constraints into grid cell sizes and positions. Case 21
 * decides from a site and a distance whether to stop driving tracking.
 */
package app.ui

import app.actions.w4_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import cards.ActionCardState
import cards.Cards
import cards.InfoCardState
import com.norsarix.app.screen.MainActivity
import common.ItemLists
import app.ui2.SystemBars
import datastatus.DataStatus
import details.DetailsState
import details.DetailsViews
import dialogs.DialogState
import dialogs.Dialogs
import driving.DrivingTracker
import events.EndDrivingResult
import events.EventParam
import forms.FormState
import items.ItemRows
import labels.Badge
import labels.Labels
import layouts.Layouts
import location.LocationFix
import logging.AppLog
import members.Member
import navgraph.NavGraphLambda
import navhost.NavHostState
import navhost.NavHosts
import navigation.Destination
import app.dispatch5.NavigationManager
import navigation.RowActions
import notes.NoteState
import notice.NoticeState
import panel.PanelLambda
import panel.PanelState
import panel.Panels
import reports.ReportState
import reports.Reports
import selection.Selection
import shared.Components
import shared.Elements
import sheet.SheetRenderer
import sheet.SheetState
import sites.Site
import status.StatusItem
import summary.Summaries
import summary.SummaryState
import tasks.Task
import tasks.Tasks
import theme.AppColors
import app.theme.ThemeLambda
import theme.Themes
import timer.TimerState
import timers.Timers
import totals.Total
import totals.Totals
import weeks.WeekRange
import widgets.Widgets

/**
 * Two-argument lambda shared by several call sites; [caseIndex] selects the body and
 * [capturedA] / [capturedB] hold the captured values.
 */
class ComposeLambda2(
    @JvmField val caseIndex: Int,
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?
) : fo.m<Any?, Any?, Any?> {

    /**
     * Builds the same object as the primary constructor. Only caseIndex and the two captured
     * values are stored, so the Int that comes before caseIndex does not reach any field.
     */
    constructor(capturedA: Any?, unusedIndex: Int, caseIndex: Int, capturedB: Any?) :
        this(caseIndex, capturedA, capturedB)

    /**
     * Takes capturedB first and capturedA third, then stores them in their usual fields. The
     * Boolean does not reach any field, so callers can pass either value.
     */
    constructor(capturedB: Any?, caseIndex: Int, capturedA: Any?, marker: Boolean) :
        this(caseIndex, capturedA, capturedB)

    /**
     * Stores content as capturedA, which is the slot that cases 6 and 14 read back as v1.c_2 while
     * they take the Modifier or DialogState from capturedB.
     */
    constructor(capturedB: Any?, content: v1.c_2, unusedIndex: Int, caseIndex: Int) :
        this(caseIndex, content, capturedB)

    /**
     * The meaning of p1 and p2 depends on caseIndex: a Composer and changed flags, Density and
     * Constraints, or a nullable Site and a Float. Any capture that does not match the case's
     * casts throws ClassCastException here, not at construction.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch returns on its own, and the else branch handles every index outside 0..28,
        // negative values included. A new case must get its own number below 29, or it would
        // replace the FormSection default.
        when (caseIndex) {
            0 -> {
                val content = capturedA as v1.c_2
                val state = capturedB as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as n1.u_2
                // The first argument is the lowest bit of changed. The second is false only when
                // the low two bits equal 2, so changed = 2 gives false, while 0, 1 and 3 give
                // true. When the call returns false, the else branch calls S() instead of doing
                // the body.
                if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        n1.v_2.i("com.obleza.android.shared.components.TextWrapContent.<anonymous>.<anonymous>.<anonymous> (TextUtils.kt:85)")
                    }
                    // Remembered once per composition and reused afterwards
                    var callback = composerImpl.M()
                    // On the first pass the slot holds Composer.Empty, so a ComposeLambda1 over
                    // the captured state is built and handed to k0. Later passes get that same
                    // instance back, so content always receives one stable callback.
                    if (callback == Composer.Empty) {
                        callback = ComposeLambda1(state, 1)
                        composerImpl.k0(callback)
                    }
                    // The remembered value must be a Function1, or this cast fails. The literal 6
                    // is passed as content's third argument whatever changed holds.
                    content.invoke(callback as Function1<*, *>, composerImpl, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composerImpl.S()
                }
                return Unit
            }
            1 -> {
                val modifier = capturedA as Modifier
                val state = capturedB as PanelState
                val composer = p1 as Composer
                // Here and in the other direct-call branches, p2 is never read. A fixed value goes
                // through updateChangedFlags instead, which is 1 for most targets and 9, 49 or 65
                // for a few.
                Panels.Panel(modifier, state, composer, updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val modifier = capturedA as Modifier
                val state = capturedB as NoticeState
                val composer = p1 as Composer
                Widgets.Notice(modifier, state, composer, updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val renderer = capturedA as SheetRenderer
                val state = capturedB as SheetState
                val composer = p1 as Composer
                renderer.Content(state, composer, updateChangedFlags(1))
                return Unit
            }
            4 -> {
                val list = capturedA as List<*>
                val function = capturedB as Function1<*, *>
                val composer = p1 as Composer
                ItemLists.ItemList(list, function, composer, updateChangedFlags(1))
                return Unit
            }
            5 -> {
                val selection = capturedA as Selection
                val actions = capturedB as RowActions
                val composer = p1 as Composer
                ItemRows.ItemRow(selection, actions, composer, updateChangedFlags(9))
                return Unit
            }
            6 -> {
                val modifier = capturedB as Modifier
                val content = capturedA as v1.c_2
                val composer = p1 as Composer
                // The Modifier comes from capturedB and the content from capturedA, which is the
                // reverse of most other cases. Swapping them at construction fails at the casts.
                Layouts.Section(modifier, content, composer, updateChangedFlags(49))
                return Unit
            }
            7 -> {
                val modifier = capturedA as Modifier
                val item = capturedB as StatusItem
                val composer = p1 as Composer
                Layouts.StatusRow(modifier, item, composer, updateChangedFlags(1))
                return Unit
            }
            8 -> {
                val colors = capturedB as AppColors
                val content = capturedA as v1.c_2
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        n1.v_2.i("com.norsarix.theme.NorsarixAppTheme.<anonymous> (Theme.kt:77)")
                    }
                    // The content is wrapped in a ThemeLambda with index 0 and passed as the
                    // second argument, so it composes inside whatever ProvideAppColors sets up
                    // with colors.
                    Themes.ProvideAppColors(
                        colors,
                        v1.d_2.e(1932279257, ThemeLambda(0, content), composerImpl),
                        composerImpl,
                        48
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composerImpl.S()
                }
                return Unit
            }
            9 -> {
                val modifier = capturedA as Modifier
                val state = capturedB as SummaryState
                val composer = p1 as Composer
                Summaries.Summary(modifier, state, composer, updateChangedFlags(1))
                return Unit
            }
            10 -> {
                val modifier = capturedA as Modifier
                val state = capturedB as DetailsState
                val composer = p1 as Composer
                DetailsViews.Details(modifier, state, composer, updateChangedFlags(1))
                return Unit
            }
            11 -> {
                val gridCells = capturedA as l0.a_2
                val arrangement = capturedB as Arrangement.Horizontal
                val density = p1 as Density
                val constraints = p2 as Constraints
                // When the width is unbounded, the message is passed to h0.a_2.a before any size
                // is worked out. The arithmetic below needs a finite maxWidth.
                if (constraints.maxWidth == Int.MAX_VALUE) {
                    h0.a_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val gridWidth = constraints.maxWidth
                // The arrangement's spacing is rounded to whole pixels with the current density,
                // so every later step works in integer pixels.
                val spacing = density.roundToPx(arrangement.spacing)
                // Each cell needs its own width plus one gap, and the grid needs one gap fewer
                // than it has cells, hence the spacing added to gridWidth. For example, width
                // 1000, spacing 10 and a rounded gridCells.a of 200 give (1010) / (210) = 4 cells.
                // Math.max keeps at least one cell when even one does not fit.
                val count = Math.max((gridWidth + spacing) / (density.roundToPx(gridCells.a) + spacing), 1)
                // The gaps between cells are removed first. With 4 cells and spacing 10, that
                // leaves 1000 - 3 * 10 = 970 pixels for cells.
                val availableWidth = gridWidth - (count - 1) * spacing
                val cellSize = availableWidth / count
                // Integer division drops pixels, so the remainder is kept. 970 / 4 gives 242 with
                // 2 left over, and the sizes become 243, 243, 242, 242, which add back to exactly
                // 970.
                val remainder = availableWidth % count
                // The first `remainder` cells get one extra pixel
                val sizeList = ArrayList<Int>(count)
                for (index in 0 until count) {
                    sizeList.add((if (index < remainder) 1 else 0) + cellSize)
                }
                val sizes = sizeList.toIntArray()
                // The positions array matches sizes in length and is filled in place by arrange.
                // Its values are the left edges that the arrangement chooses within gridWidth.
                val positions = IntArray(sizes.size)
                // The arrangement runs with the density as receiver and a fixed left-to-right
                // direction, so positions do not depend on the layout's direction.
                with(arrangement) {
                    density.arrange(gridWidth, sizes, LayoutDirection.Ltr, positions)
                }
                // This is the only branch that returns something other than Unit. The sizes and
                // positions are passed on together, index by index.
                return w4_2(sizes, positions)
            }
            12 -> {
                val modifier = capturedA as Modifier
                val state = capturedB as InfoCardState
                val composer = p1 as Composer
                Cards.InfoCard(modifier, state, composer, updateChangedFlags(1))
                return Unit
            }
            13 -> {
                val modifier = capturedA as Modifier
                val state = capturedB as ActionCardState
                val composer = p1 as Composer
                Cards.ActionCard(modifier, state, composer, updateChangedFlags(1))
                return Unit
            }
            14 -> {
                val state = capturedB as DialogState
                val content = capturedA as v1.c_2
                val composer = p1 as Composer
                Dialogs.DialogContainer(state, content, composer, updateChangedFlags(49))
                return Unit
            }
            15 -> {
                val destination = capturedA as Destination
                val selection = capturedB as Selection
                val composer = p1 as Composer
                // The destination and the selection are passed in that order with the flag value
                // 65.
                com.bumptech.glide.d_2.o(destination, selection, composer, updateChangedFlags(65))
                return Unit
            }
            16 -> {
                val modifier = capturedA as Modifier
                val member = capturedB as Member
                val composer = p1 as Composer
                Labels.MemberLabel(modifier, member, composer, updateChangedFlags(1))
                return Unit
            }
            17 -> {
                val modifier = capturedA as Modifier
                val text = capturedB as String
                val composer = p1 as Composer
                Labels.TextLabel(modifier, text, composer, updateChangedFlags(1))
                return Unit
            }
            18 -> {
                val modifier = capturedA as Modifier
                val badge = capturedB as Badge
                val composer = p1 as Composer
                Labels.BadgeLabel(modifier, badge, composer, updateChangedFlags(1))
                return Unit
            }
            19 -> {
                val manager = capturedA as NavigationManager
                val hostState = capturedB as NavHostState
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        n1.v_2.i("com.obleza.android.navigation.api.NavigationManager.NavGraph.<anonymous> (NavigationManager.kt:566)")
                    }
                    // The route comes from the manager's graphProvider and its routeFactory.
                    // create(Unit) is called on every pass that runs this body.
                    val graphProvider = manager.graphProvider
                    val routeFactory = graphProvider.routeFactory
                    // The first argument is null. The manager is captured again in a
                    // NavGraphLambda with index 13, so the graph content built inside the host can
                    // reach the same NavigationManager.
                    NavHosts.AppNavHost(
                        null,
                        routeFactory.create(Unit),
                        hostState,
                        v1.d_2.e(-2132019942, NavGraphLambda(manager, 13), composerImpl),
                        composerImpl,
                        3072
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composerImpl.S()
                }
                return Unit
            }
            20 -> {
                val activity = capturedA as MainActivity
                val state = capturedB as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        n1.v_2.i("com.norsarix.app.screen.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:107)")
                    }
                    // This inner trace pair wraps only the color lookup. It has to close before
                    // the SystemBars call so that the begin and end calls stay nested inside the
                    // outer pair.
                    if (isTraceInProgress()) {
                        n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    // The colors are read from the LocalAppColors composition local on each pass,
                    // not captured. A theme change above this point therefore reaches the bars the
                    // next time this body runs.
                    val colors = composerImpl.k(Themes.LocalAppColors) as AppColors
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val isLight = colors.isLight
                    // isLight is passed in both the second and the fourth place, alongside two 0L
                    // values. The activity and the captured state go to the content through a
                    // PanelLambda with index 18.
                    SystemBars.SystemBars(
                        0L,
                        isLight,
                        0L,
                        isLight,
                        v1.d_2.e(985709747, PanelLambda(18, activity, state), composerImpl),
                        composerImpl,
                        24576
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composerImpl.S()
                }
                return Unit
            }
            21 -> {
                // In this case p1 is the nearest Site or null, and p2 is the measured distance as
                // a Float. The capture supplies the fix and the tracker to act on.
                val location = capturedA as LocationFix
                val tracker = capturedB as DrivingTracker
                val closestSite = p1 as Site?
                val distance = p2 as Float
                // Distance without the location's accuracy
                val pureDistance = distance - location.accuracy
                // The accuracy is subtracted before the 150 check. Distance 200 with accuracy 60
                // gives 140, so tracking goes on, while accuracy 30 gives 170, so it stops. A null
                // site stops tracking whatever the distance.
                if (closestSite == null || pureDistance > 150.0f) {
                    // The log line records the raw distance and the adjusted one, so the reason
                    // for stopping can be checked against the 150 threshold.
                    AppLog.logger.log(
                        "Stopping, closest site for end driving " + closestSite + ", distance " + distance +
                            ", pure = " + pureDistance
                    )
                    val notifier = tracker.debugNotifier
                    val context = tracker.context
                    // The notice shows the raw distance, not the value with accuracy removed.
                    val message = "Distance $distance m"
                    notifier.show(context, message)
                    val events = tracker.events
                    val result = EndDrivingResult.IGNORED_DISTANCE
                    val analytics = events.analytics
                    // The event is named end_driving_decision. Its single result parameter is
                    // taken from IGNORED_DISTANCE.value.
                    analytics.track("end_driving_decision", Elements.paramsOf(EventParam("result", result.value)))
                    // stop() runs last, after the log, the notice and the analytics event. When
                    // the site is close enough, none of these steps run and only Unit is returned.
                    tracker.stop()
                }
                return Unit
            }
            22 -> {
                val content = capturedA as v1.c_2
                val status = capturedB as DataStatus
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        n1.v_2.i("com.obleza.android.shared.components.status.DataStatusContainerTop.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DataStatusHeader.kt:300)")
                    }
                    // The status captured at construction is passed straight to content with the
                    // flag 0, so a new status needs a new instance of this class.
                    content.invoke(status, composerImpl, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composerImpl.S()
                }
                return Unit
            }
            23 -> {
                val modifier = capturedA as Modifier
                val state = capturedB as TimerState
                val composer = p1 as Composer
                Timers.Timer(modifier, state, composer, updateChangedFlags(1))
                return Unit
            }
            24 -> {
                val modifier = capturedA as Modifier
                val state = capturedB as ReportState
                val composer = p1 as Composer
                Reports.Report(modifier, state, composer, updateChangedFlags(1))
                return Unit
            }
            25 -> {
                val modifier = capturedA as Modifier
                val task = capturedB as Task
                val composer = p1 as Composer
                Tasks.TaskRow(modifier, task, composer, updateChangedFlags(1))
                return Unit
            }
            26 -> {
                // The state is read as a plain State. Its value must hold a WeekRange at
                // composition time, or the cast inside the call throws.
                val weekState: State<*> = capturedB as MutableState<*>
                val padding = capturedA as i0.n1_2
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        n1.v_2.i("com.obleza.android.shared.components.weeks.WeekSelector.<anonymous>.<anonymous>.<anonymous> (View.kt:95)")
                    }
                    // The week value is read while composing, so a change to the state makes this
                    // body run again with the new range. The captured padding is passed through
                    // unchanged.
                    NavHosts.WeekPager(
                        androidx.compose.foundation.layout.c_2.d(Modifier, 1.0f),
                        weekState.value as WeekRange,
                        padding,
                        composerImpl,
                        6
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composerImpl.S()
                }
                return Unit
            }
            27 -> {
                val element = capturedA as LayoutWeightElement
                val total = capturedB as Total
                val composer = p1 as Composer
                // The first argument is a LayoutWeightElement, not a general Modifier, so the
                // caller has to build the weight element before constructing this case.
                Totals.TotalCell(element, total, composer, updateChangedFlags(1))
                return Unit
            }
            28 -> {
                val modifier = capturedA as Modifier
                val state = capturedB as NoteState
                val composer = p1 as Composer
                Components.Notes(modifier, state, composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                // The default branch expects a Modifier in capturedA and a FormState in capturedB.
                // Any index without its own case that has different captures fails at these casts.
                val modifier = capturedA as Modifier
                val state = capturedB as FormState
                val composer = p1 as Composer
                Elements.FormSection(modifier, state, composer, updateChangedFlags(1))
                return Unit
            }
        }
    }
}
