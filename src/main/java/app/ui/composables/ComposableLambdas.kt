/*
 * Holds the bodies of several composable lambdas in one class, from a loading indicator and
 * placeholders to timesheet titles and headers. The constructor's index picks one branch of the
 * when in a, so a given instance always renders the same content. Every branch has the same shape:
 * merge change bits into dirty, pass dirty's low bit and a run flag to P, then either emit content
 * or call S, and return n0_2.a. Each v_2.i call with a descriptive string is matched by a v_2.h
 * call, and both are made only while v_2.f() returns true.
 */
package app.ui.composables

import androidx.compose.foundation.layout.LayoutWeightElement
import app.items2.SharedInstanceHolder
import app.map.sheet.PlaceholderMember
import app.resources.StringResources
import app.theme.AppPalette
import app.theme.AppTypography
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.theme.getColors
import app.theme.getTypography
import app.timesheet.details.TimesheetsDetailsView
import app.ui.HsSingleLineText
import app.ui.Loading
import app.ui.content2.placeholderCards
import com.obleza.Norsarix.R
import app.function.o_2
import h2.l0_2
import i0.t1_2
import n1.b0_2
import n1.u_2
import n1.v_2
import app.coroutines.util.n0_2

/** Bodies of composable lambdas shared by several screens, chosen by [index]. */
class ComposableLambdas(@JvmField val index: Int) : o_2 {

