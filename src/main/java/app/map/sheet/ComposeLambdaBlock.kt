/*
 * Turns one captured value plus a case number into a four-argument function whose body is picked
 * by caseId on every call. Each branch casts captured and p1 to p4 to the types it expects, so a
 * caseId paired with the wrong captured type fails with ClassCastException only when invoked. Most
 * branches take a composer in p3 and an Int of change bits in p4, fold in their own argument bits,
 * then either emit content or call S to skip. Case 3 returns a Typeface and writes a new tracker
 * back into its captured object's v field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.map.sheet

import android.graphics.Typeface
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.LayoutWeightElement
import app.components.Avatars
import app.dashboard.MemberItem
import app.form2.FormError
import app.map.ui.State
import app.status.SwitcherState
import app.theme.LocalPalette
import app.theme.Palette
import app.timeentry.TimeEntryDetails
import app.timesheet.details.DetailsLazyListBuilder
import app.ui.lambdas.ContentLambdas
import app.ui.lambdas.ListContentLambdas
import i0.l1_2
import i0.w1_2

/**
 * Cases 0 to 4 are matched explicitly, and every other caseId falls into the MemberItem branch.
 */
class ComposeLambdaBlock(
    val captured: Any?,
    val caseId: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Every branch yields Unit except case 3, which yields a Typeface.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (caseId) {
        0 -> {
            val captured = captured as State
            p1 as AnimatedContentScope
            val visible = p2 as Boolean
            val composer = p3 as n1.p_2
            p4 as Int
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.feature.map.view.components.FloatingToolbar.<anonymous>.<anonymous> (Widgets.kt:96)")
            }
            val modifier = a2.p_2.a
            // When visible is true only the base modifier call runs; otherwise the toolbar path
            // runs with its own integer passed to Z, and each path ends with r(false).
            if (visible) {
                val composerImpl = composer as n1.u_2
                composerImpl.Z(518464122)
                i0.e_2.d(modifier, composerImpl)
                composerImpl.r(false)
            } else {
                val composerImpl = composer as n1.u_2
                composerImpl.Z(518544257)
                val alignment: a2.i_2 = a2.d_2.d
                val toolbarModifier: a2.s_2 = androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.b_2.a.a(modifier, alignment), 20f, 0.0f, 2
                    ),
                    0.0f, 10f, 0.0f, 0.0f, 13
                )
                val shape: q0.e_2 = q0.f_2.a
                if (n1.v_2.f()) {
                    n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                }
                val palette = composerImpl.k(LocalPalette) as Palette
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
                // The toolbar surface takes the palette's backgroundAlt colour with a 4f value,
                // and its content is ContentLambdas wrapping the captured State under case 10.
                val listTabBackgroundColor = palette.backgroundAlt
                mo.i0_2.h(
                    toolbarModifier, shape, listTabBackgroundColor, 0L, null, 4f,
                    v1.d_2.e(512882360, ContentLambdas(captured, 10), composerImpl),
                    composerImpl, 1769472, 24
                )
                composerImpl.r(false)
            }
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            Unit
        }
        1 -> {
            val captured = captured as v1.c_2
            p1 as AnimatedContentScope
            val details = p2 as SwitcherState
            val composer = p3 as n1.p_2
            val changed = p4 as Int
            if (n1.v_2.f()) {
                n1.v_2.i("com.obleza.android.shared.components.status.StateSwitcher.<anonymous> (StateSwitcher.kt:45)")
            }
            // Bits 4 to 6 of changed move down to bits 1 to 3 before being passed on, e.g. changed
            // 48 gives (48 shr 3) and 14 = 6.
            captured.invoke(details, composer, (changed shr 3) and 0xe)
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
            Unit
        }
        2 -> {
            val captured = captured as TimeEntryDetails
            val scope = p1 as i0.b0_2
            val innerPadding = p2 as l1_2
            val composer = p3 as n1.p_2
            val changed = p4 as Int
            // Bits are only added for arguments whose bits are still zero, e.g. changed 0 with
            // g(scope) true and g(innerPadding) false gives 4 or 16 = 20.
            var dirty = if ((changed and 6) == 0) {
                (if ((composer as n1.u_2).g(scope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((composer as n1.u_2).g(innerPadding)) 32 else 16)
            }
            var isDeleteRestricted = true
            // The body is skipped only when bit 0 is clear and the 2, 16 and 128 bits are all set:
            // dirty 146 gives 146, but 148 gives 144, so it runs.
            val shouldRun = (dirty and 0x93) != 146
            val composerImpl = composer as n1.u_2
            if (composerImpl.P(dirty and 1, shouldRun)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.feature.timesheets.details.view.DrawUneditableReasonAlertDialog.<anonymous>.<anonymous> (TimesheetsDetailsView.kt:145)")
                }
                // isRestricted needs editing to be disallowed and at least one edit reason;
                // isDeleteRestricted likewise stays true only when deleteAllowed is false and
                // deleteReasons is non-empty.
                val isRestricted = !captured.editAllowed && !captured.editReasons.isEmpty()
                if (captured.deleteAllowed || captured.deleteReasons.isEmpty()) {
                    isDeleteRestricted = false
                }
                if (!(1.0f > 0.0)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }
                // The list takes weight 1.0 without forced fill and is padded by the inner padding
                // passed in p2.
                val modifier: a2.s_2 = androidx.compose.foundation.layout.a_2.k(LayoutWeightElement(1.0f, false), innerPadding)
                val listState: k0.b0_2 = k0.e0_2.a(0, composerImpl, 3)
                // Plain `or` instead of `||` makes all three comparison calls run on every pass,
                // not only until the first true.
                val inputsChanged = composerImpl.h(isRestricted) or composerImpl.i(captured) or composerImpl.h(isDeleteRestricted)
                var content = composerImpl.M()
                // A new DetailsLazyListBuilder is made only when an input changed or the stored
                // value equals n1.o_2.d; otherwise the builder passed earlier to k0 is reused.
                if (inputsChanged || content == n1.o_2.d) {
                    content = DetailsLazyListBuilder(isRestricted, captured, isDeleteRestricted)
                    composerImpl.k0(content)
                }
                com.bumptech.glide.f_2.b(
                    modifier, listState, null, false, null, null, null, false, null,
                    content as (Any?) -> Unit, composerImpl, 0, 508
                )
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composerImpl.S()
            }
            Unit
        }
        3 -> {
            val captured = captured as s3.c_2
            val fontFamily = p1 as o3.p_2?
            val fontWeight = p2 as o3.k_2
            val fontStyle = p3 as o3.i_2
            val fontSynthesis = p4 as o3.j_2
            val resolver: o3.d_2 = captured.i
            val style = fontStyle.a
            val synthesis = fontSynthesis.a
            val typefaceResult = (resolver as o3.e_2).b(fontFamily, fontWeight, style, synthesis)
            // An o3.r_2 result hands back its c field directly; any other result is wrapped with
            // the previous captured.v into a new tracker, which replaces captured.v before its f
            // field is returned.
            if (typefaceResult !is o3.r_2) {
                val tracker = androidx.datastore.preferences.protobuf.i0_2(typefaceResult, captured.v)
                captured.v = tracker
                tracker.f as Typeface
            } else {
                typefaceResult.c as Typeface
            }
        }
        4 -> {
            val captured = captured as FormError
            val scope = p1 as i0.b0_2
            p2 as l1_2
            val composer = p3 as n1.p_2
            var changed = p4 as Int
            // Only scope bits are folded in here, and the p2 argument is cast but never used.
            if ((changed and 6) == 0) {
                changed = changed or (if ((composer as n1.u_2).g(scope)) 4 else 2)
            }
            // The skip test uses mask 0x83 against 130, e.g. changed 130 skips while 132 runs.
            val shouldRun = (changed and 0x83) != 130
            val composerImpl = composer as n1.u_2
            if (composerImpl.P(changed and 1, shouldRun)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.android.common.forms.FormErrorDialog.<anonymous> (FormErrorDialog.kt:75)")
                }
                val listState: k0.b0_2 = k0.e0_2.a(0, composerImpl, 3)
                if (!(1.0f > 0.0)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }
                val element = LayoutWeightElement(1.0f, false)
                val inputsChanged = composerImpl.i(captured)
                var content = composerImpl.M()
                if (inputsChanged || content == n1.o_2.d) {
                    content = ListContentLambdas(captured, 27)
                    composerImpl.k0(content)
                }
                // Unlike case 2, the weighted modifier here carries no padding, and the list
                // content is ListContentLambdas wrapping the FormError under case 27.
                com.bumptech.glide.f_2.b(
                    element, listState, null, false, null, null, null, false, null,
                    content as (Any?) -> Unit, composerImpl, 0, 508
                )
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composerImpl.S()
            }
            Unit
        }
        else -> {
            val captured = captured as MemberItem
            p1 as w1_2
            val item = p2 as a2.s_2
            val composer = p3 as n1.p_2
            var changed = p4 as Int
            // Only the bits for item are folded in, so p1 affects neither skipping nor drawing.
            if ((changed and 0x30) == 0) {
                changed = changed or (if ((composer as n1.u_2).g(item)) 32 else 16)
            }
            // With mask 0x91, changed 144 skips while 160 runs.
            val shouldRun = (changed and 0x91) != 144
            val composerImpl = composer as n1.u_2
            if (composerImpl.P(changed and 1, shouldRun)) {
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.feature.dashboard.general.view.membersListItems.<anonymous>.<anonymous> (Components.kt:134)")
                }
                val name = captured.name
                val avatarUrl = captured.avatarUrl
                // The first argument keeps item's change bits and sets 0xc00, e.g. changed 32
                // gives 4 or 3072 = 3076.
                Avatars.Avatar(((changed shr 3) and 0xe) or 0xc00, 0, item, name, avatarUrl, composerImpl)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            } else {
                composerImpl.S()
            }
            Unit
        }
    }
}
