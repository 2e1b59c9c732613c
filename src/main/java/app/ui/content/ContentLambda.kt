// LayoutWeightElement is internal to the Compose layout library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.content

import androidx.compose.foundation.layout.LayoutWeightElement
import app.coroutines2.h1_2
import app.ui3.ka_2
import app.ui3.p4_2
import r0.a1_2

/**
 * Composable content lambdas shared by several screens; [variant] selects which one runs.
 */
class ContentLambda(
    @JvmField val captured: Any?,
    @JvmField val variant: Int
) : fo.n_2<Any?, Any?, Any?, Any?> {

    /**
     * Each variant casts captured, receiver, composerArg and changedArg to the types its branch
     * needs, so a variant paired with the wrong captured value fails with ClassCastException.
     * Every branch returns qn.n0_2.a unless it throws. In each branch composer.P gets bit 0 of
     * flags and whether the masked flags differ from a fixed value, and when P returns false the
     * branch only calls composer.S().
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? = when (variant) {
        0 -> {
            val formField = captured as app.status.FormField
            val composer = composerArg as n1.u_2
            val flags = changedArg as Int
            // With flags = 16, (16 and 0x11) equals 16, so P gets (0, false); with flags = 17 it
            // gets (1, true).
            if (composer.P(flags and 1, (flags and 0x11) != 16)) {
                // The trace calls run only while n1.v_2.f() is true, and each i call is matched by
                // an h call before the branch ends.
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.android.survey.generic.FormStaticTextField.<anonymous> (GenericForm.kt:495)")
                }
                val modifier = androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1.0f),
                    0.0f, 0.0f, 10.0f, 0.0f, 11
                )
                // Throws ClassCastException if the captured FormField is not a StaticTextField,
                // even though the cast to FormField succeeded.
                val text = (formField as app.status.StaticTextField).definition.text
                // This second trace is closed right after the typography read, so it nests inside
                // the outer trace and does not span the StyledText call.
                if (n1.v_2.f()) {
                    n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                }
                val typography = composer.k(app.theme.ThemeLocals.typography) as app.theme.AppTypography
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
                // The text is drawn with the theme's bodyText style and the modifier built above;
                // the remaining arguments are left at zero, false or null.
                app.ui.Components.StyledText(
                    text, modifier, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    typography.bodyText, composer, 48, 0, 4092
                )
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composer.S()
            }
            qn.n0_2.a
        }

        1 -> {
            // Only the option's label is shown.
            val option = captured as app.form2.FormListOption
            val composer = composerArg as n1.u_2
            val flags = changedArg as Int
            if (composer.P(flags and 1, (flags and 0x11) != 16)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.android.survey.generic.FormListField.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GenericForm.kt:289)")
                }
                ka_2.b(
                    option.label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composer.S()
            }
            qn.n0_2.a
        }

        2 -> {
            val onRetry = captured as fo.a_2<*>
            val composer = composerArg as n1.u_2
            val flags = changedArg as Int
            if (composer.P(flags and 1, (flags and 0x11) != 16)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.feature.map.view.MapInternalErrorView.<anonymous>.<anonymous> (MapView.kt:545)")
                }
                if (!(1.0f > 0.0)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }
                // The weight element is built with 1.0f and true, and it is passed as the modifier
                // to ErrorContent together with the retry callback.
                app.flow4.MapInternalError.ErrorContent(LayoutWeightElement(1.0f, true), onRetry, composer, 0)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composer.S()
            }
            qn.n0_2.a
        }

        3 -> {
            val minColumnWidth = app.theme.Dimens.minColumnWidth
            val verticalArrangement = i0.o_2.c
            val items = captured as List<*>
            val horizontalArrangement = i0.o_2.a
            val scope = receiver as i0.x_2
            val composer = composerArg as n1.u_2
            var flags = changedArg as Int
            // When bits 1 and 2 of flags are both clear, the scope is checked with composer.g and
            // 4 or 2 is merged in; for example, flags = 0 with g returning true gives 4.
            if ((flags and 6) == 0) {
                flags = flags or (if (composer.g(scope)) 4 else 2)
            }
            // With mask 0x13 the receiver bits count too: flags = 18 makes the second argument
            // false, while flags = 4 gives (4 and 0x13) = 0, which differs from 18, so it is true.
            if (composer.P(flags and 1, (flags and 0x13) != 18)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.android.shared.components.grid.Grid.<anonymous> (Grid.kt:26)")
                }
                // When x3.a_2.d(constraints) is false the width is taken as positive infinity, and
                // infinity divided by minColumnWidth turns into Int.MAX_VALUE through toInt. For
                // example, a width of 360 and a minColumnWidth of 100 give 3.6, truncated to 3
                // columns; a width below minColumnWidth gives 0, which is raised to 1.
                val density = scope.a
                val constraints = scope.b
                // As many columns as fit the available width, at least one.
                val columns = Math.max(
                    1,
                    ((if (x3.a_2.d(constraints)) density.Q(x3.a_2.h(constraints)) else Float.POSITIVE_INFINITY) / minColumnWidth).toInt()
                )
                val modifier = androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1.0f)
                // The container's measure policy is built from verticalArrangement and a2.d_2.m.
                val measurePolicy = i0.y_2.a(verticalArrangement, a2.d_2.m, composer, 0)
                val keyHash = n1.b0_2.u(composer)
                // Folds the 64-bit value into 32 bits by xoring its high half into its low half,
                // as Long.hashCode does; for example, 0x0000_0001_0000_0002 gives 3.
                val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.m()
                val materializedModifier = a2.a_2.c(modifier, composer)
                val nodeFactory = z2.o_2.b
                composer.d0()
                // When composer.S is true the node factory goes to l, otherwise n0 runs; in either
                // case the F calls that follow set the measure policy, local map and modifier
                // against their z2.o_2 keys.
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.n0()
                }
                n1.b0_2.F(z2.o_2.g, measurePolicy, composer)
                n1.b0_2.F(z2.o_2.f, localMap, composer)
                val setCompositeKeyHash = z2.o_2.j
                // The hash is written only when S is true or the value from M() differs from it,
                // so an unchanged hash is not written again.
                if (composer.S || composer.M() != compositeKeyHash) {
                    x3.i_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                n1.b0_2.F(z2.o_2.d, materializedModifier, composer)
                composer.Z(1002371668)
                // Each element produced by rn.r_2.d1, with columns passed as both size arguments,
                // is cast to a List and laid out as one row.
                val rows = rn.r_2.d1(columns, columns, items).iterator()
                while (rows.hasNext()) {
                    val row = rows.next() as List<*>
                    // Each row opens a group with Z and closes it with r(false) after building its
                    // cells, so the Z and r calls must stay paired inside the loop.
                    composer.Z(1002377673)
                    val cells = ArrayList<Any?>(rn.s_2.U(row, 10))
                    for (item in row) {
                        // Each item is wrapped in GridCellContent variant 3 under a fixed key and
                        // passed with 1 to qn.p_2. The row's cells then go to c_2.h together with
                        // the column count.
                        cells.add(qn.p_2(v1.d_2.e(1970857331, app.lambdas2.GridCellContent(item, 3), composer), 1))
                    }
                    composer.r(false)
                    com.bumptech.glide.c_2.h(columns, cells, composer, 0)
                }
                if (x3.i_2.y(composer, false, true)) {
                    n1.v_2.h()
                }
            } else {
                composer.S()
            }
            qn.n0_2.a
        }

        4 -> {
            val state = captured as app.compose.screens.JobDetailsState
            val composer = composerArg as n1.u_2
            val flags = changedArg as Int
            if (composer.P(flags and 1, (flags and 0x11) != 16)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.android.jobdetails.view.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JobDetailsView.kt:266)")
                }
                val modifier = androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1.0f)
                val padding = app.theme.Dimens.contentPadding
                val paddedModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, padding, 0.0f, 0.0f, 13),
                    padding, 0.0f, 2
                )
                val summary = state.summary
                // The summary gets the full-width modifier with contentPadding applied twice, once
                // through a_2.p and once through a_2.n, and it shows only the title and subtitle.
                app.compose.screens.JobDetailsViews.Summary(paddedModifier, summary.title, summary.subtitle, composer, 0)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composer.S()
            }
            qn.n0_2.a
        }

        5 -> {
            val content = captured as v1.c_2
            val contentState = receiver as app.gridstatus.ContentState
            val composer = composerArg as n1.u_2
            var flags = changedArg as Int
            if ((flags and 6) == 0) {
                val ordinal = contentState.ordinal
                // The enum's ordinal, not the object itself, is checked with composer.e to choose
                // between 4 and 2.
                flags = flags or (if (composer.e(ordinal)) 4 else 2)
            }
            if (composer.P(flags and 1, (flags and 0x13) != 18)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.android.shared.components.status.DataStatusContainerHidden.<anonymous> (DataStatusHeader.kt:184)")
                }
                // flags and 0xe keeps bits 1 to 3, so the result of the ordinal check is passed on
                // to content; for example, flags = 5 gives 4.
                content.invoke(contentState, composer, flags and 0xe)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composer.S()
            }
            qn.n0_2.a
        }

        6 -> {
            val composer = composerArg as n1.u_2
            val flags = changedArg as Int
            if (composer.P(flags and 1, (flags and 0x11) != 16)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.developer.view.OptionItem.<anonymous> (DevScreen.kt:65)")
                }
                if (n1.v_2.f()) {
                    n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                }
                val typography = composer.k(app.theme.ThemeLocals.typography) as app.theme.AppTypography
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
                // Shows the fixed "Site Map" label in the theme's buttonText style.
                ka_2.b(
                    "Site Map", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, typography.buttonText, composer, 0, 0, 65534
                )
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composer.S()
            }
            qn.n0_2.a
        }

        7 -> {
            val dialogState = captured as app.account.DeleteDialogState
            val composer = composerArg as n1.u_2
            val flags = changedArg as Int
            if (composer.P(flags and 1, (flags and 0x11) != 16)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.feature.more.account.view.AccountScreen.<anonymous>.<anonymous> (AccountScreen.kt:82)")
                }
                // The dismiss button always gets false as its second argument, while the confirm
                // button gets isLoading there. The confirm label is built from ComposableBlocks
                // variant 10 over the same dialog state.
                app.ui.Components.DialogButton(
                    null, false, dialogState.onDismiss, app.account.AccountScreenLambdas.cancelLabel, composer, 3072, 3
                )
                val onConfirm = dialogState.onConfirm
                app.ui.Components.DialogButton(
                    null, dialogState.isLoading, onConfirm,
                    v1.d_2.e(1866903064, app.ui.ComposableBlocks(dialogState, 10), composer), composer, 3072, 1
                )
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composer.S()
            }
            qn.n0_2.a
        }

        8 -> {
            val timesheetState = captured as app.timesheet.details.TimesheetsDetailsState
            val composer = composerArg as n1.u_2
            val flags = changedArg as Int
            if (composer.P(flags and 1, (flags and 0x11) != 16)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.feature.timesheets.details.view.DrawUneditableReasonAlertDialog.<anonymous>.<anonymous> (TimesheetsDetailsView.kt:137)")
                }
                // Only one button is shown, and it calls onDismissReason under the ok label.
                app.ui.Components.DialogButton(
                    null, false, timesheetState.onDismissReason, app.timesheet.details.TimesheetsDetailsLambdas.okLabel, composer, 3072, 3
                )
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composer.S()
            }
            qn.n0_2.a
        }

        9 -> {
            val screenshotsState = captured as overview.ScreenshotsState
            val displayMode = receiver as overview.DisplayMode
            val composer = composerArg as n1.u_2
            var flags = changedArg as Int
            // What M() returns is compared by identity with n1.o_2.d to tell a missing stored
            // click handler from a stored one.
            val empty = n1.o_2.d
            if ((flags and 6) == 0) {
                val ordinal = displayMode.ordinal
                flags = flags or (if (composer.e(ordinal)) 4 else 2)
            }
            if (composer.P(flags and 1, (flags and 0x13) != 18)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.feature.activities.overview.view.CalendarScaffoldContent.<anonymous>.<anonymous>.<anonymous> (ScreenshotsView.kt:121)")
                }
                val ordinal = displayMode.ordinal
                // Ordinal 0 shows the first-mode icon and ordinal 1 shows the second-mode icon;
                // any other ordinal throws the value built by h1_2.o.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw h1_2.o(composer, 2067485710, false)
                    }
                    composer.Z(-331757594)
                    // A new handler is built and stored with k0 only when screenshotsState changed
                    // or nothing is stored, so between changes the same handler object is reused.
                    // Each branch opens its own group key with Z and closes it with r(false).
                    val changed = composer.i(screenshotsState)
                    var onClick = composer.M()
                    if (changed || onClick === empty) {
                        onClick = a1_2(screenshotsState, 10)
                        composer.k0(onClick)
                    }
                    p4_2.a(onClick as fo.a_2<*>, null, false, null, overview.ScreenshotsLambdas.secondModeIcon, composer, 24576, 14)
                    composer.r(false)
                } else {
                    composer.Z(-332403386)
                    val changed = composer.i(screenshotsState)
                    var onClick = composer.M()
                    if (changed || onClick === empty) {
                        // This branch builds ClickActions variant 7, where the other branch builds
                        // a1_2 variant 10.
                        onClick = app.reports2.ClickActions(screenshotsState, 7)
                        composer.k0(onClick)
                    }
                    p4_2.a(onClick as fo.a_2<*>, null, false, null, overview.ScreenshotsLambdas.firstModeIcon, composer, 24576, 14)
                    composer.r(false)
                }
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composer.S()
            }
            qn.n0_2.a
        }

        10 -> {
            val tabState = captured as app.map.TabContentState
            val composer = composerArg as n1.u_2
            val flags = changedArg as Int
            if (composer.P(flags and 1, (flags and 0x11) != 16)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.feature.dashboard.general.view.TeamTabContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Team.kt:86)")
                }
                // sectionSpacing is passed as the second offset to a_2.p, and the result goes
                // through c_2.d with 1.0f before MemberSection receives it with TabType.TEAM.
                val spacing = app.theme.Dimens.sectionSpacing
                val modifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.a_2.p(a2.p_2.a, 0.0f, spacing, 0.0f, 0.0f, 13),
                    1.0f
                )
                val members = tabState.members
                app.map.TeamViews.MemberSection(modifier, app.map.TabType.TEAM, members, composer, 48)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composer.S()
            }
            qn.n0_2.a
        }

        else -> {
            // Any variant outside 0 to 10 lands here, so captured must be a MemberInfo and
            // receiver an a2.s_2.
            val memberInfo = captured as schedule.view.MemberInfo
            val iconModifier = receiver as a2.s_2
            val composer = composerArg as n1.u_2
            var flags = changedArg as Int
            if ((flags and 6) == 0) {
                flags = flags or (if (composer.g(iconModifier)) 4 else 2)
            }
            if (composer.P(flags and 1, (flags and 0x13) != 18)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.android.schedules.view.DayContent.<anonymous>.<anonymous> (DayView.kt:74)")
                }
                // Bits 1 to 3 of flags, which hold the result of the receiver check, are forwarded
                // along with iconModifier.
                app.ui.avatar.AvatarViews.Avatar(iconModifier, memberInfo.avatar, false, composer, flags and 0xe, 4)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composer.S()
            }
            qn.n0_2.a
        }
    }

    /**
     * Fixes the variant at 3, so these items are the list that the grid branch splits into rows of
     * columns.
     */
    constructor(items: List<*>) : this(items, 3) {
        val baseSpacing = app.theme.Dimens.baseSpacing
        val arrangement = i0.o_2.a
        val sameArrangement = i0.o_2.a
    }
}
