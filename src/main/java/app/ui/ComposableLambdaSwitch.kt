/*
 * Runs one of many unrelated two-argument behaviours, picked by the opcode fixed at construction.
 * These include plain field getters, field setters, an equality check between tracker states,
 * builders over named or converted fields, and composable content bodies. Most composable branches
 * share one flow: p1 is the composer and p2 the changed mask. The body runs only when P approves
 * it; otherwise S runs instead. When n1.v_2.f() is true, i and h trace calls bracket the body.
 * Every side-effect branch returns qn.n0_2.a.
 */
package app.ui

import app.map.ui.Keyed
import app.projects2.TimesheetsScreenKt
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.LocalPalette
import app.tracker.state.BreakTrackerState
import app.tracker.state.EmptyTrackerState
import app.tracker.state.TrackerState
import app.tracker.state.WorkTrackerState
import calendar.RangeCalendarState
import com.obleza.Norsarix.R
import app.ui3.ka_2
import app.ui3.n4_2
import app.ui3.s4_2
import app.ui3.v8_2

/**
 * opcode values 0 through 27 have their own branches in invoke, except that 4 and 8 share one. Any
 * other value falls to the else branch, which shows TimesheetsScreen.
 */
class ComposableLambdaSwitch(val opcode: Int, marker: Byte) : fo.m<Any?, Any?, Any?> {

    // Instances made this way always run the last branch
    constructor(ignored: Int) : this(28, 0)

