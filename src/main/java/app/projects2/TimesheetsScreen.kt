package app.projects2

import app.actions.h3_2

import app.ui.h2_2
import app.ui.l1_2

import androidx.compose.foundation.layout.LayoutWeightElement

import app.ui2.m0_2

import app.coroutines2.h1_2

import com.obleza.Norsarix.R

import app.ui3.k1_2

import i0.t1_2

import `j$`.time.YearMonth

import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import r0.o1_2

import app.reports2.n0_2

import z.p0_2

@JvmField
val stableFlags: Int = 0

const val STABLE_MARKER: Int = 0

@JvmField
val dayListTopContent = v1.c_2(-1609924591, c1.w_2(4), false)

@JvmField
val dayListBottomContent = v1.c_2(-392202485, al.b_2(13), false)

@JvmField
val extraDayContent = v1.c_2(-81094786, lf.a_2(4), false)

@JvmField
val extraListContent = v1.c_2(-1857338479, k3.z_2(12), false)

@JvmField
val fabMenuScrimContent = v1.c_2(1753909892, ai.q_2(16), false)

@JvmField
val placeholderEntryContent = v1.c_2(551541477, l1_2(10), false)

@JvmField
val weekListTopContent = v1.c_2(-267696775, hf.a_2(3), false)

@JvmField
val weekListBottomContent = v1.c_2(1597781055, af.a_2(10), false)

@JvmField
val extraWeekContent = v1.c_2(927826196, af.b_2(3), false)

@JvmField
val extraSummaryContent = v1.c_2(1699014939, lf.a_2(5), false)

// Pairs of (position, alpha) used to fade out the end of the day list.
@JvmField
val listFadeStops = arrayOf(qn.p_2(0.0f, 1.0f), qn.p_2(0.75f, 0.0f))

fun Content(
    state: TimesheetsUiState,
    dayState: DayTabState,
    weekState: WeekTabState,
    composer: n1.p_2,
    changed: Int,
) {
    val empty = n1.o_2.d
    val composerImpl = composer as n1.u_2
    composerImpl.b0(1786323988)
    val dirty = changed or
        (if (composerImpl.i(state)) 32 else 16) or
        (if (composerImpl.i(dayState)) 256 else 128) or
        (if (composerImpl.i(weekState)) 2048 else 1024)
    if (composerImpl.P(dirty and 1, (dirty and 0x493) != 1170)) {
        if (n1.v_2.f()) {
            n1.v_2.i("com.obleza.feature.timesheets.view.Content (TimesheetsScreen.kt:209)")
        }
        val focusManager = composerImpl.k(h3_2.i) as f2.k_2
        val tooltipState = j1.v_2.d(composerImpl)
        val fabMenuState = state.f
        val tabsState = state.a
        val menuExpansion = fabMenuState.a
        val period = state.b
        val expanded = gd.d_2.EXPANDED
        val isMenuExpanded = menuExpansion == expanded
        val focusChanged = composerImpl.i(focusManager)
        var focusEffect = composerImpl.M()
        if (focusChanged || focusEffect === empty) {
            focusEffect = dk.p_2(focusManager, null, 1)
            composerImpl.k0(focusEffect)
        }
        n1.b0_2.g(focusEffect as fo.m, isMenuExpanded, composerImpl)
        val showApprovalPromo = period != null && !period.c.d
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c

        // Root box holding the tabs column and the approval promo overlay.
        val boxPolicy = i0.s_2.d(a2.d_2.a, false)
        val boxKeyHash = n1.b0_2.u(composerImpl)
        val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
        val boxLocals = composerImpl.m()
        val boxModifier = a2.a_2.c(fillMaxSize, composerImpl)
        val nodeFactory = z2.o_2.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.n0()
        }
        val setMeasurePolicy = z2.o_2.g
        n1.b0_2.F(setMeasurePolicy, boxPolicy, composerImpl)
        val setLocals = z2.o_2.f
        n1.b0_2.F(setLocals, boxLocals, composerImpl)
        val setCompositeKeyHash = z2.o_2.j
        if (composerImpl.S || composerImpl.M() != boxHash) {
            x3.i_2.u(boxHash, composerImpl, boxHash, setCompositeKeyHash)
        }
        val setModifier = z2.o_2.d
        n1.b0_2.F(setModifier, boxModifier, composerImpl)
        val mergeDescendants = menuExpansion == expanded
        val semanticsModifier = t2.d0_2.b(fillMaxSize, mergeDescendants, id.b_2(mergeDescendants))
        val columnPolicy = i0.y_2.a(i0.o_2.c, a2.d_2.m, composerImpl, 0)
        val columnKeyHash = n1.b0_2.u(composerImpl)
        val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
        val columnLocals = composerImpl.m()
        val columnModifier = a2.a_2.c(semanticsModifier, composerImpl)
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.n0()
        }
        n1.b0_2.F(setMeasurePolicy, columnPolicy, composerImpl)
        n1.b0_2.F(setLocals, columnLocals, composerImpl)
        if (composerImpl.S || composerImpl.M() != columnHash) {
            x3.i_2.u(columnHash, composerImpl, columnHash, setCompositeKeyHash)
        }
        n1.b0_2.F(setModifier, columnModifier, composerImpl)
        composerImpl.Z(936547995)
        val centerHorizontally = a2.d_2.n
        val columnScope = i0.b0_2.a
        val modifierRoot = a2.p_2.a
        val tabsModifier = androidx.compose.foundation.layout.c_2.e(
            androidx.compose.foundation.layout.c_2.r(columnScope.a(modifierRoot, centerHorizontally), 170f),
            35f,
        )
        composerImpl.Z(936556991)
        val tabs = tabsState.a as Iterable<*>
        val captions = ArrayList<String>(rn.s_2.U(tabs, 10))
        for (tab in tabs) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.feature.timesheets.view.determineTabCaption (TimesheetsScreen.kt:361)")
            }
            val ordinal = (tab as EntryListTab).ordinal
            val groupKey: Int
            val captionRes: Int
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw h1_2.o(composerImpl, 1530887072, false)
                }
                groupKey = 1530891654
                captionRes = R.string.timesheets_tab_week_caption
            } else {
                groupKey = 1530888581
                captionRes = R.string.timesheets_tab_day_caption
            }
            val caption = h1_2.v(composerImpl, groupKey, captionRes, composerImpl, false)
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            captions.add(caption)
        }
        composerImpl.r(false)
        ti.a_2.a(tabsModifier, captions, tabsState.b, tabsState.c, composerImpl, 0)
        composerImpl.r(false)
        if (period == null) {
            composerImpl.Z(-1031162388)
            ai.r_2.y(columnScope.b(modifierRoot, true), composerImpl, 0)
            composerImpl.r(false)
        } else {
            val summary = period.b
            val submission = period.c
            composerImpl.Z(-1031028437)
            if (n1.v_2.f()) {
                n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-padding> (Theme.kt:131)")
            }
            val padding = composerImpl.k(fd.r_2.b) as fd.e_2
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            val bottomPadding = padding.a.d * 2 + 56
            val selectedOrdinal = (tabsState.b() as EntryListTab).ordinal
            if (selectedOrdinal != 0) {
                if (selectedOrdinal != 1) {
                    throw h1_2.o(composerImpl, 936576138, false)
                }
                composerImpl.Z(-1030124415)
                val viewModifier = columnScope.b(modifierRoot, true)
                val onPeriodAction = period.d
                val onRetry = state.j
                WeekView(
                    viewModifier,
                    WeekViewData(weekState, submission, summary, onRetry, onPeriodAction),
                    bottomPadding,
                    composerImpl,
                    0,
                )
                composerImpl.r(false)
            } else {
                composerImpl.Z(936579205)
                val viewModifier = columnScope.b(modifierRoot, true)
                val onPeriodAction = period.d
                val onRetry = state.j
                DayView(
                    viewModifier,
                    DayViewData(dayState, submission, summary, onRetry, onPeriodAction),
                    bottomPadding,
                    composerImpl,
                    0,
                )
                composerImpl.r(false)
            }
            composerImpl.r(false)
        }
        composerImpl.r(true)
        if (showApprovalPromo) {
            composerImpl.Z(-422629996)
            androidx.compose.animation.b_2.e(
                menuExpansion == gd.d_2.EXPANDED, null, p0_2.b(null, 3), p0_2.c(null, 3), null,
                fabMenuScrimContent, composerImpl, 200064, 18,
            )
            val tooltipText = ct.d_2.L(composerImpl, R.string.timesheets_fab_menu_approval_promo_tooltip)
            val tooltipContainerColor = io.sentry.config.b_2.s(composerImpl)
            if (n1.v_2.f()) {
                n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
            }
            val colors = composerImpl.k(fd.r_2.a) as fd.d_2
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            val tooltipContentColor = colors.k
            val promoAlignment = a2.d_2.i
            val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(modifierRoot, promoAlignment)
            if (n1.v_2.f()) {
                n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-padding> (Theme.kt:131)")
            }
            val promoPadding = composerImpl.k(fd.r_2.b) as fd.e_2
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            qa.d_2.a(
                tooltipText, tooltipState,
                androidx.compose.foundation.layout.a_2.k(alignedModifier, promoPadding.a.e),
                tooltipContainerColor, tooltipContentColor, null,
                v1.d_2.e(1778634295, bi.d_2(state, 12), composerImpl), composerImpl, 1572864,
            )
            val tooltipTrigger = state.g
            val tooltipChanged = composerImpl.i(state) or composerImpl.i(tooltipState)
            var showTooltipEffect = composerImpl.M()
            if (tooltipChanged || showTooltipEffect === empty) {
                showTooltipEffect = uf.d_2(1, state, tooltipState, null)
                composerImpl.k0(showTooltipEffect)
            }
            n1.b0_2.g(showTooltipEffect as fo.m, tooltipTrigger, composerImpl)
        } else {
            composerImpl.Z(-434234319)
        }
        composerImpl.r(false)
        composerImpl.r(true)
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = cj.d_2(state, dayState, weekState, changed, 8)
    }
}

