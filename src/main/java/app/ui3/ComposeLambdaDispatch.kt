/*
 * Runs one of 24 two-argument behaviours, chosen by the kind field that is fixed at construction,
 * so one class can stand in for many small two-parameter lambdas. Each branch casts p1 and p2 to
 * the types it expects and returns either a computed value or Unit. If an instance is handed
 * arguments of the wrong types for its kind, the cast throws. Several branches take a composer and
 * a changed mask, pass two flags derived from that mask to composer.P, and call composer.S() when
 * P returns false. Kinds 0 through 22 each have their own branch, and any other kind falls to the
 * final assignment branch.
 */
package app.ui3

import com.obleza.Norsarix.R

class ComposeLambdaDispatch : fo.m {
    /**
     * Selects the branch of invoke; it is a val, so an instance runs the same branch every time it
     * is called.
     */
    @JvmField
    val kind: Int

    /** Always selects case 22; the argument is ignored. */
    constructor(ignored: Int) {
        kind = 22
    }

    /**
     * Stores kind as given; the Byte parameter keeps this overload's signature distinct from the
     * one-Int constructor and is not read.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                with(p1 as x2.n0_2) {
                    val page = p2 as Int
                    N(page)
                }
            }
            1 -> {
                p1 as w1.n_2
                val value: di.y_2 = p2 as di.i0_2
                // Labels value.h() as "initDate" and value.g() as "internalDate" and passes both
                // labelled entries to qa.d_2.c; p1 is only type-checked.
                qa.d_2.c(qn.p_2("initDate", value.h()), qn.p_2("internalDate", value.g()))
            }
            2 -> {
                (p1 as e6.h_2).c = p2 as w5.l_2
                Unit
            }
            3 -> {
                (p1 as e6.j_2).c = p2 as w5.l_2
                Unit
            }
            4 -> {
                val composer = p1 as n1.u_2
                val changed = p2 as Int
                // Bit 0 of changed is the first flag; the second is false only when the low two
                // bits equal 2, e.g. changed = 2 gives (0, false) and changed = 3 gives (1, true).
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Every n1.v_2.i call guarded by n1.v_2.f() is matched later in the same
                    // branch by a guarded n1.v_2.h(), so steps added or removed must keep the two
                    // balanced.
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.zenvilio.join.view.ComposableSingletons\$JoinOrganizationViewKt.lambda\$-491172713.<anonymous> (JoinOrganizationView.kt:102)")
                    }
                    // Only the string resource and the composer carry values; every other argument
                    // is null, zero or false.
                    ka_2.b(
                        ct.d_2.L(composer, R.string.join_org_form_email_field),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                Unit
            }
            5 -> {
                p1 as er.a_2
                p2 as er.a_2
                // Returns true for any two arguments that both cast to er.a_2.
                true
            }
            // The result is equality of the i() values reached through each argument's e.b field;
            // both e.b values must be n1.m1_2 or the cast fails.
            6 -> ((p1 as k0.b0_2).e.b as n1.m1_2).i() == ((p2 as k0.b0_2).e.b as n1.m1_2).i()
            7 -> (p1 as un.h_2).plus(p2 as un.f_2)
            8 -> {
                // True only for the ordered pair (hl.f_2, hl.d_2); either null or the reversed
                // order gives false.
                val first = p1 as hl.g_2?
                val second = p2 as hl.g_2?
                first is hl.f_2 && second is hl.d_2
            }
            9 -> {
                (p1 as i6.a_2).b = p2 as i6.h_2
                Unit
            }
            10 -> {
                p1 as w1.n_2?
                val i = p2 as v3.p_2
                qn.t_2.m(i.a, i.b)
            }
            11 -> {
                p1 as w1.n_2?
                (p2 as v3.a_2).a
            }
            12 -> {
                p1 as w1.n_2?
                val unit = p2 as x3.p_2?
                val unspecified = x3.p_2.c
                // The unspecified value is saved as false
                if (if (unit == null) false else x3.p_2.a(unit.a, unspecified)) {
                    false
                } else {
                    qn.t_2.m(x3.p_2.c(unit!!.a), x3.q_2(x3.p_2.b(unit.a)))
                }
            }
            13 -> {
                val scope = p1 as w1.n_2
                val value = p2 as k3.k_2
                qn.t_2.m(value.a, k3.d0_2.a(value.b, k3.d0_2.j, scope))
            }
            14 -> {
                val composer = p1 as n1.u_2
                val changed = p2 as Int
                if (composer.P(1 and changed, (changed and 3) != 2)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.feature.signup.account.create.view.ComposableSingletons\$SignUpViewKt.lambda\$-843573750.<anonymous> (SignUpView.kt:180)")
                    }
                    val painter = com.bumptech.glide.e_2.N(R.drawable.ic_person, composer, 0)
                    // Opens a nested trace section; the first h() below closes it before the outer
                    // section closes after the icon call.
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    // colors.a becomes the fourth argument of s4_2.a below.
                    val colors = composer.k(fd.r_2.a) as fd.d_2
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    s4_2.a(painter, "", null, colors.a, composer, 48, 4)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                Unit
            }
            15 -> {
                val composer = p1 as n1.u_2
                // This Z key is matched by composer.r(false) before the text is returned, so the
                // two calls must stay paired.
                composer.Z(655943485)
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.service.permission.SettingsStep.Open.<init>.<anonymous> (Objects.kt:38)")
                }
                val stepSettings = ct.d_2.L(composer, R.string.permissions_settings_step_settings)
                // stepSettings is the single element of the argument array handed over with the
                // open-step resource.
                val text = androidx.core.view.l_2.j0(
                    R.string.permissions_settings_dialog_step_open,
                    arrayOf<Any?>(stepSettings),
                    composer
                )
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
                composer.r(false)
                // Unlike the other composer branches, this one returns the text rather than Unit,
                // and p2 is never read.
                text
            }
            16 -> {
                val composer = p1 as n1.u_2
                val changed = p2 as Int
                if (composer.P(1 and changed, (changed and 3) != 2)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.feature.map.view.components.ComposableSingletons\$WidgetsKt.lambda\$1929130068.<anonymous> (Widgets.kt:112)")
                    }
                    val painter = com.bumptech.glide.e_2.N(R.drawable.ic_back_arrow, composer, 0)
                    val iconModifier = androidx.compose.foundation.layout.c_2.r(a2.p_2.a, fd.a_2.t)
                    s4_2.a(
                        painter,
                        ct.d_2.L(composer, R.string.common_button_back_text),
                        iconModifier,
                        0L,
                        composer,
                        0,
                        8
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                Unit
            }
            17 -> {
                p2 as Unit?
                (p1 as z2.o0_2).S = true
                Unit
            }
            18 -> {
                val composer = p1 as n1.u_2
                val changed = p2 as Int
                // Nothing is emitted between the paired trace calls; only the P check and the S()
                // fallback do work.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.shared.components.header.ComposableSingletons\$ViewsKt.lambda\$1062438183.<anonymous> (Views.kt:303)")
                    }
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                Unit
            }
            19 -> a0.k_2.C("entry-", (p2 as ul.w_2).a.a)
            20 -> {
                val acc = p1 as un.h_2
                val element = p2 as un.f_2
                // Removing element's key first means an existing entry with the same key is
                // replaced instead of kept twice.
                val rem = acc.minusKey(element.getKey())
                // When the remainder is the un.i_2.c sentinel, element alone is the result.
                if (rem === un.i_2.c) element else {
                    // Keep the continuation interceptor last in the combined context
                    val interceptor = rem.get(un.d_2.c) as un.e_2?
                    if (interceptor == null) un.b_2(element, rem) else {
                        // Example: a remainder {A, interceptor} yields b_2(interceptor,
                        // b_2(element, {A})), while a remainder holding only the interceptor
                        // yields b_2(interceptor, element).
                        val remExt = rem.minusKey(un.d_2.c)
                        if (remExt === un.i_2.c) un.b_2(interceptor, element) else un.b_2(interceptor, un.b_2(element, remExt))
                    }
                }
            }
            21 -> {
                val composer = p1 as n1.u_2
                val changed = p2 as Int
                if (composer.P(1 and changed, (changed and 3) != 2)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.feature.activities.overview.view.ComposableSingletons\$ScreenshotsViewKt.lambda\$-1334586905.<anonymous> (ScreenshotsView.kt:156)")
                    }
                    s4_2.a(
                        com.bumptech.glide.e_2.N(R.drawable.ic_calendar, composer, 0),
                        "pick date",
                        null,
                        0L,
                        composer,
                        48,
                        12
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composer.S()
                }
                Unit
            }
            22 -> {
                wb.a_2.c(p1 as n1.p_2, n1.b0_2.J(1))
                Unit
            }
            else -> {
                (p1 as y5.h0_2).b = p2 as j6.a_2
                Unit
            }
        }
    }
}
