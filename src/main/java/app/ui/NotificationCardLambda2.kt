/*
 * Draws a notification card, or forwards to another component, through one Function2 whose
 * behaviour is fixed by kind. Kind 0 lays out a full-width column with an optional title, the
 * message, and, when actions exist, a row of buttons tinted by color, each enabled from a shared
 * state value. Kind 1 passes color, the stored content and the stored state to y5.a0_2.b. The
 * model and content fields change meaning with kind, so they are cast again on each invoke.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui

import app.theme.ThemeKt
import app.theme.ThemeTypography
import app.ui3.ka_2

/**
 * model holds the NotificationCardData or the y5.s2_2 state, depending on kind. content holds the
 * enabled state or the body function.
 */
class NotificationCardLambda2 private constructor(
    val kind: Int,
    val model: Any?,
    val color: Long,
    val content: Any?
) : Function2<Any?, Any?, Any?> {

    // The first number is not used; this form always builds kind 1.
    constructor(ignored: Int, color: Long, content: Function2<*, *, *>, state: y5.s2_2) : this(1, state, color, content)

    /**
     * Builds kind 0. The enabled state is stored in content and is read afresh for every button on
     * each call.
     */
    constructor(card: NotificationCardData, color: Long, enabledState: n1.f1_2) : this(0, card, color, enabledState)

    override fun invoke(first: Any?, second: Any?): Any? {
        val kind = this.kind
        val result = Unit
        val contentValue = content
        val modelValue = model
        when (kind) {
            0 -> {
                val card = modelValue as NotificationCardData
                val enabledState: n1.e3_2 = contentValue as n1.f1_2
                val composer = first as n1.p_2
                val flags = second as Int
                val changed = (flags and 3) != 2
                val dirtyBit = flags and 1
                val composerImpl = composer as n1.u_2
                if (composerImpl.P(dirtyBit, changed)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.shared.components.NotificationCard.<anonymous>.<anonymous>.<anonymous> (NotificationScaffold.kt:278)")
                    }
                    val modifier = a2.p_2.a
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val padding = 16f
                    // Bottom padding is 16 only when there are no actions. With one or more
                    // actions it is 0, because the button row follows.
                    val columnModifier = androidx.compose.foundation.layout.a_2.p(fullWidth, 0.0f, padding, 0.0f,
                        if (card.actions.isEmpty()) padding else 0f, 5)
                    val columnPolicy = i0.y_2.a(i0.o_2.c, a2.d_2.m, composerImpl, 0)
                    val keyHash = n1.b0_2.u(composerImpl)
                    val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composerImpl.m()
                    val materializedColumn = a2.a_2.c(columnModifier, composerImpl)
                    val constructor = z2.o_2.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    val setMeasurePolicy = z2.o_2.g
                    n1.b0_2.F(setMeasurePolicy, columnPolicy, composerImpl)
                    val setLocals = z2.o_2.f
                    n1.b0_2.F(setLocals, locals, composerImpl)
                    val setKeyHash = z2.o_2.j
                    if (composerImpl.S || composerImpl.M() != compositeKey) {
                        x3.i_2.u(compositeKey, composerImpl, compositeKey, setKeyHash)
                    }
                    val setModifier = z2.o_2.d
                    n1.b0_2.F(setModifier, materializedColumn, composerImpl)
                    val title = card.title
                    // A null title still opens and closes its own group, using a different key
                    // from the titled case, so the following slots keep their positions.
                    if (title == null) {
                        composerImpl.Z(-753734584)
                        composerImpl.r(false)
                    } else {
                        composerImpl.Z(-753734583)
                        val titleModifier = androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2),
                            0.0f, 0.0f, 0.0f, 8f, 7)
                        if (n1.v_2.f()) {
                            n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                        }
                        val typography = composerImpl.k(ThemeKt.LocalTypography) as ThemeTypography
                        if (n1.v_2.f()) {
                            n1.v_2.h()
                        }
                        val style = typography.bodyMedium
                        ka_2.b(title, titleModifier, 0L, 0L, null, o3.k_2.j, null, 0L, null, 0L, 0, false, 0, 0, null, style, composerImpl,
                            196656, 0, 65500)
                        composerImpl.r(false)
                    }
                    val messageModifier = androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2)
                    val message = card.message
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.norsarix.theme.NorsarixTheme.<get-typography> (Theme.kt:141)")
                    }
                    val typography = composerImpl.k(ThemeKt.LocalTypography) as ThemeTypography
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                    ka_2.b(message, messageModifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, typography.bodyMedium, composerImpl,
                        48, 0, 65532)
                    // This group stays open across the action row and is closed by the r(false)
                    // that follows the row's if/else.
                    composerImpl.Z(-162837362)
                    val actions = card.actions
                    if (!actions.isEmpty()) {
                        composerImpl.Z(-1740825797)
                        val rowWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                        val spacing = 8f
                        val rowModifier = androidx.compose.foundation.layout.a_2.n(rowWidth, spacing, 0.0f, 2)
                        // The row reuses the constructor and the setters obtained for the column,
                        // repeating the same create-or-reuse and key-update steps.
                        val rowPolicy = i0.t1_2.a(i0.o_2.b, a2.d_2.j, composerImpl, 6)
                        val rowKeyHash = n1.b0_2.u(composerImpl)
                        val rowCompositeKey = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                        val rowLocals = composerImpl.m()
                        val materializedRow = a2.a_2.c(rowModifier, composerImpl)
                        composerImpl.d0()
                        if (composerImpl.S) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.n0()
                        }
                        n1.b0_2.F(setMeasurePolicy, rowPolicy, composerImpl)
                        n1.b0_2.F(setLocals, rowLocals, composerImpl)
                        if (composerImpl.S || composerImpl.M() != rowCompositeKey) {
                            x3.i_2.u(rowCompositeKey, composerImpl, rowCompositeKey, setKeyHash)
                        }
                        n1.b0_2.F(setModifier, materializedRow, composerImpl)
                        composerImpl.Z(568290962)
                        actions.forEachIndexed { index, item ->
                            val action = item as NotificationAction
                            val contentPadding = d1.r1_2.a_3
                            val buttonColor = this.color
                            // Button colours come from this.color and from h2.s_2.b applied to it
                            // with 0.4f.
                            val colors = d1.r1_2.c(buttonColor, h2.s_2.b(buttonColor, 0.4f), composerImpl, 1)
                            // Enabled is read from the shared state on each call, so every button
                            // shares the same enabled value.
                            val enabled = enabledState.getValue() as Boolean
                            // The click handler is rebuilt only when the card or action changes,
                            // or when nothing has been stored yet; otherwise the remembered
                            // NotificationActionClick is reused.
                            val argsChanged = composerImpl.i(card) or composerImpl.g(action)
                            var onClick = composerImpl.M()
                            if (argsChanged || onClick === n1.o_2.d) {
                                onClick = NotificationActionClick(0, card, action)
                                composerImpl.k0(onClick)
                            }
                            l8.c0_2.l(onClick as Function0<Unit>, null, enabled, colors, null,
                                v1.d_2.e(-3184916, NotificationActionLabel(action, 0), composerImpl), composerImpl, 805306368, 378)
                            // Spacers of 8 go between buttons but not after the last one, so three
                            // actions get two spacers. Each iteration still opens a keyed group
                            // and closes it with r(false).
                            if (index < actions.size - 1) {
                                composerImpl.Z(-213864281)
                                i0.e_2.d(androidx.compose.foundation.layout.c_2.r(modifier, spacing), composerImpl)
                            } else {
                                composerImpl.Z(-225765677)
                            }
                            composerImpl.r(false)
                        }
                        // This closes the Z(568290962) group; the next call closes the row node
                        // with r(true).
                        composerImpl.r(false)
                        composerImpl.r(true)
                    } else {
                        composerImpl.Z(-1751328845)
                    }
                    composerImpl.r(false)
                    // n1.v_2.h runs only when x3.i_2.y returns true.
                    if (x3.i_2.y(composerImpl, false, true)) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
                return result
            }
            else -> {
                // Every kind other than 0 lands here and expects the state and body stored by the
                // first constructor.
                val state = modelValue as y5.s2_2
                val body = contentValue as Function2<*, *, *>
                val composer = first as n1.p_2
                y5.a0_2.b(n1.b0_2.J(1), this.color, body, composer, state)
                return result
            }
        }
    }
}