fun DayView(
    modifier: a2.s_2,
    data: DayViewData,
    bottomPadding: Float,
    composer: n1.p_2,
    changed: Int,
) {
    val composerImpl = composer as n1.u_2
    composerImpl.b0(2055596732)
    val dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed or
        (if (composerImpl.i(data)) 32 else 16) or
        (if (composerImpl.d(bottomPadding)) 256 else 128)
    if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
        if (n1.v_2.f()) {
            n1.v_2.i("com.obleza.feature.timesheets.view.DayView (DayView.kt:79)")
        }
        DayViewContent(modifier, data, bottomPadding, composerImpl, dirty and 0x3fe)
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = DayViewUpdateScope(modifier, data, bottomPadding, changed)
    }
}

fun DayViewContent(
    modifier: a2.s_2,
    data: DayViewData,
    bottomPadding: Float,
    composer: n1.p_2,
    changed: Int,
) {
    val submission = data.b
    val empty = n1.o_2.d
    val composerImpl = composer as n1.u_2
    composerImpl.b0(1455412873)
    val dirty = changed or
        (if (composerImpl.g(modifier)) 4 else 2) or
        (if (composerImpl.i(data)) 32 else 16) or
        (if (composerImpl.d(bottomPadding)) 256 else 128)
    if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
        if (n1.v_2.f()) {
            n1.v_2.i("com.obleza.feature.timesheets.view.DayViewContent (DayView.kt:92)")
        }
        val dayState = data.a
        val summaryTitle = data.c.a
        val selectedIndex = dayState.a.c
        val refreshState = ri.z_2.j(submission, dayState.b(), composerImpl)
        val listState = k0.e0_2.a(0, composerImpl, 3)
        val contentModifier = modifier.l(androidx.compose.foundation.layout.c_2.c)
        val columnPolicy = i0.y_2.a(i0.o_2.c, a2.d_2.m, composerImpl, 0)
        val columnKeyHash = n1.b0_2.u(composerImpl)
        val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
        val columnLocals = composerImpl.m()
        val columnModifier = a2.a_2.c(contentModifier, composerImpl)
        val nodeFactory = z2.o_2.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.n0()
        }
        n1.b0_2.F(z2.o_2.g, columnPolicy, composerImpl)
        n1.b0_2.F(z2.o_2.f, columnLocals, composerImpl)
        val setCompositeKeyHash = z2.o_2.j
        if (composerImpl.S || composerImpl.M() != columnHash) {
            x3.i_2.u(columnHash, composerImpl, columnHash, setCompositeKeyHash)
        }
        n1.b0_2.F(z2.o_2.d, columnModifier, composerImpl)
        val modifierRoot = a2.p_2.a
        val bannerModifier = androidx.compose.foundation.layout.a_2.p(
            androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f),
            0.0f, 10f, 0.0f, 0.0f, 13,
        )
        val onRetry = data.d
        ji.f_2.a.b(submission, bannerModifier, false, onRetry, composerImpl, 24624)
        if (!submission.d) {
            composerImpl.Z(-1278845602)
            val headerModifier = androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f)
            val horizontalPadding = fd.a_2.g
            ct.d_2.b(
                androidx.compose.foundation.layout.a_2.n(headerModifier, 0.0f, horizontalPadding, 1),
                dayState.a, composerImpl, 64,
            )
            val titleModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f),
                horizontalPadding, 0.0f, 2,
            )
            val title = summaryTitle.d
            val subtitle = if (refreshState.c.value as Boolean) null else (dayState.b[selectedIndex] as DaySummary).b
            val trailingContent = v1.d_2.e(1789514567, ak.f_2(data, 9), composerImpl)
            val dataChanged = composerImpl.i(data)
            var onTitleClick = composerImpl.M()
            if (dataChanged || onTitleClick === empty) {
                onTitleClick = o1_2(data, 5)
                composerImpl.k0(onTitleClick)
            }
            ai.r_2.H(titleModifier, title, subtitle, trailingContent, onTitleClick as fo.a_2, composerImpl, 3072, 0)
        } else {
            composerImpl.Z(-1283171869)
        }
        composerImpl.r(false)
        val listModifier = androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f)
        if (!(1.0f > 0.0)) {
            j0.a_2.a("invalid weight; must be greater than zero")
        }
        val weightedModifier = hq.a_2.s(1.0f, listModifier, true)
        val contentPadding = androidx.compose.foundation.layout.a_2.b(0.0f, fd.a_2.e, 0.0f, bottomPadding, 5)
        val onErrorRetry = data.d
        val refreshChanged = composerImpl.i(data)
        var onRefresh = composerImpl.M()
        if (refreshChanged || onRefresh === empty) {
            onRefresh = n0_2(data, 4)
            composerImpl.k0(onRefresh)
        }
        val refreshAction = onRefresh as fo.a_2
        val entryChanged = composerImpl.i(data) or composerImpl.e(selectedIndex)
        var onEntryClick = composerImpl.M()
        if (entryChanged || onEntryClick === empty) {
            onEntryClick = k1_2(selectedIndex, 2, data)
            composerImpl.k0(onEntryClick)
        }
        val entryAction = onEntryClick as Function1<*, *>
        ri.z_2.c(
            weightedModifier, contentPadding, null, dayListTopContent, 6, listFadeStops, false, null,
            dayListBottomContent, refreshState, listState, refreshAction, null, null, onErrorRetry, entryAction,
            composerImpl, 100690944, 0, 12484,
        )
        val scrollKeys = arrayOf<Any?>(summaryTitle)
        val listChanged = composerImpl.g(listState)
        var scrollEffect = composerImpl.M()
        if (listChanged || scrollEffect === empty) {
            scrollEffect = ScrollToTopEffect(0, listState, null)
            composerImpl.k0(scrollEffect)
        }
        m0_2.f(scrollKeys, null, scrollEffect as fo.m, composerImpl, 0)
        composerImpl.r(true)
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ViewContentUpdateScope(modifier, data, bottomPadding, changed, 0)
    }
}

