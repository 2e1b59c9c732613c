/*
 * One lambda class that serves three kinds of content, chosen by kind. Kind 0 forwards a captured
 * list and changedFlags with the composer. Kind 1 builds a row for a captured Member2, with an
 * indicator block while its routes are loading, followed by a text label. Any other kind shows
 * ScreenshotsView for a captured ActivitySourceType. p1 is always cast to Composer, while p2 is
 * read only by kind 1.
 */
package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import activity2.ActivitySourceType
import app.components.Text
import app.map.ui.Member2
import overview.ScreenshotsView
import app.theme.Dimens
import app.theme.LocalTypography
import app.theme.TypographySystem

internal class SelectedContentLambda(
    private val changedFlags: Int,
    private val kind: Int,
    private val captured: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a kind 0 instance that captures the list.
     */
    constructor(
        list: ArrayList<*>,
        changedFlags: Int,
        i: Int,
    ) : this(changedFlags, 0, list)

    /**
     * The casts throw ClassCastException when captured or p1/p2 do not match the types the chosen
     * kind expects.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val list = captured as ArrayList<*>
                val composer = p1 as Composer
                // Kind 0 always passes J(1) and does not mix in changedFlags, unlike the last
                // branch.
                com.bumptech.glide.c_2.h(changedFlags, list, composer, n1.b0_2.J(1))
                return Unit
            }

            1 -> {
                val member = captured as Member2
                val composer = p1 as Composer
                val changed = p2 as Int
                // shouldRun is false only when the low two bits of changed equal 2. For example,
                // changed 6 (binary 110) gives false and changed 1 gives true.
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as n1.u_2

                // Both bit tests go to P, and its result decides between building the row here and
                // calling S() in the else branch.
                if (composerImpl.P(skipFlag, shouldRun)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i(
                            "com.obleza.feature.map.view.components.RouteToolbar.<anonymous>.<anonymous>.<anonymous> (SelectedContent.kt:388)"
                        )
                    }

                    val horizontalPadding = Dimens.horizontalPadding

                    val modifierCompanion = Modifier
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, horizontalPadding, 0.0F, 2)
                    val rowModifier = androidx.compose.animation.c_2.a(paddedModifier)

                    val measurePolicy = i0.t1_2.a(i0.o_2.a, a2.d_2.k, composerImpl, 48)
                    val keyHash = n1.b0_2.u(composerImpl)
                    // keyHash is folded to an Int by XOR-ing its high half into its low half.
                    // Example: 0x1_0000_0002 becomes 0x1_0000_0003, and toInt keeps 3.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composerImpl.m()

                    val materialized = a2.a_2.c(rowModifier, composerImpl)
                    val nodeFactory = z2.o_2.b

                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }

                    n1.b0_2.F(z2.o_2.g, measurePolicy, composerImpl)
                    n1.b0_2.F(z2.o_2.f, localMap, composerImpl)

                    val setCompositeKeyHash = z2.o_2.j
                    // This call runs when S is set or M() differs from the folded hash, so an
                    // equal hash skips it.
                    if (composerImpl.S || !(composerImpl.M() == compositeKeyHash)) {
                        x3.i_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }

                    n1.b0_2.F(z2.o_2.d, materialized, composerImpl)

                    // Both branches pass their own key to Z, and the single r(false) below closes
                    // whichever branch ran.
                    if (member.routes.isLoading) {
                        composerImpl.Z(164513192)

                        val endPadded = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0F, 0.0F, 8F, 0.0F, 11)
                        val indicatorModifier = androidx.compose.foundation.layout.c_2.n(endPadded, 12F)

                        d1.o6_2.b(
                            indicatorModifier,
                            (composerImpl.k(d1.u2_2.a) as h2.s_2).a,
                            1.5F,
                            0L,
                            0,
                            composerImpl,
                            390,
                            24
                        )
                    } else {
                        // Even when not loading, this branch calls Z so the r(false) that follows
                        // is always preceded by a Z call.
                        composerImpl.Z(149687535)
                    }

                    composerImpl.r(false)

                    val textModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0F, Dimens.verticalPadding, 1)
                    // The label depends on the changedFlags value given at construction.
                    val label = ct.d_2.L(composerImpl, changedFlags)

                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }

                    // The typography is read from LocalTypography, and its label style is passed
                    // to Text.
                    val typography = composerImpl.k(LocalTypography) as TypographySystem

                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }

                    Text(
                        label,
                        textModifier,
                        0L,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        0,
                        0,
                        null,
                        typography.label,
                        composerImpl,
                        12582912,
                        0,
                        3964
                    )

                    // This is called with true once the row's indicator and text are emitted,
                    // matching the setup calls made before them.
                    composerImpl.r(true)

                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    // When P returns false, none of the row is built and only S() is called.
                    composerImpl.S()
                }

                return Unit
            }

            else -> {
                val source = captured as ActivitySourceType
                val composer = p1 as Composer
                // Forces the lowest bit on, so changedFlags 4 becomes 5 while 5 stays 5.
                val flags = 1 or changedFlags
                ScreenshotsView(source, composer, n1.b0_2.J(flags))
                return Unit
            }
        }
    }
}
