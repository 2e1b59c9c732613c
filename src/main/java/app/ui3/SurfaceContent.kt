/*
 * Captures every parameter of a surface and, when invoked with a composer, turns them into one
 * modifier chain and a single layout node that hosts content. The chain appends
 * MinimumInteractiveModifier.a to modifier. It then adds shape, border, shadowElevation and a
 * color derived from color, an overlay value and tonalElevation. Last comes a clickable layer
 * using interactionSource, enabled and onClick. When composer.P returns false, only composer.S()
 * runs.
 */
package app.ui3

import androidx.compose.material.MinimumInteractiveModifier

class SurfaceContent(
    @JvmField val modifier: a2.s_2,
    @JvmField val shape: h2.p0_2,
    @JvmField val color: Long,
    @JvmField val tonalElevation: Float,
    @JvmField val border: c0.s_2?,
    @JvmField val shadowElevation: Float,
    @JvmField val interactionSource: g0.k_2?,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: fo.a_2?,
    @JvmField val content: v1.c_2,
) : fo.m {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as n1.u_2
        // Number.toInt accepts any boxed numeric changed value.
        val changed = (p2 as Number).toInt()

        if (composer.P(changed and 1, (changed and 3) != 2)) {
            if (n1.v_2.f()) {
                n1.v_2.i("androidx.compose.material.Surface.<anonymous> (Surface.kt:213)")
            }
            u4_2.a
            val interactiveModifier = modifier.l(MinimumInteractiveModifier.a)

            val overlay = composer.k(r3_2.a) as a3_2
            val surfaceColor = mo.i0_2.n(color, overlay, tonalElevation, composer)

            val surfaceModifier = mo.i0_2.m(interactiveModifier, shape, surfaceColor, border, shadowElevation)

            val indication = t6_2.a(0.0f, 7, 0L, false)
            val clickableModifier = androidx.compose.foundation.a_2.c(
                surfaceModifier,
                interactionSource,
                indication,
                enabled,
                null,
                null,
                onClick,
                24
            )
            val measurePolicy = i0.s_2.d(a2.d_2.a, true)
            val hash = n1.b0_2.t(composer)
            val localMap = composer.m()
            val materialized = a2.a_2.c(clickableModifier, composer)
            val factory = z2.o_2.b
            composer.d0()
            // S selects between l(factory) and n0() before the node settings are written.
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.n0()
            }
            n1.b0_2.F(z2.o_2.g, measurePolicy, composer)
            n1.b0_2.F(z2.o_2.f, localMap, composer)
            val setHash = z2.o_2.j
            // The hash is written only when S is set or the stored slot differs from it.
            if (composer.S || composer.M() != hash) {
                x3.i_2.u(hash, composer, hash, setHash)
            }
            n1.b0_2.F(z2.o_2.d, materialized, composer)
            // content receives 0 as its changed mask, so none of its slots arrive preset from
            // here.
            content.invoke(composer, 0)
            // Runs after content.invoke so that it stays paired with composer.d0().
            composer.r(true)
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            composer.S()
        }
        return Unit
    }
}