fun Menu(
    menuState: gd.c_2,
    onOpenApprovals: fo.a_2,
    onAddTime: fo.a_2?,
    composer: n1.p_2,
    changed: Int,
) {
    val composerImpl = composer as n1.u_2
    composerImpl.b0(1943859842)
    val dirty = changed or
        (if (composerImpl.g(menuState)) 32 else 16) or
        (if (composerImpl.i(onOpenApprovals)) 256 else 128) or
        (if (composerImpl.i(onAddTime)) 2048 else 1024)
    if (composerImpl.P(dirty and 1, (dirty and 0x493) != 1170)) {
        if (n1.v_2.f()) {
            n1.v_2.i("com.obleza.feature.timesheets.view.Menu (TimesheetsScreen.kt:323)")
        }
        val menuItems = qn.t_2.L(
            arrayOf(
                gd.b_2(
                    ct.d_2.L(composerImpl, R.string.timesheets_fab_menu_item_open_approvals_label),
                    R.drawable.ic_approve_timesheets,
                    fd.o_2.e(composerImpl).j,
                    fd.o_2.e(composerImpl).a,
                    onOpenApprovals,
                ),
            ),
        )
        if (onAddTime == null) {
            composerImpl.Z(485013020)
            composerImpl.r(false)
        } else {
            composerImpl.Z(485013021)
            menuItems.add(
                gd.b_2(
                    ct.d_2.L(composerImpl, R.string.timesheets_fab_menu_item_add_time_label),
                    R.drawable.ic_plus,
                    fd.o_2.e(composerImpl).j,
                    fd.o_2.e(composerImpl).a,
                    onAddTime,
                ),
            )
            composerImpl.r(false)
        }
        val boxPolicy = i0.s_2.d(a2.d_2.a, false)
        val boxKeyHash = n1.b0_2.u(composerImpl)
        val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
        val boxLocals = composerImpl.m()
        val boxModifier = a2.a_2.c(a2.p_2.a, composerImpl)
        val nodeFactory = z2.o_2.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.n0()
        }
        n1.b0_2.F(z2.o_2.g, boxPolicy, composerImpl)
        n1.b0_2.F(z2.o_2.f, boxLocals, composerImpl)
        val setCompositeKeyHash = z2.o_2.j
        if (composerImpl.S || composerImpl.M() != boxHash) {
            x3.i_2.u(boxHash, composerImpl, boxHash, setCompositeKeyHash)
        }
        n1.b0_2.F(z2.o_2.d, boxModifier, composerImpl)
        l8.c0_2.f(
            menuItems, R.drawable.ic_chevron_up_double, fd.o_2.e(composerImpl).a, h2.s_2.d,
            fd.o_2.e(composerImpl).j, h2.s_2.b, menuState, 180.0f, composerImpl,
            ((dirty shl 15) and 0x380000) or 0xc30c00,
        )
        composerImpl.r(true)
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ai.w1_2(menuState, onOpenApprovals, onAddTime, changed, 12)
    }
}

