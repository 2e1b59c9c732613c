/*
 * Picks one of five small UI lambdas by a fixed index and runs it with the composer passed in P3.
 * Each branch casts that composer to n1.u_2 and runs its body only when composerImpl.P returns
 * true; otherwise it calls composerImpl.S() and does nothing else. Inside a body, each n1.v_2.i
 * label call runs only when n1.v_2.f() is true, and a later n1.v_2.h() sits under the same check.
 * Index 0 is the one wrapped by OrgSelectorComposables.contentLambdaSecond and handed to the
 * organization list.
 */
package app.ui.lambdas

import com.obleza.Norsarix.R

/**
 * index is set at construction and is the only state, so one instance takes the same branch on
 * every call to a.
 */
class ComposableSingletonLambdas(@JvmField val index: Int) : fo.o_2 {

    // Each index is a separate composable lambda; P3 is the composer and P4 the changed flags.
    override fun a(P1: Any?, P2: Any?, P3: Any?, P4: Any?): Any? {
        // Indexes 0 to 3 have their own branch, and any other value, including a negative one,
        // falls to screenshotPlaceholderItem. P2 is used only by index 1, and a caller passing
        // arguments of other types gets a ClassCastException from the casts.
        when (this.index) {
            0 -> this.lazyColumnSwitcherItem(P1 as k0.d_2, P3 as n1.p_2, P4 as Int)
            1 -> this.inviteSentMessage(P1 as i0.b0_2, P2 as i0.l1_2, P3 as n1.p_2, P4 as Int)
            2 -> this.weeklyReportStickyHeader(P1 as k0.d_2, P3 as n1.p_2, P4 as Int)
            3 -> this.projectsSummaryHeader(P1 as k0.d_2, P3 as n1.p_2, P4 as Int)
            else -> this.screenshotPlaceholderItem(P1 as k0.d_2, P3 as n1.p_2, P4 as Int)
        }
        // Returns Unit whichever branch ran.
        return Unit
    }

