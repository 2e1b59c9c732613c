/*
 * Runs one of thirteen composable content bodies inside a single Function3 class, chosen by id in
 * invoke: ids 0 to 11 each have their own branch and every other id falls to the last branch.
 * Every branch casts p1 to its own scope or argument type, p2 to p_2 and p3 to an Int of change
 * bits, and most branches use the composer both to resolve strings and to read ThemeLocals values.
 * Most branches place one HsTexts text with a string resource and a theme typography, two call
 * o6_2.b and one calls i0.s_2.a. Each call to v_2.i is made only when v_2.f() is true and is
 * closed by a later v_2.h in nested order. Id 11 returns false and all other branches return Unit.
 */
package app.form

import app.form2.FormField2
import app.res.StringResources
import app.theme.Dimens
import app.theme.HsPalette
import app.theme.HsTypography
import app.theme.ThemeLocals
import app.ui.HsTexts
import com.obleza.Norsarix.R
import app.ui3.o6_2
import h2.l0_2
import h2.s_2
import i0.b0_2
import i0.w1_2
import n1.p_2
import n1.u_2
import n1.v_2
import z.c0_2

// Several composable content lambdas share this class; [id] selects the one that runs.
class ComposableLambda(@JvmField val id: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The result comes from the branch chosen by id, so the same instance always runs the same
     * body. Each cast below throws ClassCastException when an argument is null or of another type,
     * even where the cast value is never used afterwards.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (id) {
            0 -> {
                val rowScope = p1 as w1_2
                val composer = p2 as p_2
                val changed = p3 as Int
                // Bits 0x01 and 0x10 of changed are tested together, and mustCompose is false only
                // when exactly 0x10 is set. For example, changed 16 gives 16 and so false, changed
                // 17 gives 17 and so true, and changed 0 gives 0 and so true.
                val mustCompose = (changed and 0x11) != 16
                // The lowest bit is passed to P on its own, next to the mustCompose result.
                val forceFlag = changed and 1
                val composerImpl = composer as u_2
                // The body runs only when P returns true; otherwise S is called, and the branch
                // still returns Unit.
                if (composerImpl.P(forceFlag, mustCompose)) {
                    if (v_2.f()) {
                        // This v_2.i call is nested around the typography one, so two v_2.h calls
                        // must follow in this order: the inner one at 44 and the outer one at 48.
                        // Adding or removing a v_2.i without its matching v_2.h breaks that
                        // pairing.
                        v_2.i("com.obleza.zenvilio.create.view.ComposableSingletons\$CreateOrganizationFormViewKt.lambda\$-1083159990.<anonymous> (CreateOrganizationFormView.kt:125)")
                    }
                    // The label is resolved through composerImpl on every run of the body, not
                    // cached in this class.
                    val str = StringResources.getString(composerImpl, R.string.create_org_activity_chooser_join_another_button)
                    if (v_2.f()) {
                        v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    // The value read from ThemeLocals.LocalTypography must be an HsTypography or
                    // the cast throws. The typography lookup is wrapped in its own v_2.i and v_2.h
                    // pair.
                    val typography = composerImpl.k(ThemeLocals.LocalTypography) as HsTypography
                    if (v_2.f()) {
                        v_2.h()
                    }
                    // Only this branch uses HsTextWithLines, with textButtonLabel and a trailing
                    // 4094; the other text branches use HsText instead.
                    HsTexts.HsTextWithLines(str, null, 0L, 0L, null, 0L, 0, false, 0, 0, null, typography.textButtonLabel, composerImpl, 0, 0, 4094)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                Unit
            }
            // Unlike the text branches, this one has no P check, so its body runs on every call.
            // The change bits are cast but never read.
            1 -> {
                val visibilityScope = p1 as c0_2
                val composer = p2 as p_2
                p3 as Int
                if (v_2.f()) {
                    v_2.i("com.obleza.android.projects.view.ComposableSingletons\$ProjectsViewKt.lambda\$-1363492679.<anonymous> (ProjectsView.kt:115)")
                }
                // A c_2.c value, the result of s_2.b(s_2.d, 0.93f) and l0_2.a go to a_2.b, and
                // that result goes to i0.s_2.a with the composer and the constant 6.
                i0.s_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c,
                        s_2.b(s_2.d, 0.93f), l0_2.a), composer, 6)
                if (v_2.f()) {
                    v_2.h()
                }
                Unit
            }
            2 -> {
                val rowScope = p1 as w1_2
                val composer = p2 as p_2
                val changed = p3 as Int
                val mustCompose = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer as u_2
                if (composerImpl.P(forceFlag, mustCompose)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.feature.invite.view.ComposableSingletons\$InviteMemberScreenKt.lambda\$1597274609.<anonymous> (InviteMemberScreen.kt:234)")
                    }
                    val buttonPadding = Dimens.buttonTextPadding
                    // Dimens.buttonTextPadding is passed as the third argument to a_2.n, after
                    // a2.p_2.a and 0.0f, with a trailing 1. The resulting modifier is then handed
                    // to HsText.
                    val modifier = androidx.compose.foundation.layout.a_2.n(a2.p_2.a, 0.0f, buttonPadding, 1)
                    val str = StringResources.getString(composerImpl, R.string.send_invite_screen_send_button)
                    if (v_2.f()) {
                        v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composerImpl.k(ThemeLocals.LocalTypography) as HsTypography
                    if (v_2.f()) {
                        v_2.h()
                    }
                    // In the shown branches the last HsText argument changes with what is
                    // supplied: 1022 with a null modifier, 1020 with a modifier, and 1016 with
                    // both a modifier and a color.
                    HsTexts.HsText(str, modifier, 0L, 0L, null, 0L, 0, false, null, typography.captionSemiBold, composerImpl, 0, 1020)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                Unit
            }
            // Has the same shape as id 8 and id 9 but uses the common close-button string. These
            // branches differ only in the string resource and the label passed to v_2.i.
            3 -> {
                val rowScope = p1 as w1_2
                val composer = p2 as p_2
                val changed = p3 as Int
                val mustCompose = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer as u_2
                if (composerImpl.P(forceFlag, mustCompose)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.android.feature.web.features.view.ComposableSingletons\$WebFeaturesScreenKt.lambda\$165385827.<anonymous> (WebFeaturesScreen.kt:75)")
                    }
                    val str = StringResources.getString(composerImpl, R.string.common_button_close_text)
                    if (v_2.f()) {
                        v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composerImpl.k(ThemeLocals.LocalTypography) as HsTypography
                    if (v_2.f()) {
                        v_2.h()
                    }
                    HsTexts.HsText(str, null, 0L, 0L, null, 0L, 0, false, null, typography.captionSemiBold, composerImpl, 0, 1022)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                Unit
            }
            // The sign-in caption branch; id 5 is identical apart from using the sign-up caption
            // string.
            4 -> {
                val rowScope = p1 as w1_2
                val composer = p2 as p_2
                val changed = p3 as Int
                val mustCompose = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer as u_2
                if (composerImpl.P(forceFlag, mustCompose)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.feature.signup.account.create.view.ComposableSingletons\$SignUpViewKt.lambda\$-1822512314.<anonymous> (SignUpView.kt:147)")
                    }
                    val str = StringResources.getString(composerImpl, R.string.sign_up_sign_in_button_caption)
                    if (v_2.f()) {
                        v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composerImpl.k(ThemeLocals.LocalTypography) as HsTypography
                    if (v_2.f()) {
                        v_2.h()
                    }
                    HsTexts.HsText(str, null, 0L, 0L, null, 0L, 0, false, null, typography.captionSemiBold, composerImpl, 0, 1022)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                Unit
            }
            5 -> {
                val rowScope = p1 as w1_2
                val composer = p2 as p_2
                val changed = p3 as Int
                val mustCompose = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer as u_2
                if (composerImpl.P(forceFlag, mustCompose)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.feature.signup.account.create.view.ComposableSingletons\$SignUpViewKt.lambda\$803600824.<anonymous> (SignUpView.kt:376)")
                    }
                    val str = StringResources.getString(composerImpl, R.string.sign_up_sign_up_button_caption)
                    if (v_2.f()) {
                        v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composerImpl.k(ThemeLocals.LocalTypography) as HsTypography
                    if (v_2.f()) {
                        v_2.h()
                    }
                    HsTexts.HsText(str, null, 0L, 0L, null, 0L, 0, false, null, typography.captionSemiBold, composerImpl, 0, 1022)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                Unit
            }
            // Follows id 2 exactly, building the same padded modifier from
            // Dimens.buttonTextPadding, but shows the add-task save caption instead.
            6 -> {
                val rowScope = p1 as w1_2
                val composer = p2 as p_2
                val changed = p3 as Int
                val mustCompose = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer as u_2
                if (composerImpl.P(forceFlag, mustCompose)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.android.addtask.view.ComposableSingletons\$AddTaskViewKt.lambda\$-1769009161.<anonymous> (AddTaskView.kt:205)")
                    }
                    val buttonPadding = Dimens.buttonTextPadding
                    val modifier = androidx.compose.foundation.layout.a_2.n(a2.p_2.a, 0.0f, buttonPadding, 1)
                    val str = StringResources.getString(composerImpl, R.string.add_task_screen_save_button_caption)
                    if (v_2.f()) {
                        v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composerImpl.k(ThemeLocals.LocalTypography) as HsTypography
                    if (v_2.f()) {
                        v_2.h()
                    }
                    HsTexts.HsText(str, modifier, 0L, 0L, null, 0L, 0, false, null, typography.captionSemiBold, composerImpl, 0, 1020)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                Unit
            }
            7 -> {
                val boxScope = p1 as b0_2
                val composer = p2 as p_2
                var changed = p3 as Int
                // When neither bit 0x2 nor bit 0x4 is set, one of them is filled in from
                // g(boxScope): 4 when g returns true and 2 otherwise. Bits that are already
                // present are left untouched.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as u_2).g(boxScope)) 4 else 2)
                }
                // The mask 0x13 compared with 18 makes mustCompose false only when bits 0x2 and
                // 0x10 are set and bit 0x1 is clear. For example, changed 16 with g false becomes
                // 18 and gives false, while with g true it becomes 20 and gives 16, which is true.
                val mustCompose = (changed and 0x13) != 18
                val forceFlag = changed and 1
                val composerImpl = composer as u_2
                if (composerImpl.P(forceFlag, mustCompose)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.feature.more.account.view.ComposableSingletons\$AccountScreenKt.lambda\$-2127862728.<anonymous> (AccountScreen.kt:71)")
                    }
                    // The padding from Dimens.dialogTitlePadding is applied first, then boxScope.a
                    // combines that modifier with a2.d_2.n. Because boxScope is the cast p1, this
                    // needs the b0_2 receiver passed in.
                    val modifier = boxScope.a(androidx.compose.foundation.layout.a_2.l(a2.p_2.a, Dimens.dialogTitlePadding), a2.d_2.n)
                    val str = StringResources.getString(composerImpl, R.string.account_delete_account_dialog_title)
                    if (v_2.f()) {
                        v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    // The palette is read before the typography, and each read has its own v_2.i
                    // and v_2.h pair. Its titleText is passed as the text color, unlike the other
                    // branches, which pass 0L.
                    val palette = composerImpl.k(ThemeLocals.LocalPalette) as HsPalette
                    if (v_2.f()) {
                        v_2.h()
                    }
                    val color = palette.titleText
                    if (v_2.f()) {
                        v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composerImpl.k(ThemeLocals.LocalTypography) as HsTypography
                    if (v_2.f()) {
                        v_2.h()
                    }
                    // This call passes typography.title rather than captionSemiBold and supplies
                    // both a modifier and a color, which matches the trailing 1016.
                    HsTexts.HsText(str, modifier, color, 0L, null, 0L, 0, false, null, typography.title, composerImpl, 0, 1016)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                Unit
            }
            // The common send-caption branch; it has the same shape as id 3, with a null modifier
            // and captionSemiBold.
            8 -> {
                val rowScope = p1 as w1_2
                val composer = p2 as p_2
                val changed = p3 as Int
                val mustCompose = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer as u_2
                if (composerImpl.P(forceFlag, mustCompose)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.feature.more.bugreport.view.ComposableSingletons\$ReportBugViewKt.lambda\$1081234141.<anonymous> (ReportBugView.kt:84)")
                    }
                    val str = StringResources.getString(composerImpl, R.string.common_send_caption)
                    if (v_2.f()) {
                        v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composerImpl.k(ThemeLocals.LocalTypography) as HsTypography
                    if (v_2.f()) {
                        v_2.h()
                    }
                    HsTexts.HsText(str, null, 0L, 0L, null, 0L, 0, false, null, typography.captionSemiBold, composerImpl, 0, 1022)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                Unit
            }
            // The auth sign-in caption branch, with the same structure and arguments as id 8 apart
            // from its string resource.
            9 -> {
                val rowScope = p1 as w1_2
                val composer = p2 as p_2
                val changed = p3 as Int
                val mustCompose = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer as u_2
                if (composerImpl.P(forceFlag, mustCompose)) {
                    if (v_2.f()) {
                        v_2.i("com.norsarix.feature.signin.ComposableSingletons\$SignInViewKt.lambda\$349198184.<anonymous> (SignInView.kt:247)")
                    }
                    val str = StringResources.getString(composerImpl, R.string.auth_sign_in_button_caption)
                    if (v_2.f()) {
                        v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composerImpl.k(ThemeLocals.LocalTypography) as HsTypography
                    if (v_2.f()) {
                        v_2.h()
                    }
                    HsTexts.HsText(str, null, 0L, 0L, null, 0L, 0, false, null, typography.captionSemiBold, composerImpl, 0, 1022)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                Unit
            }
            // Like id 1, this branch has no P check and ignores the change bits after casting
            // them.
            10 -> {
                val visibilityScope = p1 as c0_2
                val composer = p2 as p_2
                p3 as Int
                if (v_2.f()) {
                    v_2.i("com.obleza.android.common.forms.ComposableSingletons\$ViewKt.lambda\$-2127784639.<anonymous> (View.kt:906)")
                }
                val startPadding = Dimens.progressStartPadding
                // Dimens.progressStartPadding goes in as the first of four padding values through
                // a_2.p with trailing 14. c_2.n then adds 16f, and o6_2.b receives 2f, the
                // composer, 384 and 26.
                o6_2.b(androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.a_2.p(a2.p_2.a,
                        startPadding, 0.0f, 0.0f, 0.0f, 14), 16f), 0L, 2f, 0L, 0, composer, 384, 26)
                if (v_2.f()) {
                    v_2.h()
                }
                Unit
            }
            11 -> {
                // The FormField2 argument is cast, which rejects other types, but its value never
                // affects the result.
                val field = p1 as FormField2
                val composer = p2 as p_2
                p3 as Int
                val composerImpl = composer as u_2
                // The constant passed to Z is matched by the r(false) call below. The trace pair
                // sits between them with nothing in it, so only those calls and the return value
                // remain.
                composerImpl.Z(564188890)
                if (v_2.f()) {
                    v_2.i("com.obleza.android.common.forms.Form.<anonymous> (View.kt:115)")
                }
                if (v_2.f()) {
                    v_2.h()
                }
                composerImpl.r(false)
                // Returns false for every field, so whatever reads this result gets the same
                // answer each time.
                false
            }
            else -> {
                // Catches every id other than 0 to 11, including negative ones, so an unexpected
                // id runs this body instead of failing. The modifier comes from the caller here
                // rather than being built inside the branch.
                val modifier = p1 as a2.s_2
                val composer = p2 as p_2
                var changed = p3 as Int
                // Uses the same bit folding as id 7, but g is given the incoming modifier instead
                // of a box scope.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as u_2).g(modifier)) 4 else 2)
                }
                val mustCompose = (changed and 0x13) != 18
                val forceFlag = changed and 1
                val composerImpl = composer as u_2
                if (composerImpl.P(forceFlag, mustCompose)) {
                    if (v_2.f()) {
                        v_2.i("com.obleza.feature.activities.overview.view.ComposableSingletons\$ScreenshotGridKt.lambda\$1403862589.<anonymous> (ScreenshotGrid.kt:116)")
                    }
                    // The caller's modifier gets a_2.l with 2f and is then passed to o6_2.b with
                    // default-looking zeros and a trailing 30, under the same P check as the text
                    // branches.
                    o6_2.b(androidx.compose.foundation.layout.a_2.l(modifier, 2f), 0L, 0.0f, 0L, 0, composerImpl, 0, 30)
                    if (v_2.f()) {
                        v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                Unit
            }
        }
    }
}