fun PlaceholderProjectList(itemScope: k0.d_2, composer: n1.p_2, changed: Int) {
    val composerImpl = composer as n1.u_2
    composerImpl.b0(639352366)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(itemScope)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (composerImpl.P(dirty and 1, (dirty and 3) != 2)) {
        if (n1.v_2.f()) {
            n1.v_2.i("com.obleza.feature.timesheets.view.PlaceholderProjectList (WeekView.kt:402)")
        }
        var rememberedShape = composerImpl.M()
        if (rememberedShape === n1.o_2.d) {
            rememberedShape = q0.f_2.b(6)
            composerImpl.k0(rememberedShape)
        }
        val placeholderShape = rememberedShape as q0.e_2
        val modifierRoot = a2.p_2.a
        val listModifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.lazy.a_2.b(itemScope, modifierRoot),
            fd.a_2.g, fd.a_2.f,
        )
        val columnPolicy = i0.y_2.a(i0.o_2.c, a2.d_2.m, composerImpl, 0)
        val columnKeyHash = n1.b0_2.u(composerImpl)
        val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
        val columnLocals = composerImpl.m()
        val columnModifier = a2.a_2.c(listModifier, composerImpl)
        val nodeFactory = z2.o_2.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.n0()
        }
        n1.b0_2.F(z2.o_2.g, columnPolicy, composerImpl)
        n1.b0_2.F(z2.o_2.f, columnLocals, composerImpl)
        val setCompositeKeyHash = z2.o_2.j
        if (composerImpl.S || composerImpl.M() != columnHash) {
            x3.i_2.u(columnHash, composerImpl, columnHash, setCompositeKeyHash)
        }
        n1.b0_2.F(z2.o_2.d, columnModifier, composerImpl)
        val verticalPadding = fd.a_2.c
        val firstLine = h2_2.c(androidx.compose.foundation.layout.a_2.n(modifierRoot, 0.0f, verticalPadding, 1), placeholderShape)
        val lineHeight = 12f
        i0.s_2.a(
            androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.e(firstLine, lineHeight), 1.0f),
            composerImpl, 0,
        )
        i0.s_2.a(
            androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.e(
                    h2_2.c(androidx.compose.foundation.layout.a_2.n(modifierRoot, 0.0f, verticalPadding, 1), placeholderShape),
                    lineHeight,
                ),
                0.7f,
            ),
            composerImpl, 0,
        )
        i0.s_2.a(
            androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.e(
                    h2_2.c(androidx.compose.foundation.layout.a_2.n(modifierRoot, 0.0f, verticalPadding, 1), placeholderShape),
                    lineHeight,
                ),
                0.5f,
            ),
            composerImpl, 0,
        )
        composerImpl.r(true)
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = bi.c_2(changed, 2, itemScope)
    }
}

fun PlaceholderTimeline(composer: n1.p_2, changed: Int) {
    val composerImpl = composer as n1.u_2
    composerImpl.b0(168494585)
    if (composerImpl.P(changed and 1, changed != 0)) {
        if (n1.v_2.f()) {
            n1.v_2.i("com.obleza.feature.timesheets.view.PlaceholderTimeline (DayView.kt:371)")
        }
        var rememberedShape = composerImpl.M()
        if (rememberedShape === n1.o_2.d) {
            rememberedShape = q0.f_2.b(6)
            composerImpl.k0(rememberedShape)
        }
        val placeholderShape = rememberedShape as q0.e_2
        val modifierRoot = a2.p_2.a
        val fullWidth = androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f)
        val spacing = fd.a_2.g
        val rowModifier = androidx.compose.foundation.layout.a_2.m(fullWidth, spacing, spacing)
        val rowPolicy = t1_2.a(i0.o_2.a, a2.d_2.j, composerImpl, 0)
        val rowKeyHash = n1.b0_2.u(composerImpl)
        val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
        val rowLocals = composerImpl.m()
        val materializedModifier = a2.a_2.c(rowModifier, composerImpl)
        val nodeFactory = z2.o_2.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.n0()
        }
        n1.b0_2.F(z2.o_2.g, rowPolicy, composerImpl)
        n1.b0_2.F(z2.o_2.f, rowLocals, composerImpl)
        val setCompositeKeyHash = z2.o_2.j
        if (composerImpl.S || composerImpl.M() != rowHash) {
            x3.i_2.u(rowHash, composerImpl, rowHash, setCompositeKeyHash)
        }
        n1.b0_2.F(z2.o_2.d, materializedModifier, composerImpl)
        PlaceholderTimelineEntry(3.0f, placeholderShape, composerImpl, 438)
        i0.e_2.d(androidx.compose.foundation.layout.c_2.r(modifierRoot, spacing), composerImpl)
        PlaceholderTimelineEntry(1.0f, placeholderShape, composerImpl, 438)
        i0.e_2.d(androidx.compose.foundation.layout.c_2.r(modifierRoot, spacing), composerImpl)
        PlaceholderTimelineEntry(3.0f, placeholderShape, composerImpl, 438)
        i0.e_2.d(androidx.compose.foundation.layout.c_2.r(modifierRoot, spacing), composerImpl)
        PlaceholderTimelineEntry(1.0f, placeholderShape, composerImpl, 438)
        composerImpl.r(true)
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ai.g0_2(changed)
    }
}

fun PlaceholderTimelineEntry(weight: Float, shape: h2.p0_2, composer: n1.p_2, changed: Int) {
    val composerImpl = composer as n1.u_2
    composerImpl.b0(472291438)
    if (composerImpl.P(changed and 1, (changed and 0x93) != 146)) {
        if (n1.v_2.f()) {
            n1.v_2.i("com.obleza.feature.timesheets.view.PlaceholderTimelineEntry (DayView.kt:417)")
        }
        val entryModifier = androidx.compose.foundation.layout.c_2.e(h2_2.c(a2.p_2.a, shape), 12f)
        if (!(weight > 0.0)) {
            j0.a_2.a("invalid weight; must be greater than zero")
        }
        i0.s_2.a(
            entryModifier.l(LayoutWeightElement(if (!(weight > Float.MAX_VALUE)) weight else Float.MAX_VALUE, true)),
            composerImpl, 0,
        )
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = TimelineEntryUpdateScope(weight, shape, changed)
    }
}

