/*
 * Runs one of three composable bodies, chosen by lambdaId, after casting owner, payload and
 * context to the types that body needs. Id 0 draws the widget header, then a logged-out message
 * between two 16-unit spacers. Id 1 shows MapSheetContent with a click handler cached across
 * calls. Any other id shows a DurationPicker bound to a DurationEditor. Both of those bodies first
 * test the changed flags and call S() instead of drawing when the test fails.
 */
package app.dashboard3

import android.content.Context

import com.obleza.Norsarix.R

import app.actions.ActionLambda
import app.form2.DurationEditor
import app.form2.FormField2
import app.handlers.HandlerLambda
import app.listitem.ListItemScope
import app.map.sheet.MapSheetContent
import app.map.state.ProjectListState
import app.ui4.DurationPicker

// Shared body of several composable content lambdas, selected by lambdaId.
class WidgetComposeLambda(
    val owner: Any?,
    val lambdaId: Int,
    val payload: Any?,
    val context: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any id other than 0 or 1 takes the duration branch, and its casts throw
        // ClassCastException if the constructor arguments do not fit that branch.
        when (lambdaId) {
            0 -> {
                val widget = owner as DashboardWidget
                val header = payload as String
                val ctx = context as Context
                p1 as e6.f_2
                val composer = p2 as n1.p_2
                p3 as Int
                if (n1.v_2.f()) {
                    n1.v_2.i("com.obleza.android.widget.dashboard.DashboardWidget.LoggedOutContent.<anonymous> (DashboardWidget.kt:128)")
                }
                widget.Header(header, false, false, composer, 4528)
                val spacing = 16f
                es.g_2.d(e6.l_2(j6.b_2(spacing)), composer, 0)
                val textModifier = n7.a_2.l(e6.s_2(j6.d_2.a), e6.l_2(j6.c_2.a))
                val text = ctx.getString(R.string.dashboard_widget_logged_out)
                val baseStyle = DashboardPreferenceDefaults.textStyle
                if (n1.v_2.f()) {
                    n1.v_2.i("androidx.glance.GlanceTheme.<get-colors> (GlanceTheme.kt:26)")
                }
                // The composer is cast to n1.u_2, and the value it returns from k is cast to
                // d6.a_2; that value's w field is merged into baseStyle on the text call below.
                val colors = (composer as n1.u_2).k(w5.f_2.e) as d6.a_2
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
                r2.c_2.k(text, textModifier, i6.h_2.a(baseStyle, colors.w, i6.d_2(3), 110), 0, composer, 0, 8)
                es.g_2.d(e6.l_2(j6.b_2(spacing)), composer, 0)
                if (n1.v_2.f()) {
                    n1.v_2.h()
                }
            }
            1 -> {
                val result = owner as ProjectListState
                val coroutineScope = payload as gr.a0_2
                val bottomSheetState = context as mk.g0_2
                val expanded = p1 as Boolean
                val composer = p2 as n1.p_2
                var changed = p3 as Int
                val composerImpl = composer as n1.u_2
                // When bits 6 are clear, the composer is asked about expanded, and bit 4 or bit 2
                // is set from its answer; for example, changed = 0 becomes 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composerImpl.h(expanded)) 4 else 2)
                }
                // The second argument is false only when changed and 0x13 equals 18; changed = 18
                // gives false, while changed = 2 gives 2 and so true.
                if (composerImpl.P(changed and 1, (changed and 0x13) != 18)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.feature.map.view.Content2.<anonymous>.<anonymous> (MapView.kt:416)")
                    }
                    val modifier = androidx.compose.foundation.layout.c_2.u(a2.p_2.a, 1f)
                    val content = result.content
                    // The stored handler is rebuilt when any check on coroutineScope, result or
                    // bottomSheetState returns true, or when M() yields the n1.o_2.d marker;
                    // otherwise the earlier ActionLambda is reused.
                    val invalid = composerImpl.i(coroutineScope) or composerImpl.g(result) or composerImpl.g(bottomSheetState)
                    var onClick: Any? = composerImpl.M()
                    if (invalid || onClick === n1.o_2.d) {
                        onClick = ActionLambda(coroutineScope, 3, result, bottomSheetState)
                        composerImpl.k0(onClick)
                    }
                    // The last argument shifts bits 1 to 3 of changed up by 15 into 0x70000 and
                    // adds 6; for example, changed = 4 gives 0x20006 and changed = 2 gives
                    // 0x10006.
                    @Suppress("UNCHECKED_CAST")
                    MapSheetContent(
                        modifier,
                        null,
                        content,
                        onClick as () -> Unit,
                        false,
                        expanded,
                        composerImpl,
                        ((changed shl 15) and 0x70000) or 6
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    // When the P test fails, only S() runs, and nothing is passed to
                    // MapSheetContent.
                    composerImpl.S()
                }
            }
            else -> {
                val durationEditor: FormField2 = owner as DurationEditor
                @Suppress("UNCHECKED_CAST")
                val focusController = payload as (Long) -> Unit
                val normalAnimatedOffset = context as n1.e3_2<*>
                p1 as ListItemScope
                val composer = p2 as n1.p_2
                val changed = p3 as Int
                val composerImpl = composer as n1.u_2
                // Here the mask is 0x11 and the value tested against is 16; for example, changed =
                // 16 makes the second argument false, and changed = 0 makes it true.
                if (composerImpl.P(changed and 1, (changed and 0x11) != 16)) {
                    if (n1.v_2.f()) {
                        n1.v_2.i("com.obleza.android.common.forms.FormDurationField.<anonymous> (View.kt:812)")
                    }
                    val label = durationEditor.label()
                    // The value must be a Number, and toLong truncates any fraction toward zero;
                    // for example, 12.9 becomes 12.
                    val duration = (normalAnimatedOffset.value as Number).toLong()
                    // Non-positive limits fall back to the default upper bound.
                    val maxDuration = durationEditor.maxDuration().takeIf { it > 0L } ?: 316224000L
                    // The handler is rebuilt only when the check on durationEditor returns true or
                    // when M() gives the marker; a new HandlerLambda(durationEditor, 29) is then
                    // stored through k0.
                    val invalid = composerImpl.i(durationEditor) or composerImpl.g(null)
                    var onChange: Any? = composerImpl.M()
                    if (invalid || onChange === n1.o_2.d) {
                        onChange = HandlerLambda(durationEditor, 29)
                        composerImpl.k0(onChange)
                    }
                    @Suppress("UNCHECKED_CAST")
                    DurationPicker(
                        label,
                        duration,
                        maxDuration,
                        focusController,
                        onChange as (Long) -> Unit,
                        composerImpl,
                        24582
                    )
                    if (n1.v_2.f()) {
                        n1.v_2.h()
                    }
                } else {
                    composerImpl.S()
                }
            }
        }
        return Unit
    }
}
