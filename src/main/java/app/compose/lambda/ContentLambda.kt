/*
 * Backs two composable bodies, and the constructor that ran decides which one. The generic invoke
 * casts its four arguments to the typed overload for kind and unboxes the Numbers to Int. Kind 0
 * looks up a SettingsStep by index and passes index + 1 and its resolved title to
 * AndroidApiCompat.m. Kind 1 takes the value from an rm.h_2 result as a Drawable, sends it through
 * l8.c0_2.Q, and passes the result together with the held om.m to k7.w_2.f.
 */
package app.compose.lambda

import android.graphics.drawable.Drawable
import app.compose3.AnnotatedText
import app.sync.SettingsStep

// Shared body of two composable lambdas: kind 0 draws a numbered step row, kind 1 a Glide thumbnail.
class ContentLambda : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Only the constructor sets this: 0 for the step list, 1 for the om.m holder.
     */
    private val kind: Int
    private val data: Any

    constructor(data: ArrayList<*>) {
        this.kind = 0
        this.data = data
    }

    constructor(data: om.m) {
        this.kind = 1
        rm.q_2.DRAWABLE
        this.data = data
    }

    override fun invoke(a0: Any?, a1: Any?, a2: Any?, a3: Any?): Any? {
        when (kind) {
            0 -> return invoke(a0 as k0.d_2, (a1 as Number).toInt(), a2 as n1.p_2, (a3 as Number).toInt())
            else -> return invoke(a0 as i0.x_2, a1 as om.l_2, a2 as n1.p_2, (a3 as Number).toInt())
        }
    }

    fun invoke(
        item: k0.d_2,
        index: Int,
        composer: n1.p_2,
        changed: Int
    ) {
        // Compose change flags: bits 0x6 track the item scope, bits 0x30 the index
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as n1.u_2).g(item)) 4 else 2) or changed
        } else {
            changed
        }
        // The index bits are added only when the caller left 0x30 clear; with changed = 0, dirty
        // becomes 2 or 4 from g(item), then gains 16 or 32 from e(index).
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as n1.u_2).e(index)) 32 else 16)
        }
        val composerImpl = composer as n1.u_2
        // The second argument is false only when dirty has bits 0x80, 0x10 and 0x2 set and bit 0x1
        // clear; for example, dirty = 0x92 masks to 146.
        if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
            if (n1.v_2.f()) {
                n1.v_2.i("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
            }
            val steps = data as ArrayList<SettingsStep>
            // The caller's index is not checked here, so it must be below steps.size or get throws
            // IndexOutOfBoundsException.
            val step = steps[index]
            composerImpl.Z(2132706558)
            val modifier = androidx.compose.foundation.layout.a_2.n(a2.p_2.a, 0f, 5, 1)
            AndroidApiCompat.m(
                modifier,
                index + 1,
                step.title.invoke(composer, 0) as AnnotatedText,
                composer,
                6
            )
            composerImpl.r(false)
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        } else {
            composerImpl.S()
        }
    }

    fun invoke(
        notEmpty: i0.x_2,
        imageData: om.l_2,
        composer: n1.p_2,
        changed: Int
    ) {
        val dirty = if ((changed and 0x30) == 0) {
            changed or (if ((composer as n1.u_2).g(imageData)) 32 else 16)
        } else {
            changed
        }
        // The body is skipped only when the masked bits equal 0x90 and B() returns true.
        if ((dirty and 0x91) == 144 && (composer as n1.u_2).B()) {
            (composer as n1.u_2).S()
        } else {
            if (n1.v_2.f()) {
                n1.v_2.i("com.skydoves.landscapist.glide.GlideThumbnail.<anonymous> (GlideImage.kt:332)")
            }
            val glideRequest = qj.e_2.z(imageData, rm.q_2.DRAWABLE)
            // Only an rm.h_2 result is drawn; any other result of z adds nothing.
            if (glideRequest is rm.h_2) {
                val drawable = glideRequest.a as Drawable
                val holder = data as om.m
                val painter = l8.c0_2.Q(
                    drawable,
                    emptyList<Any?>(),
                    composer,
                    0x30 or ((0 shl 3 and 112) shl 3 and 7168)
                )
                val modifierBase = a2.p_2.a
                k7.w_2.f(
                    holder,
                    modifierBase,
                    painter,
                    composer,
                    0x30 or ((0 shl 3 and 112) shl 3 and 7168)
                )
            }
            if (n1.v_2.f()) {
                n1.v_2.h()
            }
        }
    }
}