fun PlaceholderTimesheetEntry(modifier: a2.s_2, composer: n1.p_2, changed: Int) {
    val composerImpl = composer as n1.u_2
    composerImpl.b0(1532709791)
    val dirty = changed or 6
    val restartModifier: a2.s_2
    if (composerImpl.P(dirty and 1, (dirty and 3) != 2)) {
        if (n1.v_2.f()) {
            n1.v_2.i("com.obleza.feature.timesheets.view.PlaceholderTimesheetEntry (TimesheetsScreen.kt:371)")
        }
        val startPadding = fd.a_2.g
        val modifierRoot = a2.p_2.a
        val paddedModifier = androidx.compose.foundation.layout.a_2.p(modifierRoot, startPadding, 0.0f, 0.0f, 0.0f, 14)
        restartModifier = modifierRoot
        val entryModifier = androidx.compose.foundation.layout.a_2.n(paddedModifier, 0.0f, fd.a_2.e, 1)
        val placeholderTitle = "M".repeat(9)
        val progressColor = h2.s_2.d
        val progress = li.b_2(42.0f, "42%", progressColor, progressColor)
        val flags = (li.b_2.i shl 9) or 0x6c30000
        oi.n_2.a.s(entryModifier, placeholderTitle, false, progress, null, true, placeholderEntryContent, composerImpl, flags)
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
    } else {
        composerImpl.S()
        restartModifier = modifier
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = hj.d_2(restartModifier, changed, 2)
    }
}

fun ProjectSummaryItem(
    modifier: a2.s_2,
    project: ProjectSummary,
    totalDuration: Long,
    composer: n1.p_2,
    changed: Int,
) {
    val composerImpl = composer as n1.u_2
    composerImpl.b0(714528755)
    val dirty = changed or
        (if (composerImpl.g(modifier)) 4 else 2) or
        (if (composerImpl.g(project)) 32 else 16) or
        (if (composerImpl.f(totalDuration)) 256 else 128)
    if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
        if (n1.v_2.f()) {
            n1.v_2.i("com.obleza.feature.timesheets.view.ProjectSummaryItem (WeekView.kt:255)")
        }
        // Share of the total duration, capped at a full bar.
        val progress = Math.min(project.c.toFloat() / Math.max(totalDuration, 1L), 1.0f)
        val columnPolicy = i0.y_2.a(i0.o_2.c, a2.d_2.m, composerImpl, 0)
        val columnKeyHash = n1.b0_2.u(composerImpl)
        val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
        val columnLocals = composerImpl.m()
        val columnModifier = a2.a_2.c(modifier, composerImpl)
        val nodeFactory = z2.o_2.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.n0()
        }
        val setMeasurePolicy = z2.o_2.g
        n1.b0_2.F(setMeasurePolicy, columnPolicy, composerImpl)
        val setLocals = z2.o_2.f
        n1.b0_2.F(setLocals, columnLocals, composerImpl)
        val setCompositeKeyHash = z2.o_2.j
        if (composerImpl.S || composerImpl.M() != columnHash) {
            x3.i_2.u(columnHash, composerImpl, columnHash, setCompositeKeyHash)
        }
        val setModifier = z2.o_2.d
        n1.b0_2.F(setModifier, columnModifier, composerImpl)
        val verticalPadding = fd.a_2.c
        val modifierRoot = a2.p_2.a
        val rowModifier = androidx.compose.foundation.layout.c_2.d(
            androidx.compose.foundation.layout.a_2.p(modifierRoot, 0.0f, verticalPadding, 0.0f, verticalPadding, 5),
            1.0f,
        )
        val rowPolicy = t1_2.a(i0.o_2.a, a2.d_2.k, composerImpl, 54)
        val rowKeyHash = n1.b0_2.u(composerImpl)
        val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
        val rowLocals = composerImpl.m()
        val materializedRow = a2.a_2.c(rowModifier, composerImpl)
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.n0()
        }
        n1.b0_2.F(setMeasurePolicy, rowPolicy, composerImpl)
        n1.b0_2.F(setLocals, rowLocals, composerImpl)
        if (composerImpl.S || composerImpl.M() != rowHash) {
            x3.i_2.u(rowHash, composerImpl, rowHash, setCompositeKeyHash)
        }
        n1.b0_2.F(setModifier, materializedRow, composerImpl)
        if (!(1.0f > 0.0)) {
            j0.a_2.a("invalid weight; must be greater than zero")
        }
        val nameWeight = LayoutWeightElement(1.0f, false)
        ai.r_2.s(project.b, nameWeight, 0L, 0L, null, 0L, 2, false, null, fd.o_2.h(composerImpl).g, composerImpl, 12582912, 892)
        ai.r_2.s(" - ", modifierRoot, 0L, 0L, null, 0L, 0, false, null, fd.o_2.h(composerImpl).g, composerImpl, 54, 1020)
        ai.r_2.s(project.d, null, 0L, 0L, null, 0L, 0, false, null, fd.o_2.h(composerImpl).g, composerImpl, 0, 1022)
        composerImpl.r(true)
        val barModifier = androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f)
        c4.a_2.d(progress, 6, project.e, barModifier, composerImpl)
        i0.e_2.d(androidx.compose.foundation.layout.c_2.e(modifierRoot, fd.a_2.e), composerImpl)
        composerImpl.r(true)
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ai.n1_2(modifier, project, totalDuration, changed, 3)
    }
}