    private fun lazyColumnSwitcherItem(
        items: k0.d_2,
        composer: n1.p_2,
        i: Int,
    ) {
        val composerImpl = composer as n1.u_2
        // 0x81 is 129, which covers bits 0 and 7. The second argument is false only when bit 7 is
        // set and bit 0 is clear: i = 128 gives false, while i = 0 or i = 129 gives true. The
        // first argument passes bit 0 on its own.
        if (composerImpl.P(i and 1, (i and 0x81) != 128)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.android.orgselector.view.ComposableSingletons\$OrgSelectorScreenKt.lambda\$-1412105478.<anonymous> (OrgSelectorScreen.kt:244)")
            }
            // No UI call is made between the label and this closing h(), so this lambda
            // contributes only that label pair.
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            // When P returns false the whole body is skipped, n1.v_2 calls included.
            composerImpl.S()
        }
    }

    private fun inviteSentMessage(
        items: i0.b0_2,
        paddingValues: i0.l1_2,
        composer: n1.p_2,
        i: Int,
    ) {
        val composerImpl = composer as n1.u_2
        if (composerImpl.P(i and 1, (i and 0x81) != 128)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.feature.invite.view.ComposableSingletons\$InviteMemberScreenKt.lambda\$939269097.<anonymous> (InviteMemberScreen.kt:97)")
            }
            // The chain starts from a2.p_2.a, goes through c_2.d with 1.0f and then a_2.l with
            // 20f. The message text comes from a string resource through ct.d_2.L.
            val modifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1.0f), 20f
            )
            val message = ct.d_2.L(composerImpl, R.string.send_invite_dialog_invite_sent_message)
            if (n1.v_2.f()) {
                n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
            }
            // The value read from ThemeLocals.LocalTypography is cast to TypographySystem, and the
            // cast throws if that local holds another type. The label above and the h() below
            // bracket only this read.
            val typography = composerImpl.k(app.theme.ThemeLocals.LocalTypography) as app.theme.TypographySystem
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            // typography.regular is the style, and 48, 0 and 4092 are the trailing integers.
            // Zeros, false and null fill the remaining parameters.
            app.ui.HsComponents.HsText(
                message,
                modifier,
                0L,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                typography.regular,
                composerImpl,
                48,
                0,
                4092
            )
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            composerImpl.S()
        }
    }

    private fun weeklyReportStickyHeader(lazyItemScope: k0.d_2, composer: n1.p_2, i: Int) {
        val composerImpl = composer as n1.u_2
        if (composerImpl.P(i and 1, (i and 0x81) != 128)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.android.report.weekly.details.view.ComposableSingletons\$WeeklyReportDetailsScreenKt.lambda\$619667739.<anonymous> (WeeklyReportDetailsScreen.kt:251)")
            }
            val modifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.e(a2.p_2.a, app.theme.Dimens.smallSpacing), 1.0f
            )
            if (n1.v_2.f()) {
                n1.v_2.i("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)")
            }
            // The colours come from the d1.e2_2.a local and are cast to d1.d2_2. Only colors.a()
            // is used below.
            val colors = composerImpl.k(d1.e2_2.a) as d1.d2_2
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            // The background colour colors.a() and h2.l0_2.a are layered onto the modifier, which
            // already carries Dimens.smallSpacing through c_2.e and 1.0f through c_2.d.
            i0.e_2.d(androidx.compose.foundation.a_2.b(modifier, colors.a(), h2.l0_2.a), composerImpl)
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            composerImpl.S()
        }
    }

    private fun projectsSummaryHeader(lazyItemScope: k0.d_2, composer: n1.p_2, i: Int) {
        val composerImpl = composer as n1.u_2
        if (composerImpl.P(i and 1, (i and 0x81) != 128)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.feature.timesheets.view.ComposableSingletons\$WeekViewKt.lambda\$927826196.<anonymous> (WeekView.kt:223)")
            }
            val modifier = androidx.compose.foundation.layout.c_2.d(a2.p_2.a, 1.0f)
            if (n1.v_2.f()) {
                n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
            }
            val palette = composerImpl.k(app.theme.ThemeLocals.LocalPalette) as app.theme.ColorPalette
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            // The background palette.backgroundDeep is applied first. Padding follows, with
            // headerPadding in the first two slots, 0.0f in the third, Dimens.smallSpacing in the
            // fourth and 4 as the last argument.
            val background = androidx.compose.foundation.a_2.b(modifier, palette.backgroundDeep, h2.l0_2.a)
            val padding = app.theme.Dimens.headerPadding
            val padded = androidx.compose.foundation.layout.a_2.p(background, padding, padding, 0.0f, app.theme.Dimens.smallSpacing, 4)
            val title = ct.d_2.L(composerImpl, R.string.timesheets_projects_summary_title)
            if (n1.v_2.f()) {
                n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
            }
            val typography = composerImpl.k(app.theme.ThemeLocals.LocalTypography) as app.theme.TypographySystem
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            val style = typography.title
            // The title is drawn with typography.title, and v3.k_2(5) goes in the fifth slot. The
            // trailing integers are 0 and 988.
            app.ui.HsComponents.HsSingleLineText(
                title,
                padded,
                0L,
                0L,
                v3.k_2(5),
                0L,
                0,
                false,
                null,
                style,
                composerImpl,
                0,
                988
            )
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            composerImpl.S()
        }
    }

    private fun screenshotPlaceholderItem(lazyItemScope: k0.d_2, composer: n1.p_2, i: Int) {
        val composerImpl = composer as n1.u_2
        if (composerImpl.P(i and 1, (i and 0x81) != 128)) {
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.feature.activities.overview.view.ComposableSingletons\$ScreenshotListKt.lambda\$-1530242889.<anonymous> (ScreenshotList.kt:425)")
            }
            // Only the start value Dimens.itemHorizontalPadding is given to a_2.n, with 0.0f and 2
            // as its other arguments. The second argument of PlaceholderSlotRowItem stays null.
            val start = app.theme.Dimens.itemHorizontalPadding
            overview.PlaceholderItems.PlaceholderSlotRowItem(
                androidx.compose.foundation.layout.a_2.n(a2.p_2.a, start, 0.0f, 2),
                null,
                composerImpl,
                0
            )
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            composerImpl.S()
        }
    }
}
