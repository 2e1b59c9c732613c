/*
 * Provides two slot bodies chosen by kind, both reading their inputs from the four untyped
 * constructor fields. Kind 0 emits one box around the children lambda passed as p1 and animates
 * that box's scale and alpha according to isVisible through two effects started with n1.b0_2.g;
 * any other kind turns a date state into a DatePickerField. Every cached object follows the same
 * steps: the value from M is replaced by a fresh one, stored with k0, when an i, h or g check on
 * its inputs is true or M returned n1.o_2.d.
 */
package app.ui

import app.form2.DatePickerField
import app.form2.DateTimeEditor
import java.text.DateFormat
import java.util.Date

// Content slots; [kind] 0 shows an animated notification item, any other value a date form row.
class SlotLambda(
    val dropdownSections: Any?,
    val size: Any?,
    val elementPlaceable: Any?,
    val menuZMediator: Any?,
    val kind: Int
) : (Any?, n1.p_2, Int) -> Unit {

    override fun invoke(
        p1: Any?,
        p2: n1.p_2,
        p3: Int
    ) {
        when (kind) {
            0 -> {
                val item = dropdownSections as ItemState
                val currentItem = size as ItemState
                val items = elementPlaceable as ArrayList<*>
                val holder = menuZMediator as ResultHolder
                @Suppress("UNCHECKED_CAST")
                val children = p1 as (n1.p_2, Int) -> Unit
                // If p3 has neither bit of 6 set, 4 or 2 is added depending on i(children), before
                // the skip test below reads the bits.
                var changed = p3
                val empty = n1.o_2.d
                if ((changed and 6) == 0) {
                    changed = changed or if ((p2 as n1.u_2).i(children)) 4 else 2
                }
                // False only when the bits under 0x13 equal exactly 18: changed 0x12 gives 18 and
                // the else branch calls S, while 0x13 or 0x14 give other values and compose.
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = p2 as n1.u_2
                if (composerImpl.P(changed and 1, shouldCompose)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.android.shared.components.FadeInFadeOutWithScale.<anonymous>.<anonymous> (NotificationScaffold.kt:408)")
                    }
                    val isVisible = item == currentItem
                    // A visible item waits 75 before a 150-long animation unless the list from
                    // rn.r_2.i0(items) has exactly one entry; a hidden item animates for 75 with
                    // no delay.
                    var delay = 75
                    val duration = if (isVisible) 150 else 75
                    if (!isVisible || rn.r_2.i0(items).size == 1) {
                        delay = 0
                    }
                    val opacityEasing = a0.f0_2.c
                    val opacitySpec = a0.h3_2(duration, delay, opacityEasing)
                    val finishInvalid = composerImpl.i(item) or composerImpl.i(holder)
                    var cachedFinish = composerImpl.M()
                    if (finishInvalid || cachedFinish === empty) {
                        // The finish callback is rebuilt only when i(item) or i(holder) is true,
                        // so the same object reaches the alpha effect's check below.
                        cachedFinish = ActionLambda4(0, item, holder)
                        composerImpl.k0(cachedFinish)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onAnimationFinish = cachedFinish as () -> Unit
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.android.shared.components.animatedOpacity (NotificationScaffold.kt:490)")
                    }
                    var cachedAlpha = composerImpl.M()
                    if (cachedAlpha === empty) {
                        // Starts at 0 for a visible item and 1 for a hidden one; this start value
                        // is used only when M returned the empty marker, later passes reuse the
                        // stored object.
                        cachedAlpha = a0.f_2.a(if (!isVisible) 1.0f else 0.0f)
                        composerImpl.k0(cachedAlpha)
                    }
                    val alpha = cachedAlpha as a0.e_2
                    val alphaInvalid = composerImpl.i(alpha) or composerImpl.h(isVisible) or
                            composerImpl.i(opacitySpec) or composerImpl.g(onAnimationFinish)
                    var cachedAlphaEffect = composerImpl.M()
                    if (alphaInvalid || cachedAlphaEffect === empty) {
                        // The effect receives onAnimationFinish, so a new callback from the step
                        // above also forces a new effect object; the scale effect below gets null
                        // in that position.
                        val alphaEffect = FadeCoroutine(alpha, isVisible, opacitySpec, onAnimationFinish, null)
                        composerImpl.k0(alphaEffect)
                        cachedAlphaEffect = alphaEffect
                    }
                    n1.b0_2.g(cachedAlphaEffect as Function2<*, *, *>, isVisible, composerImpl)
                    val alphaState = alpha.c
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    val scaleEasing = a0.f0_2.a
                    val scaleSpec = a0.h3_2(duration, delay, scaleEasing)
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.android.shared.components.animatedScale (NotificationScaffold.kt:506)")
                    }
                    var cachedScale = composerImpl.M()
                    if (cachedScale === empty) {
                        // Initial scale is 0.8 for a visible item and 1 for a hidden one, stored
                        // once just like the alpha.
                        cachedScale = a0.f_2.a(if (!isVisible) 1.0f else 0.8f)
                        composerImpl.k0(cachedScale)
                    }
                    val scale = cachedScale as a0.e_2
                    val scaleInvalid = composerImpl.i(scale) or composerImpl.h(isVisible) or composerImpl.i(scaleSpec)
                    var cachedScaleEffect = composerImpl.M()
                    if (scaleInvalid || cachedScaleEffect === empty) {
                        val scaleEffect = SuspendComposeLambda(scale, isVisible, scaleSpec, null, 0)
                        composerImpl.k0(scaleEffect)
                        cachedScaleEffect = scaleEffect
                    }
                    n1.b0_2.g(cachedScaleEffect as Function2<*, *, *>, isVisible, composerImpl)
                    val scaleState = scale.c
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    // Both axes read the same state, so the scale is always uniform.
                    val scaleX = (scaleState.d.value as Number).toFloat()
                    val scaleY = (scaleState.d.value as Number).toFloat()
                    val alphaValue = (alphaState.d.value as Number).toFloat()
                    val layerModifier = androidx.compose.ui.graphics.a_2.c(
                        a2.p_2.a, scaleX, scaleY, alphaValue,
                        0.0f, null, 524280
                    )
                    val semanticsInvalid = composerImpl.i(item)
                    var cachedSemantics = composerImpl.M()
                    if (semanticsInvalid || cachedSemantics === empty) {
                        cachedSemantics = a1.o_2(item, 2)
                        composerImpl.k0(cachedSemantics)
                    }
                    // The semantics lambda a1.o_2(item, 2) is rebuilt only when i(item) is true
                    // and is attached on top of the layer modifier.
                    val semanticsModifier = h3.n_2.a(layerModifier, false, cachedSemantics as Function1<*, *>)
                    val measurePolicy = i0.s_2.d(a2.d_2.a, false)
                    val keyHash = n1.b0_2.u(composerImpl)
                    // Same 64-bit to Int fold as above, e.g. 0x0000000100000002 becomes 3.
                    val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composerImpl.m()
                    val materialized = a2.a_2.c(semanticsModifier, composerImpl)
                    val factory = z2.o_2.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.n0()
                    }
                    n1.b0_2.F(z2.o_2.g, measurePolicy, composerImpl)
                    n1.b0_2.F(z2.o_2.f, localMap, composerImpl)
                    val setKeyHash = z2.o_2.j
                    if (composerImpl.S || composerImpl.M() != compositeKey) {
                        x3.i_2.u(compositeKey, composerImpl, compositeKey, setKeyHash)
                    }
                    n1.b0_2.F(z2.o_2.d, materialized, composerImpl)
                    // Children receive only the bits of changed under 0xe, e.g. 0x17 becomes 6.
                    children(composerImpl, changed and 0xe)
                    // One r(true) matches the single node started with d0 above.
                    composerImpl.r(true)
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
            else -> {
                val fragmentManager = dropdownSections as androidx.fragment.app.o0_2
                val dateFormat = size as DateFormat
                val editor = elementPlaceable as DateTimeEditor
                val dateState = menuZMediator as n1.e3_2
                // Reads p3 directly: false only when the bits under 0x11 equal 16, e.g. p3 of
                // 0x10.
                val shouldCompose = (p3 and 0x11) != 16
                val composerImpl = p2 as n1.u_2
                if (composerImpl.P(p3 and 1, shouldCompose)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.example.android.common.forms.FormDateField.<anonymous> (View.kt:586)")
                    }
                    // A null state value falls back to the current time via Date().
                    val value = dateState.value as Date? ?: Date()
                    val invalid = composerImpl.i(editor) or composerImpl.g(null)
                    var cachedOnChange = composerImpl.M()
                    if (invalid || cachedOnChange === n1.o_2.d) {
                        // The change callback a0.h1_2(editor, 28) is rebuilt when i(editor) or
                        // g(null) is true, or when M returned n1.o_2.d.
                        cachedOnChange = a0.h1_2(editor, 28)
                        composerImpl.k0(cachedOnChange)
                    }
                    DatePickerField(value, false, fragmentManager, dateFormat, cachedOnChange as Function1<*, *>, composerImpl, 6, 4)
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