fun TimeEntryItem(
    modifier: a2.s_2,
    item: TimeEntryRow,
    onClick: Function1<*, *>?,
    composer: n1.p_2,
    changed: Int,
) {
    val composerImpl = composer as n1.u_2
    composerImpl.b0(1708063838)
    val dirty = changed or
        (if (composerImpl.g(modifier)) 4 else 2) or
        (if (composerImpl.i(item)) 32 else 16) or
        (if (composerImpl.i(onClick)) 256 else 128)
    if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
        if (n1.v_2.f()) {
            n1.v_2.i("com.obleza.feature.timesheets.view.TimeEntryItem (WeekView.kt:354)")
        }
        composerImpl.Z(771850772)
        var rowModifier: a2.s_2 = androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1.0f)
        if (onClick == null) {
            composerImpl.Z(-1974465653)
            composerImpl.r(false)
        } else {
            composerImpl.Z(-1974465652)
            val clickChanged = composerImpl.g(onClick) or composerImpl.i(item)
            var onRowClick = composerImpl.M()
            if (clickChanged || onRowClick === n1.o_2.d) {
                onRowClick = bf.j_2(16, onClick, item)
                composerImpl.k0(onRowClick)
            }
            rowModifier = androidx.compose.foundation.a_2.d(rowModifier, false, null, null, onRowClick as fo.a_2, 15)
            composerImpl.r(false)
        }
        composerImpl.r(false)
        val itemModifier = androidx.compose.foundation.layout.a_2.n(rowModifier, 0.0f, fd.a_2.e, 1).l(modifier)
        val title = item.d
        val subtitle = item.b
        val duration = item.c
        val progress = item.h
        val note = item.e
        val noteContent: v1.c_2?
        if (note == null) {
            composerImpl.Z(-1841374448)
            composerImpl.r(false)
            noteContent = null
        } else {
            composerImpl.Z(-1841374447)
            noteContent = v1.d_2.e(1381097250, cl.x_2(note, 3), composerImpl)
            composerImpl.r(false)
        }
        val trailingContent = v1.d_2.e(-616837082, cl.w_2(item, 2), composerImpl)
        val flags = li.b_2.i shl 27
        oi.n_2.a.l(
            itemModifier, title, 0, false, subtitle, null, duration, null, progress, null, null,
            noteContent, trailingContent, composerImpl, flags, 27648, 3420,
        )
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = cj.v_2(modifier, item, onClick, changed, 7)
    }
}

fun TimelineWithSegmentsBar(
    modifier: a2.s_2,
    start: Date,
    end: Date,
    segments: List<*>,
    format: DateFormat,
    composer: n1.p_2,
    changed: Int,
) {
    val composerImpl = composer as n1.u_2
    composerImpl.b0(-1986135373)
    val dirty = changed or
        (if (composerImpl.g(modifier)) 4 else 2) or
        (if (composerImpl.i(start)) 32 else 16) or
        (if (composerImpl.i(end)) 256 else 128) or
        (if (composerImpl.i(segments)) 2048 else 1024) or
        (if (composerImpl.i(format)) 16384 else 8192)
    if (composerImpl.P(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (n1.v_2.f()) {
            n1.v_2.i("com.obleza.feature.timesheets.view.TimelineWithSegmentsBar (DayView.kt:308)")
        }
        val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(end.time - start.time)
        val sortedSegments = rn.r_2.Q0(segments, androidx.recyclerview.widget.s_2(1))
        val columnPolicy = i0.y_2.a(i0.o_2.c, a2.d_2.m, composerImpl, 0)
        val columnKeyHash = n1.b0_2.u(composerImpl)
        val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
        val columnLocals = composerImpl.m()
        val columnModifier = a2.a_2.c(modifier, composerImpl)
        val nodeFactory = z2.o_2.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.n0()
        }
        val setMeasurePolicy = z2.o_2.g
        n1.b0_2.F(setMeasurePolicy, columnPolicy, composerImpl)
        val setLocals = z2.o_2.f
        n1.b0_2.F(setLocals, columnLocals, composerImpl)
        val setCompositeKeyHash = z2.o_2.j
        if (composerImpl.S || composerImpl.M() != columnHash) {
            x3.i_2.u(columnHash, composerImpl, columnHash, setCompositeKeyHash)
        }
        val setModifier = z2.o_2.d
        n1.b0_2.F(setModifier, columnModifier, composerImpl)
        val modifierRoot = a2.p_2.a
        val labelsModifier = androidx.compose.foundation.layout.a_2.p(
            androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f),
            0.0f, 0.0f, 0.0f, fd.a_2.c, 7,
        )
        val rowPolicy = t1_2.a(i0.o_2.g, a2.d_2.j, composerImpl, 6)
        val rowKeyHash = n1.b0_2.u(composerImpl)
        val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
        val rowLocals = composerImpl.m()
        val materializedRow = a2.a_2.c(labelsModifier, composerImpl)
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.n0()
        }
        n1.b0_2.F(setMeasurePolicy, rowPolicy, composerImpl)
        n1.b0_2.F(setLocals, rowLocals, composerImpl)
        if (composerImpl.S || composerImpl.M() != rowHash) {
            x3.i_2.u(rowHash, composerImpl, rowHash, setCompositeKeyHash)
        }
        n1.b0_2.F(setModifier, materializedRow, composerImpl)
        val startText = format.format(start)
        ai.r_2.u(
            startText, null, fd.o_2.e(composerImpl).g, 0L, null, 0L, 2, false, 0, 0, null,
            fd.o_2.h(composerImpl).l, composerImpl, 12582912, 0, 3962,
        )
        val endText = format.format(end)
        ai.r_2.u(
            endText, null, fd.o_2.e(composerImpl).g, 0L, null, 0L, 2, false, 0, 0, null,
            fd.o_2.h(composerImpl).l, composerImpl, 12582912, 0, 3962,
        )
        composerImpl.r(true)
        val barModifier = androidx.compose.foundation.layout.c_2.d(
            androidx.compose.foundation.layout.c_2.e(modifierRoot, fd.a_2.w),
            1.0f,
        )
        val boxPolicy = i0.s_2.d(a2.d_2.a, false)
        val boxKeyHash = n1.b0_2.u(composerImpl)
        val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
        val boxLocals = composerImpl.m()
        val materializedBox = a2.a_2.c(barModifier, composerImpl)
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.n0()
        }
        n1.b0_2.F(setMeasurePolicy, boxPolicy, composerImpl)
        n1.b0_2.F(setLocals, boxLocals, composerImpl)
        if (composerImpl.S || composerImpl.M() != boxHash) {
            x3.i_2.u(boxHash, composerImpl, boxHash, setCompositeKeyHash)
        }
        n1.b0_2.F(setModifier, materializedBox, composerImpl)
        c4.a_2.c(
            androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.b_2.a.a(modifierRoot, a2.d_2.e),
                1.0f,
            ),
            fd.o_2.e(composerImpl).h, 2, 0.0f, composerImpl, 384, 8,
        )
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val segmentsChanged = composerImpl.i(sortedSegments) or composerImpl.f(durationSeconds) or composerImpl.i(start)
        var drawSegments = composerImpl.M()
        if (segmentsChanged || drawSegments === n1.o_2.d) {
            drawSegments = mk.v_2(sortedSegments, durationSeconds, start)
            composerImpl.k0(drawSegments)
        }
        mo.i0_2.a(fillMaxSize, drawSegments as Function1<*, *>, composerImpl, 6)
        if (x3.i_2.y(composerImpl, true, true)) {
            n1.v_2.h()
        }
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = dj.d_2(modifier, start, end, segments, format, changed, 1)
    }
}

