/*
 * Draws a header row: a 20-unit logo, a spacer, then an avatar box only when showAvatar is true.
 * The avatar's content is built from Function2Lambda(highlighted, 0), and both branches call Z
 * with their own key before r(false).
 */
package app.dashboard3

import com.obleza.Norsarix.R

class DashboardHeaderLambda(
    val showAvatar: Boolean,
    val highlighted: Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These casts only check the argument types; a mismatched argument throws
        // ClassCastException before anything is drawn.
        p1 as e6.q_2
        val composer = p2 as n1.p_2
        p3 as Int
        if (n1.v_2.f()) {
            n1.v_2.i("com.obleza.android.widget.dashboard.DashboardWidget.Header.<anonymous>.<anonymous> (DashboardWidget.kt:167)")
        }
        val logo = w5.a_2(R.drawable.ic_logo)
        val logoSize = 20f
        val logoWidth = j6.b_2(logoSize)
        qm.a_2.a(logo, "Logo", ct.d_2.x(e6.s_2(logoWidth), logoSize), 0, null, composer, 48, 24)
        es.g_2.d(e6.s_2(j6.c_2.a), composer, 0)
        if (showAvatar) {
            val composerImpl = composer as n1.u_2
            composerImpl.Z(887796943)
            val avatarModifier = ct.d_2.x(e6.s_2(j6.b_2(50f)), 30f)
            val content = v1.d_2.e(725828804, Function2Lambda(highlighted, 0), composerImpl)
            com.bumptech.glide.c_2.b(avatarModifier, e6.c_2.d, content, composerImpl, 384, 0)
            composerImpl.r(false)
        } else {
            val composerImpl = composer as n1.u_2
            // The empty branch still makes its Z and r(false) calls under a different key, so both
            // outcomes leave the same call balance.
            composerImpl.Z(881824421)
            composerImpl.r(false)
        }
        if (n1.v_2.f()) {
            n1.v_2.h()
        }
        return Unit
    }
}
