/*
 * Supplies composable content lambdas that run one of two bodies chosen by kind. Kind 0 builds an
 * ImageSpec and renders ImageButtonKt.ImageButton with optional leading and trailing slots and a
 * cached click action. Kind 1 either lays out a CalendarGrid for a cached CalendarModel or invokes
 * a fallback content slot, depending on the Boolean argument. Each public constructor fixes kind
 * and packs its arguments into the shared fields, so invoke must cast primary, secondary, slot and
 * dependency back to the types that constructor stored. Both bodies derive a dirty mask from
 * changed and call S() instead of their work when P returns false.
 */
package app.ui

import bindings.ScopeBindings
import calendar.CalendarGridKt
import calendar.CalendarModel
import calendar.CalendarState
import callbacks.ClickActions
import components.ImageButtonKt
import effects.DrawCallbacks
import images.ImageSpec

// Composable content lambdas for the shared image button and the calendar scaffold, selected by [kind].
class ComposeSlotLambda private constructor(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val factor: Float,
    val slot: Function3<*, *, *, *>?,
    val dependency: Any?,
) : (Any?, n1.p_2, Int) -> Unit {

    /**
     * Kind 1 layout: state goes to primary, metrics to secondary, topPadding to factor, content to
     * slot and value to dependency.
     */
    constructor(
        state: CalendarState,
        metrics: x3.c_2,
        topPadding: Float,
        content: v1.c_2,
        value: n1.f1_2,
        extraContent: v1.c_2,
    ) : this(1, state, metrics, topPadding, content, value)

    /**
     * Kind 0 layout: text becomes primary, leading becomes secondary and trailing becomes slot, so
     * the trailing slot is read from slot and the click key from dependency.
     */
    constructor(
        text: String,
        factor: Float,
        leading: Function3<*, *, *, *>?,
        trailing: Function3<*, *, *, *>?,
        key: Any?,
    ) : this(0, text, leading, factor, trailing, key)

    /**
     * Only kind 0 is matched explicitly; every other kind value, not just 1, runs the calendar
     * body.
     */
    override fun invoke(arg: Any?, composer: n1.p_2, changed: Int) {
        when (kind) {
            0 -> {
                val text = primary as String
                val leading = secondary as Function3<*, *, *, *>?
                val scope = arg as i0.x_2
                var dirty = changed
                // When changed has neither bit 2 nor bit 4 set (mask 6), g(scope) supplies one: 4
                // if it returns true, otherwise 2; for example changed 0 with g true gives dirty
                // 4.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as n1.u_2).g(scope)) 4 else 2)
                }
                // shouldRun is false only when the bits under mask 0x13 equal exactly 18 (0x12):
                // dirty 18 gives false, while dirty 4 and dirty 19 give 4 and 19, both true; bit 1
                // is passed separately as skipFlag.
                val shouldRun = (dirty and 0x13) != 18
                val skipFlag = dirty and 1
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(skipFlag, shouldRun)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.shared.components.Image.<anonymous> (Image.kt:33)")
                    }
                    // Both masks are constants: 0x60 and 2 is 0, so description is always text,
                    // and 0x60 and 0x10 is 0, so alpha is always factor.
                    val description = if ((0x60 and 2) != 0) null else text
                    val alpha = if ((0x60 and 0x10) != 0) 1.0f else factor
                    // With color -1L the packed value below is 0xffffffff or 0xffffffff00000000,
                    // which is again -1L, so all 64 bits end up set.
                    val color = -1L
                    val alignment = a2.d_2.e
                    val contentScale = x2.i_2.a
                    val spec = ImageSpec(
                        alignment,
                        description,
                        contentScale,
                        null,
                        alpha,
                        (color and 0xffffffffL) or (color shl 32),
                        "",
                    )
                    // Each Z call here is followed by r(false) on every path, so the calls stay
                    // paired whether or not a slot is present.
                    composerImpl.Z(530184107)
                    composerImpl.r(false)
                    // A null leading slot yields null content; otherwise leading is wrapped in
                    // SlotContent and passed through v1.d_2.e, and the two branches open different
                    // Z keys.
                    val leadingContent: v1.c_2?
                    if (leading == null) {
                        composerImpl.Z(530267373)
                        composerImpl.r(false)
                        leadingContent = null
                    } else {
                        composerImpl.Z(530267374)
                        leadingContent = v1.d_2.e(1793684066, SlotContent(leading, 0), composerImpl)
                        composerImpl.r(false)
                    }
                    composerImpl.Z(530335294)
                    composerImpl.r(false)
                    val trailing = slot
                    val trailingContent: v1.c_2?
                    if (trailing == null) {
                        composerImpl.Z(530448165)
                        composerImpl.r(false)
                        trailingContent = null
                    } else {
                        composerImpl.Z(530448166)
                        trailingContent = v1.d_2.e(1228546212, SecondarySlotContent(trailing, 0), composerImpl)
                        composerImpl.r(false)
                    }
                    // The click action is cached in the composer: M() returns what was last
                    // stored, and a new ClickActions(key, 2) is built and written back with k0
                    // when i(key) is true or M() gave the n1.o_2.d marker.
                    val key = dependency
                    val keyChanged = composerImpl.i(key)
                    var onClick = composerImpl.M()
                    if (keyChanged || onClick === n1.o_2.d) {
                        onClick = ClickActions(key, 2)
                        composerImpl.k0(onClick)
                    }
                    // Only the click action, a ScopeBindings over scope, the spec and the two
                    // optional slots are supplied; every other parameter position receives null.
                    ImageButtonKt.ImageButton(
                        onClick as () -> Unit,
                        null,
                        null,
                        null,
                        ScopeBindings(scope, 1),
                        null,
                        spec,
                        null,
                        null,
                        leadingContent,
                        null,
                        trailingContent,
                        composerImpl,
                        0,
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
            else -> {
                // The casts mirror the kind 1 constructor, and the lambda argument itself is the
                // Boolean that picks grid or fallback.
                val state = primary as CalendarState
                val metrics = secondary as x3.c_2
                val content = slot as v1.c_2
                val value = dependency as n1.f1_2
                val visible = arg as Boolean
                val empty = n1.o_2.d
                var dirty = changed
                // Same dirty-mask rule as kind 0, except that h(visible) is consulted for the
                // Boolean argument.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as n1.u_2).h(visible)) 4 else 2)
                }
                val shouldRun = (dirty and 0x13) != 18
                val skipFlag = dirty and 1
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(skipFlag, shouldRun)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.shared.components.calendar.CalendarScaffoldImpl.<anonymous>.<anonymous> (CalendarScaffold.kt:331)")
                    }
                    // A true argument renders the grid path; false only invokes content.
                    if (visible) {
                        composerImpl.Z(1055265892)
                        val firstDate = state.firstDate()
                        val lastDate = state.lastDate()
                        val weekView = state.isWeekView()
                        // The non-short-circuit or keeps all three comparison calls running on
                        // every pass; createModel rebuilds the model when any of them returns true
                        // or M() yields the empty marker.
                        val modelChanged = composerImpl.g(firstDate) or composerImpl.g(lastDate) or composerImpl.h(weekView)
                        var model = composerImpl.M()
                        if (modelChanged || model === empty) {
                            model = state.createModel()
                            composerImpl.k0(model)
                        }
                        val calendarModel = model as CalendarModel
                        val modifier = a2.p_2.a
                        val filled = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                        val metricsChanged = composerImpl.g(metrics)
                        var draw = composerImpl.M()
                        // Only metrics is checked here, so a change in value alone does not
                        // rebuild DrawCallbacks(11, metrics, value).
                        if (metricsChanged || draw === empty) {
                            draw = DrawCallbacks(11, metrics, value)
                            composerImpl.k0(draw)
                        }
                        // factor, which holds topPadding for this kind, goes in the second float
                        // position while the other three are 0, and 13 is passed as the trailing
                        // Int.
                        val padded = androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.ui.draw.a_2.a(filled, draw as Function1<Any?, Any?>),
                            0.0f,
                            factor,
                            0.0f,
                            0.0f,
                            13,
                        )
                        val measurePolicy = i0.s_2.d(a2.d_2.a, false)
                        val hash = n1.b0_2.u(composerImpl)
                        // Folds the 64-bit hash into an Int by xoring its upper and lower halves;
                        // for example 0x0000000100000002 gives 1 xor 2 = 3.
                        val keyHash = (hash xor (hash ushr 32)).toInt()
                        val locals = composerImpl.m()
                        val materialized = a2.a_2.c(padded, composerImpl)
                        val factory = z2.o_2.b
                        composerImpl.d0()
                        // S chooses between l(factory) and n0() before the measure policy, locals
                        // and materialized modifier are written with b0_2.F.
                        if (composerImpl.S) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.n0()
                        }
                        n1.b0_2.F(z2.o_2.g, measurePolicy, composerImpl)
                        n1.b0_2.F(z2.o_2.f, locals, composerImpl)
                        val setKeyHash = z2.o_2.j
                        // keyHash is written through x3.i_2.u when S is set or the value from M()
                        // differs from it.
                        if (composerImpl.S || composerImpl.M() != keyHash) {
                            x3.i_2.u(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        n1.b0_2.F(z2.o_2.d, materialized, composerImpl)
                        composerImpl.Z(157334785)
                        CalendarGridKt.CalendarGrid(
                            androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                            calendarModel,
                            null,
                            composerImpl,
                            6,
                            4,
                        )
                        // These three r calls close, in reverse order, the grid's Z, the group
                        // opened by d0 (hence true), and the Z at the start of the visible branch.
                        composerImpl.r(false)
                        composerImpl.r(true)
                        composerImpl.r(false)
                    } else {
                        if (visible) {
                            throw c0.h1_2.o(composerImpl, -1212886336, false)
                        }
                        // The fallback content is invoked with changed 0 inside its own Z/r pair.
                        composerImpl.Z(-1212833778)
                        content.invoke(composerImpl, 0)
                        composerImpl.r(false)
                    }
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
        }
    }
}