fun TimesheetsScreen(
    modifier: a2.s_2,
    viewModel: TimesheetsViewModel,
    composer: n1.p_2,
    changed: Int,
) {
    val empty = n1.o_2.d
    val composerImpl = composer as n1.u_2
    composerImpl.b0(-923196896)
    val dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed or
        (if (composerImpl.i(viewModel)) 32 else 16)
    if (composerImpl.P(dirty and 1, (dirty and 0x13) != 18)) {
        if (n1.v_2.f()) {
            n1.v_2.i("com.obleza.feature.timesheets.view.TimesheetsScreen (TimesheetsScreen.kt:69)")
        }
        val uiState = androidx.core.view.l_2.U(viewModel.E, composerImpl, 0, 3)
        val dayTabState = androidx.core.view.l_2.U(viewModel.G.h, composerImpl, 0, 3)
        val weekTabState = androidx.core.view.l_2.U(viewModel.H.i, composerImpl, 0, 3)
        val dayPager = di.u_2.i((uiState.value as TimesheetsUiState).d, composerImpl)
        val weekPager = di.u_2.j((uiState.value as TimesheetsUiState).e, composerImpl)
        val initialTab = (uiState.value as TimesheetsUiState).a.b()
        val dayEntry = qn.p_2(EntryListTab.DAY, dayPager)
        val pagers = di.c_2.e(initialTab, rn.g0_2.t(dayEntry, qn.p_2(EntryListTab.WEEK, weekPager)), composerImpl)
        val selectedDate = (dayTabState.value as DayTabState).a.b()
        val dayChanged = composerImpl.g(dayTabState) or composerImpl.i(dayPager)
        var daySyncEffect = composerImpl.M()
        if (dayChanged || daySyncEffect === empty) {
            daySyncEffect = af.x_2(11, dayTabState, dayPager, null)
            composerImpl.k0(daySyncEffect)
        }
        n1.b0_2.h(selectedDate, dayPager, daySyncEffect as fo.m, composerImpl)
        val selectedWeek = (weekTabState.value as WeekTabState).a.b()
        val weekChanged = composerImpl.g(weekTabState) or composerImpl.i(weekPager)
        var weekSyncEffect = composerImpl.M()
        if (weekChanged || weekSyncEffect === empty) {
            weekSyncEffect = dk.c_2(14, weekTabState, weekPager, null)
            composerImpl.k0(weekSyncEffect)
        }
        n1.b0_2.h(selectedWeek, weekPager, weekSyncEffect as fo.m, composerImpl)
        val currentTab = (uiState.value as TimesheetsUiState).a.b()
        val currentPager = (pagers.a as Map<*, *>)[currentTab]!! as di.y_2
        pagers.b.value = currentPager
        val rangeStart = (uiState.value as TimesheetsUiState).b?.a?.a
        val rangeEnd = (uiState.value as TimesheetsUiState).b?.a?.b
        val dateValidator = di.c_2.d(rangeStart, rangeEnd, composerImpl)
        val periodForKey = (uiState.value as TimesheetsUiState).b
        val rangeChanged = composerImpl.g(periodForKey?.a)
        var calendarBounds = composerImpl.M()
        if (rangeChanged || calendarBounds === empty) {
            val firstMonth = (uiState.value as TimesheetsUiState).b?.a?.a
                ?.let { YearMonth.from(androidx.core.view.l_2.n0(it)) }
                ?: di.u_2.a.d
            val lastMonth = (uiState.value as TimesheetsUiState).b?.a?.b
                ?.let { YearMonth.from(androidx.core.view.l_2.n0(it)) }
                ?: di.u_2.a.e
            val firstDayOfWeek = androidx.core.view.l_2.n0(
                rn.r_2.k0((dayTabState.value as DayTabState).a.a) as Date,
            ).dayOfWeek!!
            val bounds = di.i_2(firstDayOfWeek, firstMonth, lastMonth, 6)
            composerImpl.k0(bounds)
            calendarBounds = bounds
        }
        val calendarConfig = calendarBounds as di.i_2
        val periodForPromo = (uiState.value as TimesheetsUiState).b
        val promoVisible = periodForPromo != null && !periodForPromo.c.d
        di.u_2.e(
            modifier, pagers, calendarConfig, dateValidator, (uiState.value as TimesheetsUiState).k,
            v1.d_2.e(170047302, ub.c_2(promoVisible, pagers, uiState), composerImpl),
            v1.d_2.e(-2142038897, cj.u_2(viewModel, pagers, uiState, 2), composerImpl),
            v1.d_2.e(596601800, cj.v_2(uiState, dayTabState, weekTabState), composerImpl),
            composerImpl, (dirty and 0xe) or 0xdb8040, 0,
        )
        val appearChanged = composerImpl.i(viewModel)
        var onScreenAppear = composerImpl.M()
        if (appearChanged || onScreenAppear === empty) {
            val reference = rk.d_2(0, viewModel, TimesheetsViewModel::class.java, "onScreenAppear", "onScreenAppear()V", 0, 7)
            composerImpl.k0(reference)
            onScreenAppear = reference
        }
        m0_2.a(onScreenAppear as fo.a_2, composerImpl, 0)
        val refreshChanged = composerImpl.i(viewModel)
        var onRefresh = composerImpl.M()
        if (refreshChanged || onRefresh === empty) {
            val reference = uf.f_2(0, viewModel, TimesheetsViewModel::class.java, "refresh", "refresh()V", 0, 1)
            composerImpl.k0(reference)
            onRefresh = reference
        }
        m0_2.e(onRefresh as fo.a_2, composerImpl, 0)
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ak.h_2(modifier, changed, 22, viewModel)
    }
}