    /**
     * Every branch uses changed and composer. Only index 0 reads scope, and only the default
     * branch reads position. changed is cast to Int in each branch, so a null or non-Int value
     * throws before anything is emitted. Any index outside 0 to 5, negatives included, falls to
     * the default branch.
     */
    override fun a(scope: Any?, position: Any?, composer: Any?, changed: Any?): Any? {
        return when (index) {
            0 -> {
                val itemScope = scope as k0.d_2
                var dirty = changed as Int
                // g(itemScope) is asked only when both bits of mask 6 are clear in the incoming
                // value. Its answer adds 4 when true or 2 when false, so a caller that already
                // supplied these bits skips the query.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if ((composer as u_2).g(itemScope)) 4 else 2
                }
                // shouldRun is false only for the exact pattern 0x80 and 0x2 set with 0x1 clear.
                // Example: changed 128 with g false gives dirty 130 and shouldRun false. With g
                // true, dirty is 132, and 132 and 0x83 is 128, so shouldRun is true.
                val shouldRun = (dirty and 0x83) != 130
                val composerImpl = composer as u_2
                // P gets the low bit of dirty and the flag. When it returns true the content is
                // emitted; otherwise the else branch calls S and emits nothing.
                if (composerImpl.P(dirty and 1, shouldRun)) {
                    // The i call here and the h call after the content are made only when f
                    // returns true, and they must stay matched as a pair around the body.
                    if (v_2.f()) {
                        v_2.i("com.obleza.android.report.ta.details.view.ComposableSingletons\$TnaReportDetailsScreenKt.lambda\$1563667498.<anonymous> (TnaReportDetailsScreen.kt:93)")
                    }
                    // The modifier handed to Loading is built from the scope cast above, so this
                    // branch needs a k0.d_2 scope; any other scope throws ClassCastException.
                    Loading(androidx.compose.foundation.lazy.a_2.a(itemScope), composerImpl, 0)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                n0_2.a
            }
            1 -> {
                val dirty = changed as Int
                // With mask 0x81, only bit 0x80 set with bit 0x1 clear gives 128 and stops the
                // body. Changed 128 skips it, while 0, 1 or 129 run it. Branches 1 to 5 all test
                // this same pattern.
                val shouldRun = (dirty and 0x81) != 128
                val composerImpl = composer as u_2
                if (composerImpl.P(dirty and 1, shouldRun)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.feature.map.view.components.ComposableSingletons\$MapBottomSheetScaffold2Kt.lambda\$1287783039.<anonymous> (MapBottomSheetScaffold2.kt:537)")
                    }
                    val horizontal = Dimens.spacingLarge
                    val vertical = Dimens.spacingMedium
                    PlaceholderMember(
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.a_2.m(a2.p_2.a, horizontal, vertical), 1.0f
                        ),
                        composerImpl, 0
                    )
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                n0_2.a
            }
            2 -> {
                val dirty = changed as Int
                val shouldRun = (dirty and 0x81) != 128
                val composerImpl = composer as u_2
                if (composerImpl.P(dirty and 1, shouldRun)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.feature.timesheets.create.view.ComposableSingletons\$TimesheetsAddTimeViewKt.lambda\$1131033400.<anonymous> (TimesheetsAddTimeView.kt:300)")
                    }
                    // The modifier is built in chain order: c_2.d with 1.0f, then foundation a_2.b
                    // with backgroundDeep and l0_2.a, then a_2.m with spacingMedium and
                    // spacingXSmall. Reordering these changes which area each step covers.
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1.0f),
                            getColors(composerImpl).backgroundDeep, l0_2.a
                        ),
                        Dimens.spacingMedium, Dimens.spacingXSmall
                    )
                    // Row node emitted inline: measure policy, locals, key hash and modifier.
                    val measurePolicy = t1_2.a(i0.o_2.a, a2.d_2.j, composerImpl, 0)
                    val keyHash = b0_2.u(composerImpl)
                    // The Long from b0_2.u is folded to an Int by xoring its high half into the
                    // low half. Example: 0x1_0000_0003 shifted right by 32 is 1, the xor is
                    // 0x1_0000_0002, and toInt keeps the low 32 bits, giving 2.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localValues = composerImpl.m()
                    val materialized = a2.a_2.c(rowModifier, composerImpl)
                    val factory = z2.o_2.b
                    // The calls from d0 to r(true) bracket the row's content in a fixed order:
                    // l(factory) or n0 depending on S, then the F calls, then the two texts. Keep
                    // this sequence intact and the closing r(true) paired with d0.
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.n0()
                    }
                    b0_2.F(z2.o_2.g, measurePolicy, composerImpl)
                    b0_2.F(z2.o_2.f, localValues, composerImpl)
                    val setKeyHash = z2.o_2.j
                    // The hash is written through x3.i_2.u whenever S is true or M() differs from
                    // it. An unchanged hash on a later pass is therefore not written again.
                    if (composerImpl.S || composerImpl.M() != hash) {
                        x3.i_2.u(hash, composerImpl, hash, setKeyHash)
                    }
                    b0_2.F(z2.o_2.d, materialized, composerImpl)
                    val projectTitle = StringResources.stringResource(composerImpl, R.string.timesheets_entry_validation_collision_project_title)
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Only the project title gets LayoutWeightElement(1.0f, true), so it claims
                    // the row's leftover width. The duration title passes null as its modifier and
                    // keeps its own size.
                    HsSingleLineText(projectTitle, LayoutWeightElement(1.0f, true), 0L, 0L, null, 0L, 0, false, null,
                        getTypography(composerImpl).smallMedium, composerImpl, 0, 1020)
                    HsSingleLineText(StringResources.stringResource(composerImpl, R.string.timesheets_entry_validation_collision_duration_title), null, 0L,
                        0L, null, 0L, 0, false, null, getTypography(composerImpl).smallMedium, composerImpl, 0, 1022)
                    composerImpl.r(true)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                n0_2.a
            }
            3 -> {
                val dirty = changed as Int
                val shouldRun = (dirty and 0x81) != 128
                val composerImpl = composer as u_2
                if (composerImpl.P(dirty and 1, shouldRun)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.feature.timesheets.details.view.ComposableSingletons\$TimesheetsDetailsViewKt.lambda\$1204390866.<anonymous> (TimesheetsDetailsView.kt:171)")
                    }
                    TimesheetsDetailsView.DialogPreventedReasonHeader(StringResources.stringResource(composerImpl, R.string.timesheets_uneditable_dialog_delete_label), composerImpl, 0)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                n0_2.a
            }
            4 -> {
                val dirty = changed as Int
                val shouldRun = (dirty and 0x81) != 128
                val composerImpl = composer as u_2
                if (composerImpl.P(dirty and 1, shouldRun)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.feature.timesheets.view.ComposableSingletons\$DayViewKt.lambda$-81094786.<anonymous> (DayView.kt:269)")
                    }
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1.0f)
                    if (v_2.f()) {
                        v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    // Branches 4 and 5 read the palette and typography straight from LocalPalette
                    // and LocalTypography through k, each read inside its own i and h pair under
                    // f. Branch 2 uses getColors and getTypography instead. The casts throw if the
                    // provided value is not an AppPalette or AppTypography.
                    val palette = composerImpl.k(LocalPalette) as AppPalette
                    if (v_2.f()) {
                        v_2.h()
                    }
                    val background = androidx.compose.foundation.a_2.b(fillWidth, palette.backgroundDeep, l0_2.a)
                    val spacingLarge = Dimens.spacingLarge
                    // Padding here is spacingLarge, spacingLarge, 0 and spacingSmall, with 4 as
                    // the last argument. Branch 5 uses the same title, style and text call but
                    // passes 0 instead of spacingSmall, and 12 as the last argument. The two
                    // titles differ only in that spacing.
                    val padded = androidx.compose.foundation.layout.a_2.p(background, spacingLarge, spacingLarge, 0.0f, Dimens.spacingSmall, 4)
                    val title = StringResources.stringResource(composerImpl, R.string.timesheets_time_entries_title)
                    if (v_2.f()) {
                        v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composerImpl.k(LocalTypography) as AppTypography
                    if (v_2.f()) {
                        v_2.h()
                    }
                    val titleStyle = typography.title
                    HsSingleLineText(title, padded, 0L, 0L, v3.k_2(5), 0L, 0, false, null, titleStyle, composerImpl, 0, 988)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                n0_2.a
            }
            5 -> {
                val dirty = changed as Int
                val shouldRun = (dirty and 0x81) != 128
                val composerImpl = composer as u_2
                if (composerImpl.P(dirty and 1, shouldRun)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.feature.timesheets.view.ComposableSingletons\$WeekViewKt.lambda\$1699014939.<anonymous> (WeekView.kt:298)")
                    }
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1.0f)
                    if (v_2.f()) {
                        v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    val palette = composerImpl.k(LocalPalette) as AppPalette
                    if (v_2.f()) {
                        v_2.h()
                    }
                    val spacingLarge = Dimens.spacingLarge
                    val padded = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.a_2.b(fillWidth, palette.backgroundDeep, l0_2.a),
                        spacingLarge, spacingLarge, 0.0f, 0.0f, 12
                    )
                    val title = StringResources.stringResource(composerImpl, R.string.timesheets_time_entries_title)
                    if (v_2.f()) {
                        v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composerImpl.k(LocalTypography) as AppTypography
                    if (v_2.f()) {
                        v_2.h()
                    }
                    val titleStyle = typography.title
                    HsSingleLineText(title, padded, 0L, 0L, v3.k_2(5), 0L, 0, false, null, titleStyle, composerImpl, 0, 988)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                n0_2.a
            }
            else -> {
                // position is the item index cast to Int, so it must not be null here.
                // e(itemIndex) adds 32 or 16 to dirty only when neither bit of mask 0x30 was
                // passed in.
                val itemIndex = position as Int
                var dirty = changed as Int
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or if ((composer as u_2).e(itemIndex)) 32 else 16
                }
                // shouldRun is false only when 0x80 and 0x10 are set and 0x1 is clear. Example:
                // changed 128 with e false gives 144, and the body is skipped. With e true, dirty
                // is 160, and 160 and 0x91 is 128, so the body runs.
                val shouldRun = (dirty and 0x91) != 144
                val composerImpl = composer as u_2
                if (composerImpl.P(dirty and 1, shouldRun)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.feature.dashboard.general.view.ComposableSingletons\$TeamKt.lambda\$1149869387.<anonymous> (Team.kt:54)")
                    }
                    val modifierCompanion = a2.p_2.a
                    // Index 0 gets placeholderCards, padded by spacingSmall above and
                    // spacingMedium below. Indices 1, 2, 3 and on each get one placeholderRow
                    // instead.
                    if (itemIndex == 0) {
                        // Each side opens with Z and its own key and ends with r(false). When
                        // editing either side, keep the two keys different and each Z matched by
                        // its r(false).
                        composerImpl.Z(1217887798)
                        placeholderCards(
                            androidx.compose.foundation.layout.c_2.d(
                                androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, Dimens.spacingSmall, 0.0f, Dimens.spacingMedium, 5),
                                1.0f
                            ),
                            composerImpl, 0
                        )
                        composerImpl.r(false)
                    } else {
                        composerImpl.Z(-899942961)
                        val rowModifier = androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), 0.0f, Dimens.spacingMedium, 1
                            ),
                            Dimens.spacingLarge, 0.0f, Dimens.spacingSmall, 0.0f, 10
                        )
                        // placeholderRow is reached through SharedInstanceHolder.INSTANCE with the
                        // fixed values 3, 2, false and true, plus a trailing 14355840 and 18. None
                        // of these depend on itemIndex, so every row after index 0 is built the
                        // same way.
                        SharedInstanceHolder.INSTANCE.placeholderRow(rowModifier, null, 3, 2, false, true, composerImpl, 14355840, 18)
                        composerImpl.r(false)
                    }
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                n0_2.a
            }
        }
    }
}