    /**
     * Each branch casts p1 and p2 unchecked, so arguments of the wrong type throw. Some branches
     * cast a parameter only to assert its type and never use its value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (opcode) {
            // Both arguments must be Int, but their values are ignored; a fresh n4_2 is returned.
            0 -> {
                p1 as Int
                p2 as Int
                n4_2()
            }
            // Passes the Int in p2 to o on p1 and returns o's result.
            1 -> (p1 as x2.n0_2).o(p2 as Int)
            // p1 is never read; the result is the current value held in field c of p2.
            2 -> (p2 as v8_2).c.value
            3 -> {
                val dateRange = p2 as RangeCalendarState
                // Builds the result from six name/value pairs taken from the calendar state:
                // committed start and end, minimum and maximum difference, and pending start and
                // end.
                qa.d_2.c(
                    qn.p_2("initStart", dateRange.startDate),
                    qn.p_2("initEnd", dateRange.endDate),
                    qn.p_2("diffMin", dateRange.minDiff),
                    qn.p_2("diffMax", dateRange.maxDiff),
                    qn.p_2("internalStart", dateRange.pendingStartDate),
                    qn.p_2("internalEnd", dateRange.pendingEndDate)
                )
            }
            4, 8 -> {
                val current = p1 as TrackerState
                val previous = p2 as TrackerState
                // States are equal only when their runtime classes and targets both match. For
                // example, a WorkTrackerState and a BreakTrackerState with the same target give
                // false.
                if (current::class != previous::class || current.target != previous.target) {
                    false
                } else when (current) {
                    is WorkTrackerState -> {
                        val currentData = current.timerTrackingData
                        // This cast cannot fail, because the class check above already matched
                        // previous to current's class.
                        val previousData = (previous as WorkTrackerState).timerTrackingData
                        // Only isTrackingNow and canTrack are compared; other fields of
                        // timerTrackingData do not affect equality.
                        currentData.isTrackingNow == previousData.isTrackingNow && currentData.canTrack == previousData.canTrack
                    }
                    is BreakTrackerState -> true
                    is EmptyTrackerState -> true
                    else -> throw gr.u_2()
                }
            }
            // Stores the e6.c_2 from p2 into field d of p1.
            5 -> {
                (p1 as e6.h_2).d = p2 as e6.c_2
                qn.n0_2.a
            }
            // Copies field a of p2 into field e of p1.
            6 -> {
                (p1 as e6.j_2).e = (p2 as e6.b_2).a
                qn.n0_2.a
            }
            7 -> {
                val composer = p1 as n1.p_2
                val changed = p2 as Int
                // The low two bits of changed decide shouldRun. A value of 2 (binary 10) gives
                // false, while 0, 1 and 3 give true. P gets that flag plus bit 0, and its answer
                // alone decides whether the body runs.
                val shouldRun = (changed and 3) != 2
                val impl = composer as n1.u_2
                if (impl.P(changed and 1, shouldRun)) {
                    // i and h run only while f() is true. Each i is matched by a later h, and the
                    // inner pair around the palette read closes before the outer pair.
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.projects.view.scheduled.ComposableSingletons\$JobsListViewKt.lambda\$-681777503.<anonymous> (JobsListView.kt:276)")
                    }
                    // Loads the chevron drawable through N with the composer. It is drawn with the
                    // palette's primary colour and the description "chevron".
                    val painter = com.bumptech.glide.e_2.N(R.drawable.ic_baseline_chevron_right_24, impl, 0)
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    // The palette is read from the composer with LocalPalette as the key. The cast
                    // throws if the provided value is not a ColorPalette.
                    val colors = impl.k(LocalPalette) as ColorPalette
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    s4_2.a(painter, "chevron", null, colors.primary, impl, 48, 4)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    // When P declines, S runs in place of the body, and the branch still returns
                    // qn.n0_2.a.
                    impl.S()
                }
                qn.n0_2.a
            }
            9 -> {
                val composer = p1 as n1.p_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val impl = composer as n1.u_2
                if (impl.P(changed and 1, shouldRun)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.zenvilio.join.view.ComposableSingletons\$JoinOrganizationViewKt.lambda\$2018391321.<anonymous> (JoinOrganizationView.kt:108)")
                    }
                    // This branch matches opcode 7 but uses the email icon, an empty description
                    // and 0L for the colour. There is no palette read, so only one trace pair
                    // runs.
                    val painter = com.bumptech.glide.e_2.N(R.drawable.ic_email, impl, 0)
                    s4_2.a(painter, "", null, 0L, impl, 48, 12)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    impl.S()
                }
                qn.n0_2.a
            }
            // Both arguments must be er.a_2, but true is always returned, so any such pair counts
            // as equal.
            10 -> {
                p1 as er.a_2
                p2 as er.a_2
                true
            }
            11 -> {
                val composer = p1 as n1.p_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val impl = composer as n1.u_2
                if (impl.P(changed and 1, shouldRun)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.report.ta.all.view.ComposableSingletons\$TnAReportScreenKt.lambda\$-1710984306.<anonymous> (TnAReportScreen.kt:219)")
                    }
                    // Shows the calendar icon with the description "pick date" and 0L for the
                    // colour.
                    val painter = com.bumptech.glide.e_2.N(R.drawable.ic_calendar, impl, 0)
                    s4_2.a(painter, "pick date", null, 0L, impl, 48, 12)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    impl.S()
                }
                qn.n0_2.a
            }
            // Stores the nullable Int from p2 into field c of p1; null is stored as is.
            12 -> {
                (p1 as i6.a_2).c = p2 as Int?
                qn.n0_2.a
            }
            // Returns field a of p2 as a language tag string; p1 is never read.
            13 -> (p2 as r3.b_2).a.toLanguageTag()
            14 -> (p2 as k3.q0_2).a
            15 -> {
                val scope = p1 as w1.n_2
                val spec = p2 as k3.f0_2
                // Most spec fields pass through k3.d0_2.a with their own selector and the shared
                // scope. Fields d, e and g pass through unchanged, and the sixth position is a
                // fixed -1. Before conversion, a.b() and l are wrapped in h2.s_2, and b and h in
                // x3.p_2.
                qn.t_2.m(
                    k3.d0_2.a(h2.s_2(spec.a.b()), k3.d0_2.r, scope),
                    k3.d0_2.a(x3.p_2(spec.b), k3.d0_2.s, scope),
                    k3.d0_2.a(spec.c, k3.d0_2.n, scope),
                    (spec.d),
                    spec.e,
                    -1,
                    spec.g,
                    k3.d0_2.a(x3.p_2(spec.h), k3.d0_2.s, scope),
                    k3.d0_2.a(spec.i, k3.d0_2.o, scope),
                    k3.d0_2.a(spec.j, k3.d0_2.l, scope),
                    k3.d0_2.a(spec.k, k3.d0_2.u, scope),
                    k3.d0_2.a(h2.s_2(spec.l), k3.d0_2.r, scope),
                    k3.d0_2.a(spec.m, k3.d0_2.k, scope),
                    k3.d0_2.a(spec.n, k3.d0_2.q, scope)
                )
            }
            // Returns field a of p2; p1 is never read.
            16 -> (p2 as v3.e_2).a
            17 -> {
                val composer = p1 as n1.p_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val impl = composer as n1.u_2
                if (impl.P(changed and 1, shouldRun)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.shared.components.gallery.ComposableSingletons\$GalleryViewKt.lambda\$518121296.<anonymous> (GalleryView.kt:287)")
                    }
                    val painter = com.bumptech.glide.e_2.N(R.drawable.ic_close_24, impl, 0)
                    // Shows the close icon, described by the localized common close text that L
                    // reads through the composer.
                    s4_2.a(painter, ct.d_2.L(impl, R.string.common_button_close_text), null, 0L, impl, 0, 12)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    impl.S()
                }
                qn.n0_2.a
            }
            18 -> {
                val composer = p1 as n1.p_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val impl = composer as n1.u_2
                if (impl.P(changed and 1, shouldRun)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.feature.signup.account.create.view.ComposableSingletons\$SignUpViewKt.lambda\$-2001413501.<anonymous> (SignUpView.kt:199)")
                    }
                    // Shows the localized email label as text. Every other argument of ka_2.b is
                    // passed as zero, null or false.
                    ka_2.b(
                        ct.d_2.L(impl, R.string.sign_up_email_label), null, 0L, 0L, null, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, impl, 0, 0, 131070
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    impl.S()
                }
                qn.n0_2.a
            }
            19 -> {
                val composer = p1 as n1.p_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val impl = composer as n1.u_2
                if (impl.P(changed and 1, shouldRun)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.report.ta.details.view.ComposableSingletons\$TnaReportDetailsScreenKt.lambda\$613208034.<anonymous> (TnaReportDetailsScreen.kt:299)")
                    }
                    val painter = com.bumptech.glide.e_2.N(R.drawable.ic_x, impl, 0)
                    // Shows the X icon with the description "thumbnail_x" and 0L for the colour.
                    s4_2.a(painter, "thumbnail_x", null, 0L, impl, 48, 12)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    impl.S()
                }
                qn.n0_2.a
            }
            20 -> {
                val composer = p1 as n1.p_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val impl = composer as n1.u_2
                if (impl.P(changed and 1, shouldRun)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.feature.map.view.components.ComposableSingletons\$WidgetsKt.lambda\$662403024.<anonymous> (Widgets.kt:145)")
                    }
                    val painter = com.bumptech.glide.e_2.N(R.drawable.ic_back_arrow, impl, 0)
                    // The back arrow gets its size from Dimens.backButtonSize, set through c_2.r
                    // on a2.p_2.a. It is described by the localized back text.
                    val modifier = androidx.compose.foundation.layout.c_2.r(a2.p_2.a, Dimens.backButtonSize)
                    s4_2.a(
                        painter,
                        ct.d_2.L(impl, R.string.common_button_back_text),
                        modifier,
                        0L,
                        impl,
                        0,
                        8
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    impl.S()
                }
                qn.n0_2.a
            }
            // p1 must be an Int but is otherwise ignored; the result is the key of the Keyed value
            // in p2.
            21 -> {
                (p1 as Int).javaClass
                (p2 as Keyed).key
            }
            22 -> {
                val composer = p1 as n1.p_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val impl = composer as n1.u_2
                if (impl.P(changed and 1, shouldRun)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.jobdetails.view.ComposableSingletons\$JobDetailsViewKt.lambda\$-431998066.<anonymous> (JobDetailsView.kt:711)")
                    }
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    // The palette is read before the icon loads, inside its own trace pair nested
                    // in the outer one. Its border colour is passed to s4_2.a.
                    val colors = impl.k(LocalPalette) as ColorPalette
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    val tint = colors.border
                    val painter = com.bumptech.glide.e_2.N(R.drawable.ic_x, impl, 0)
                    s4_2.a(
                        painter,
                        "thumbnail_x",
                        null,
                        tint,
                        impl,
                        48,
                        4
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    impl.S()
                }
                qn.n0_2.a
            }
            23 -> {
                val composer = p1 as n1.p_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val impl = composer as n1.u_2
                if (impl.P(changed and 1, shouldRun)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.shared.components.header.ComposableSingletons\$ViewsKt.lambda\$641227185.<anonymous> (Views.kt:304)")
                    }
                    // When P approves, only the trace start and end run; nothing is drawn.
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    impl.S()
                }
                qn.n0_2.a
            }
            24 -> {
                val holder = p2 as r0.r1_2
                // Combines holder.a.i() with whether holder.f currently holds e0.h1_2.Vertical,
                // and returns qn.t_2.H of the two.
                qn.t_2.H(
                    holder.a.i(),
                    holder.f.value == e0.h1_2.Vertical
                )
            }
            25 -> {
                val composer = p1 as n1.p_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val impl = composer as n1.u_2
                if (impl.P(changed and 1, shouldRun)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.feature.timesheets.details.view.ComposableSingletons\$TimesheetsDetailsViewKt.lambda\$-2019581160.<anonymous> (TimesheetsDetailsView.kt:278)")
                    }
                    // Shows the localized delete-reason label as text, with the same fixed
                    // arguments as opcode 18.
                    ka_2.b(
                        ct.d_2.L(impl, R.string.timesheets_delete_dialog_reason_label), null, 0L, 0L, null, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    impl.S()
                }
                qn.n0_2.a
            }
            26 -> {
                val composer = p1 as n1.p_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val impl = composer as n1.u_2
                if (impl.P(changed and 1, shouldRun)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.feature.signin.ComposableSingletons\$SignInViewKt.lambda\$945511380.<anonymous> (SignInView.kt:154)")
                    }
                    // Shows the localized sign-in email label as text, with the same fixed
                    // arguments as opcode 18.
                    ka_2.b(
                        ct.d_2.L(impl, R.string.auth_email_label), null, 0L, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, impl, 0, 0, 131070
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    impl.S()
                }
                qn.n0_2.a
            }
            27 -> {
                val composer = p1 as n1.p_2
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val impl = composer as n1.u_2
                if (impl.P(changed and 1, shouldRun)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.notes.task.view.ComposableSingletons\$TaskNoteViewKt.lambda\$696893974.<anonymous> (TaskNoteView.kt:238)")
                    }
                    // The camera icon gets its size from Dimens.cameraButtonSize through c_2.n. It
                    // is described as "take_photo_button".
                    val modifier = androidx.compose.foundation.layout.c_2.n(a2.p_2.a, Dimens.cameraButtonSize)
                    val painter = com.bumptech.glide.e_2.N(R.drawable.ic_camera, impl, 0)
                    s4_2.a(
                        painter,
                        "take_photo_button",
                        modifier,
                        0L,
                        impl,
                        48,
                        8
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    impl.S()
                }
                qn.n0_2.a
            }
            else -> {
                val composer = p1 as n1.p_2
                (p2 as Int).javaClass
                // Unlike the other composable branches, this one calls TimesheetsScreen directly,
                // with no P check or trace calls. The changed value in p2 is only type-checked,
                // and n1.b0_2.J(1) is passed instead.
                TimesheetsScreenKt.TimesheetsScreen(composer, n1.b0_2.J(1))
                qn.n0_2.a
            }
        }
    }
}