fun WeekView(
    modifier: a2.s_2,
    data: WeekViewData,
    bottomPadding: Float,
    composer: n1.p_2,
    changed: Int,
) {
    val composerImpl = composer as n1.u_2
    composerImpl.b0(963492108)
    val dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed or
        (if (composerImpl.i(data)) 32 else 16) or
        (if (composerImpl.d(bottomPadding)) 256 else 128)
    if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
        if (n1.v_2.f()) {
            n1.v_2.i("com.obleza.feature.timesheets.view.WeekView (WeekView.kt:77)")
        }
        WeekViewContent(modifier, data, bottomPadding, composerImpl, dirty and 0x3fe)
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = WeekViewUpdateScope(modifier, data, bottomPadding, changed)
    }
}

fun WeekViewContent(
    modifier: a2.s_2,
    data: WeekViewData,
    bottomPadding: Float,
    composer: n1.p_2,
    changed: Int,
) {
    val submission = data.b
    val empty = n1.o_2.d
    val composerImpl = composer as n1.u_2
    composerImpl.b0(-393954303)
    val dirty = changed or
        (if (composerImpl.g(modifier)) 4 else 2) or
        (if (composerImpl.i(data)) 32 else 16) or
        (if (composerImpl.d(bottomPadding)) 256 else 128)
    if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
        if (n1.v_2.f()) {
            n1.v_2.i("com.obleza.feature.timesheets.view.WeekViewContent (WeekView.kt:90)")
        }
        val summary = data.c
        val summaryTitle = summary.a
        val weekState = data.a
        val weekSelection = weekState.a
        val refreshState = ri.z_2.j(submission, weekSelection.b < 0 || weekState.c.isEmpty(), composerImpl)
        val listState = k0.e0_2.a(0, composerImpl, 3)
        val contentModifier = modifier.l(androidx.compose.foundation.layout.c_2.c)
        val columnPolicy = i0.y_2.a(i0.o_2.c, a2.d_2.m, composerImpl, 0)
        val columnKeyHash = n1.b0_2.u(composerImpl)
        val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
        val columnLocals = composerImpl.m()
        val columnModifier = a2.a_2.c(contentModifier, composerImpl)
        val nodeFactory = z2.o_2.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.n0()
        }
        n1.b0_2.F(z2.o_2.g, columnPolicy, composerImpl)
        n1.b0_2.F(z2.o_2.f, columnLocals, composerImpl)
        val setCompositeKeyHash = z2.o_2.j
        if (composerImpl.S || composerImpl.M() != columnHash) {
            x3.i_2.u(columnHash, composerImpl, columnHash, setCompositeKeyHash)
        }
        n1.b0_2.F(z2.o_2.d, columnModifier, composerImpl)
        val isSubmitted = submission.d
        val modifierRoot = a2.p_2.a
        if (!isSubmitted) {
            composerImpl.Z(201131441)
            val bannerModifier = androidx.compose.foundation.layout.a_2.p(
                androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f),
                0.0f, fd.a_2.e, 0.0f, 0.0f, 13,
            )
            val onRetry = data.d
            ji.f_2.a.b(submission, bannerModifier, false, onRetry, composerImpl, 24576)
            val headerModifier = androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f)
            val horizontalPadding = fd.a_2.g
            val weekPickerModifier = androidx.compose.foundation.layout.a_2.n(headerModifier, 0.0f, horizontalPadding, 1)
            val defaultWeek = vi.b_2.e
            qe.c_2.e(weekPickerModifier, weekSelection, composerImpl, 64)
            val titleModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f),
                horizontalPadding, 0.0f, 2,
            )
            val title = summaryTitle.d
            val totalDuration = summary.b
            val durationText = if (totalDuration == 0L) null else androidx.core.view.l_2.q(totalDuration)
            val trailingContent = v1.d_2.e(1390386819, ak.f_2(data, 10), composerImpl)
            val dataChanged = composerImpl.i(data)
            var onTitleClick = composerImpl.M()
            if (dataChanged || onTitleClick === empty) {
                onTitleClick = o1_2(data, 6)
                composerImpl.k0(onTitleClick)
            }
            ai.r_2.H(titleModifier, title, durationText, trailingContent, onTitleClick as fo.a_2, composerImpl, 3072, 0)
        } else {
            composerImpl.Z(197040247)
        }
        composerImpl.r(false)
        val listModifier = androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f)
        if (!(1.0f > 0.0)) {
            j0.a_2.a("invalid weight; must be greater than zero")
        }
        val weightedModifier = hq.a_2.s(1.0f, listModifier, true)
        val contentPadding = androidx.compose.foundation.layout.a_2.b(0.0f, fd.a_2.e, 0.0f, bottomPadding, 5)
        val onErrorRetry = data.d
        val refreshChanged = composerImpl.i(data)
        var onRefresh = composerImpl.M()
        if (refreshChanged || onRefresh === empty) {
            onRefresh = n0_2(data, 6)
            composerImpl.k0(onRefresh)
        }
        val refreshAction = onRefresh as fo.a_2
        val entryChanged = composerImpl.i(data)
        var onEntryClick = composerImpl.M()
        if (entryChanged || onEntryClick === empty) {
            onEntryClick = a1.l_2(data, 26)
            composerImpl.k0(onEntryClick)
        }
        val entryAction = onEntryClick as Function1<*, *>
        ri.z_2.c(
            weightedModifier, contentPadding, null, weekListTopContent, 6, null, false, null,
            weekListBottomContent, refreshState, listState, refreshAction, null, null, onErrorRetry, entryAction,
            composerImpl, 100690944, 0, 12516,
        )
        val scrollKeys = arrayOf<Any?>(summaryTitle, weekSelection.b)
        val listChanged = composerImpl.g(listState)
        var scrollEffect = composerImpl.M()
        if (listChanged || scrollEffect === empty) {
            scrollEffect = ScrollToTopEffect(1, listState, null)
            composerImpl.k0(scrollEffect)
        }
        m0_2.f(scrollKeys, null, scrollEffect as fo.m, composerImpl, 0)
        composerImpl.r(true)
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ViewContentUpdateScope(modifier, data, bottomPadding, changed, 1)
    }
}
