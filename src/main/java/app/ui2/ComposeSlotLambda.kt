/*
 * Renders the stored text in one of four content slots, with kind choosing the branch. Kinds 0 and
 * 1 and the default branch cast the second argument to a composer and read the third as an Int of
 * changed bits. They emit content only when P returns true, and otherwise call S. Kind 2 has no
 * such check and always emits. Only the default branch reads the first argument, as a modifier,
 * and every branch returns Unit.
 */
package app.ui2

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.WithAlignmentLineElement
import app.status.StateMessage
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.theme.TypographySystem
import app.ui.ChevronDirection
import app.ui.RefreshButton
import app.ui.TextWrapContent
import app.widget.WidgetTextStyles

class ComposeSlotLambda(
    @JvmField val text: String,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as n1.p_2
                val changed = p3 as Int
                // Only bits 0 and 4 are tested. With changed = 16 the masked value is 16, so
                // shouldRun is false; 0 gives 0 and 17 gives 17, so both give true.
                val shouldRun = (changed and 0x11) != 16
                // Bit 0 of changed, so force is always 0 or 1; it is passed to P together with
                // shouldRun.
                val force = changed and 1
                val impl = composer as n1.u_2
                // When P returns false, nothing is emitted and the else branch calls S instead.
                if (impl.P(force, shouldRun)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.android.shared.utils.AlertDialog.Companion.BasicUserAlertDialog.<anonymous>.<anonymous> (AlertDialog.kt:125)")
                    }
                    // Emits text with every other parameter left null, zero or false, and with
                    // impl as the composer argument.
                    d1.ka_2.b(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0,
                        131070)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    impl.S()
                }
                return Unit
            }
            1 -> {
                val composer = p2 as n1.p_2
                val changed = p3 as Int
                val shouldRun = (changed and 0x11) != 16
                val force = changed and 1
                val impl = composer as n1.u_2
                if (impl.P(force, shouldRun)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.android.shared.components.dropdown.AppDropdownItem.<anonymous>.<anonymous> (View.kt:34)")
                    }
                    // Built before the node is opened with d0 so it can be written into that node
                    // right after.
                    val rowPolicy = i0.t1_2.a(i0.o_2.a, a2.d_2.j, impl, 0)
                    val keyHash = n1.b0_2.u(impl)
                    // Folds the 64-bit hash to 32 bits by XOR-ing its high half into its low half.
                    // For 0x0000000100000002 the XOR gives 0x0000000100000003, and toInt keeps 3.
                    val key = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = impl.m()
                    val modifier = a2.p_2.a
                    val materialized = a2.a_2.c(modifier, impl)
                    val nodeFactory = z2.o_2.b
                    // On the path where impl.S is true the node is created from nodeFactory via l;
                    // otherwise n0 is called, and no factory is used.
                    impl.d0()
                    if (impl.S) {
                        impl.l(nodeFactory)
                    } else {
                        impl.n0()
                    }
                    // The policy, locals, key and materialized modifier are written in this order
                    // through the z2.o_2 setters.
                    n1.b0_2.F(z2.o_2.g, rowPolicy, impl)
                    n1.b0_2.F(z2.o_2.f, locals, impl)
                    val setKeyHash = z2.o_2.j
                    // The key is written only when impl.S is true or M() returns a different
                    // value, so an unchanged key on an existing node causes no write.
                    if (impl.S || impl.M() != key) {
                        x3.i_2.u(key, impl, key, setKeyHash)
                    }
                    n1.b0_2.F(z2.o_2.d, materialized, impl)
                    val baseline = x2.c_2.a
                    val element = WithAlignmentLineElement(baseline)
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.theme.AppTheme.<get-typography> (Theme.kt:141)")
                    }
                    // The result of k(LocalTypography) is cast to TypographySystem, and its
                    // caption style becomes the label style.
                    val typography = impl.k(LocalTypography) as TypographySystem
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    val style = typography.caption
                    TextWrapContent(text, element, 0L, 0L, null, 0L, 0, false, null, style, impl, 0, 1020)
                    // Starts again from the plain modifier, so the label's alignment element is
                    // not carried over to the icon.
                    val iconModifier = androidx.compose.foundation.layout.a_2.p(modifier, Dimens.smaller, 0.0f, 0.0f, 0.0f, 14)
                        .l(VerticalAlignElement(a2.d_2.k))
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.theme.AppTheme.<get-colors> (Theme.kt:136)")
                    }
                    val colors = impl.k(LocalPalette) as ColorPalette
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    // The icon takes the primary colour from the palette read through
                    // LocalPalette, and points VERTICAL_DOWN.
                    RefreshButton(iconModifier, 0.0f, colors.primary, ChevronDirection.VERTICAL_DOWN, impl, 3072, 2)
                    // Comes after both children and matches the single d0 call made before them;
                    // moving it would change which emitted nodes it encloses.
                    impl.r(true)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    impl.S()
                }
                return Unit
            }
            2 -> {
                // Unlike the other branches, no changed bits are read here, so the body runs on
                // every call.
                val composer = p2 as n1.p_2
                if (n1.v_2.f()) {
                    n1.v_2.i("com.example.android.widget.dashboard.DashboardWidget.Subtitle.<anonymous> (DashboardWidget.kt:145)")
                }
                val modifier = e6.s_2(j6.d_2.a)
                val baseStyle = WidgetTextStyles.subtitle
                if (n1.v_2.f()) {
                    n1.v_2.i("androidx.glance.GlanceTheme.<get-colors> (GlanceTheme.kt:26)")
                }
                val colorsLocal = w5.f_2.e
                // The object returned for w5.f_2.e is cast to d6.a_2, and its i field is combined
                // with WidgetTextStyles.subtitle by i6.h_2.a.
                val colors = (composer as n1.u_2).k(colorsLocal) as d6.a_2
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
                val style = i6.h_2.a(baseStyle, colors.i, i6.d_2(3), 110)
                r2.c_2.k(text, modifier, style, 0, composer, 0, 8)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
                return Unit
            }
            else -> {
                val modifier = p1 as a2.s_2
                val composer = p2 as n1.p_2
                var changed = p3 as Int
                // When bits 1 and 2 are both clear, they are filled from g(modifier): 4 when g
                // returns true, 2 otherwise. For example, changed = 0 becomes 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as n1.u_2).g(modifier)) 4 else 2)
                }
                // Bits 0, 1 and 4 are tested. Changed = 18 gives 18, so shouldRun is false; 20
                // gives 16, so shouldRun is true.
                val shouldRun = (changed and 0x13) != 18
                val force = changed and 1
                val impl = composer as n1.u_2
                if (impl.P(force, shouldRun)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.android.shared.components.status.LazyColumnStateSwitcher.<anonymous> (LazyColumnStateSwitcher.kt:125)")
                    }
                    // Only bits 1 to 3 of changed are forwarded with the modifier, so bits set
                    // outside that mask never reach StateMessage.
                    val modifierChanged = changed and 0xe
                    // The text fills the third slot; the other optional slots are null.
                    StateMessage(modifier, null, text, null, null, impl, modifierChanged, 26)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    impl.S()
                }
                return Unit
            }
        }
    }
}
