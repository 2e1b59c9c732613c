/*
 * Builds a StatusLayoutLambda and returns the result of scope.u, sized to the h and g values of
 * the incoming constraints with an empty map. The header gets a copy of the constraints made by
 * x3.a_2.a with mask 11.
 */
package app.gridstatus

import androidx.compose.runtime.MutableState

public class StatusMeasureRemember(
    private val widthState: MutableState<Float>,
    private val contentState: DataStatusState,
    private val heightState: MutableState<Float>,
    private val policy: DataStatusPolicy,
    private val contentPadding: i0.l1_2,
    private val content: v1.c_2,
) : (x2.w1_2, x3.a_2) -> Any? {

    override fun invoke(scope: x2.w1_2, constraints: x3.a_2): Any? {
        val headerConstraints = x3.a_2.a(constraints.a, 0, 0, 0, 0, 11)
        val raw = constraints.a
        val widthPx = x3.a_2.h(raw)
        val heightPx = x3.a_2.g(raw)
        // Arguments are positional. widthState fills the heightState slot, which receives the
        // header height. heightState fills the paddingState slot, which sets the vertical offset.
        val layout = StatusLayoutLambda(
            scope, headerConstraints, widthState, contentState, constraints, heightState, policy, contentPadding, content
        )
        return scope.u(widthPx, heightPx, emptyMap<Any?, Any?>(), layout)
    }

}
