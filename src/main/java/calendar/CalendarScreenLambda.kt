/*
 * Stores seven untyped captured values and a variant number, and on invoke casts them to the types
 * that variant needs before emitting content. The secondary constructor fixes the variant at 1 and
 * maps its typed arguments onto the shared fields. Field names such as primary, target or extra
 * therefore mean different things in each branch. Every branch reads the low bits of the changed
 * flags and emits its content only when impl.P returns true; otherwise it calls impl.S().
 */
package calendar

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import app.ui2.ComponentHandler
import shared.DeviceData

/**
 * Composable content shared by several screens, picked by [variant]:
 * 0 renders the calendar column, 1 renders the calendar screen scaffold,
 * any other value renders the task description.
 */
class CalendarScreenLambda(
    properties: Any?,
    primary: Any?,
    target: Any?,
    listState: Any?,
    callback: Any?,
    extra: Any?,
    variant: Int
) : fo.m {
    /**
     * Selects the branch in invoke. If the stored values do not match what that branch casts them
     * to, invoke fails with ClassCastException.
     */
    @JvmField val variant: Int = variant
    @JvmField val primary: Any? = primary
    @JvmField val callback: Any? = callback
    @JvmField val target: Any? = target
    @JvmField val extra: Any? = extra
    @JvmField val properties: Any? = properties
    @JvmField val listState: Any? = listState

    /**
     * Variant 1 mapping: topBarState goes to primary, content to callback, calendarState to
     * target, and scope to extra. properties and listState keep their own fields.
     */
    constructor(
        topBarState: d1.b1_2,
        content: v1.c_2,
        calendarState: DateRangeState,
        scope: gr.a0_2,
        properties: CalendarProperties,
        listState: k0.b0_2
    ) : this(properties, topBarState, calendarState, listState, content, scope, 1)

    /**
     * p0 is cast to the composer and p1 to the Int changed flags. Every branch returns Unit.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (variant) {
            0 -> {
                val calendarProperties = properties as CalendarProperties
                val overlayState = primary as n1.e3_2
                val calendarState = target as DateRangeState
                val lazyListState = listState as k0.b0_2
                val onDateSelected = callback as Function1<*, *>
                val styles = extra as DeviceData
                val composer = p0 as n1.p_2
                val changed = p1 as Int
                // False only when the low two bits equal 2. For example, changed 2 or 6 gives
                // false, while 3 gives true.
                val shouldCompose = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer as n1.u_2
                if (impl.P(forceFlag, shouldCompose)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.shared.components.calendar.CalendarScaffoldImpl.<anonymous> (CalendarScaffold.kt:288)")
                    }
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val measurePolicy = i0.y_2.a(i0.o_2.c, a2.d_2.m, impl, 0)
                    val keyHash = n1.b0_2.u(impl)
                    // The hash is XORed with itself shifted right by 32 and then truncated to Int.
                    // For example, 0x1_00000002 gives 3.
                    val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = impl.m()
                    val materialized = a2.a_2.c(fillMaxSize, impl)
                    val constructor = z2.o_2.b
                    // impl.d0() runs first. Then the impl.S check chooses between
                    // impl.l(constructor) and impl.n0(), and only after that do the F calls pass
                    // the measure policy, local map and modifier, in that order.
                    impl.d0()
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.n0()
                    }
                    n1.b0_2.F(z2.o_2.g, measurePolicy, impl)
                    n1.b0_2.F(z2.o_2.f, localMap, impl)
                    val setCompositeKey = z2.o_2.j
                    // The composite key is passed on only when impl.S is true or impl.M() differs
                    // from compositeKey, so an unchanged key skips the call.
                    if (impl.S || impl.M() != compositeKey) {
                        x3.i_2.u(compositeKey, impl, compositeKey, setCompositeKey)
                    }
                    n1.b0_2.F(z2.o_2.d, materialized, impl)
                    val modifier = a2.p_2.a
                    // WeekDaysHeader and the c4.a_2.c call below both start from the same modifier
                    // chain, built with 1.0f and fd.o_2.f(impl).a.a. The second call adds fd.a_2.e
                    // on top.
                    WeekDaysHeader(
                        androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                            fd.o_2.f(impl).a.a, 0.0f, 2
                        ),
                        calendarProperties, impl, 0
                    )
                    c4.a_2.c(
                        androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                                fd.o_2.f(impl).a.a, 0.0f, 2
                            ),
                            0.0f, 0.0f, 0.0f, fd.a_2.e, 7
                        ),
                        0L, 1, 0.0f, impl, 384, 10
                    )
                    // overlayState.value must hold a Boolean, or the cast throws. When it is true,
                    // content is built from calendarState, lazyListState, calendarProperties,
                    // onDateSelected and styles. impl.Z gets a different number in each branch,
                    // and both branches then reach the same impl.r(false) and impl.r(true) calls.
                    if (overlayState.value as Boolean) {
                        impl.Z(977221040)
                        val indication: androidx.compose.material.f_2 = d1.t6_2.a(0.0f, 2, fd.o_2.e(impl).a, false)
                        n1.b0_2.a(
                            androidx.compose.foundation.c_2.a.a(indication),
                            v1.d_2.e(814497172, d1.c5_2(calendarState, lazyListState, calendarProperties, onDateSelected, styles), impl),
                            impl, 56
                        )
                    } else {
                        impl.Z(965612563)
                    }
                    impl.r(false)
                    impl.r(true)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    impl.S()
                }
                return Unit
            }
            1 -> {
                val topBarState = primary as d1.b1_2
                val content = callback as v1.c_2
                val calendarState = target as DateRangeState
                val scope = extra as gr.a0_2
                val calendarProperties = properties as CalendarProperties
                val lazyListState = listState as k0.b0_2
                val composer = p0 as n1.p_2
                val changed = p1 as Int
                val shouldCompose = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer as n1.u_2
                if (impl.P(forceFlag, shouldCompose)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.shared.components.calendar.CalendarScaffoldImpl.<anonymous> (CalendarScaffold.kt:234)")
                    }
                    // topBarState.c() and the literal "screen_title" are passed along with a
                    // content lambda. That lambda captures the content, calendarState, scope,
                    // calendarProperties and lazyListState.
                    qn.f_2.b(
                        topBarState.c(), null, null, "screen_title",
                        v1.d_2.e(658827988, cj.i_2(content, calendarState, scope, calendarProperties, lazyListState, 1), impl),
                        impl, 27648, 6
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    impl.S()
                }
                return Unit
            }
            else -> {
                // In this branch properties holds the modifier, primary the text, target the
                // Context, listState the scope, callback the handler, and extra the expanded
                // state.
                val modifier = properties as a2.s_2
                val text = primary as String
                val context = target as Context
                val scope = listState as gr.a0_2
                val handler = callback as ComponentHandler
                val expandedState = extra as n1.f1_2
                val composer = p0 as n1.p_2
                val changed = p1 as Int
                val shouldCompose = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer as n1.u_2
                if (impl.P(forceFlag, shouldCompose)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.taskdetails.view.Description.<anonymous> (TaskDetailsView.kt:313)")
                    }
                    // The incoming modifier is extended with fd.a_2.g before it reaches the
                    // rich-text call below.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, fd.a_2.g, 1)
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.taskdetails.view.<get-DescriptionRichTextStyle> (TaskDetailsView.kt:468)")
                    }
                    // The code-block background, code-span text colour and code-span background
                    // are fixed long constants. Only the link colour comes from the theme.
                    val codeBackground = h2.l0_2.d(4294441209L)
                    val shape = h2.l0_2.a
                    val codeModifier = androidx.compose.foundation.a_2.b(a2.p_2.a, codeBackground, shape)
                    val codeBlockStyle = kb.n_2(null, codeModifier, null, null)
                    val codeColor = h2.l0_2.d(4291241294L)
                    val codeWeight = o3.k_2.j
                    val codeSpanBackground = h2.l0_2.d(4294570740L)
                    val codeSpanStyle = k3.f0_2(
                        codeColor, 0L, codeWeight, null, null, o3.p_2.c, null, 0L, null, null, null,
                        codeSpanBackground, null, null, 63450
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-colors> (Theme.kt:136)")
                    }
                    // Theme colours are read through impl.k(fd.r_2.a) and cast to fd.d_2. Their a
                    // field becomes the link colour.
                    val colors = impl.k(fd.r_2.a) as fd.d_2
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    val linkColor = colors.a
                    val linkStyle = k3.f0_2(
                        linkColor, 0L, null, null, null, null, null, 0L, null, null, null,
                        0L, v3.l_2.c, null, 61438
                    )
                    val stringStyle = lb.r_2(null, null, null, null, null, null, codeSpanStyle, linkStyle)
                    // A new al.a_2 is created and passed to impl.k0 only when impl.M() returns
                    // n1.o_2.d. Any other returned value is cast and used directly as the link
                    // handler.
                    var cached = impl.M()
                    if (cached === n1.o_2.d) {
                        cached = al.a_2(7, 0.toByte())
                        impl.k0(cached)
                    }
                    val linkHandler = cached as fo.m
                    val richTextStyle = kb.h1_2.a(kb.h1_2.i, null, linkHandler, codeBlockStyle, stringStyle, 109)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    // The content lambda captures the text, context, scope, handler and
                    // expandedState, and is rendered with the padded modifier and the rich-text
                    // style built above.
                    ct.d_2.g(
                        paddedModifier, richTextStyle,
                        v1.d_2.e(850575209, cj.e_2(text, context, scope, handler, expandedState, 3), impl),
                        impl, 384, 0
                    )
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
