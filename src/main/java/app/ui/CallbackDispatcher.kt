/*
 * One function object serves four callbacks, chosen by kind. Each reads the four untyped
 * constructor slots and casts them to its own types, so a caller must fill the slots in the order
 * that branch casts them or the call throws ClassCastException. The coroutine branch starts one of
 * two zoom animations on a tap. The navigator branch adds a feature's graph to the NavGraphBuilder
 * passed in. The restore branch builds and returns a d1.b1_2. The transition branch picks between
 * two transition functions.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import app.core.NavigationContext
import app.feature.FeatureEntry
import app.feature.FeatureNavigator
import app.navigation.AppNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CallbackDispatcher(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The slots are reordered here: inPredictiveBack goes into arg1 and popTransition into arg2.
     * That matches the casts in the else branch, and kind is fixed to KIND_TRANSITION.
     */
    constructor(
        navigator: y6.i_2,
        popTransition: (z.r_2) -> z.u0_2,
        transition: (z.r_2) -> z.u0_2,
        inPredictiveBack: MutableState<*>,
    ) : this(navigator, inPredictiveBack, popTransition, transition, KIND_TRANSITION)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0, 1 or 2 falls through to the transition branch, not only 3.
        when (kind) {
            KIND_COROUTINE -> {
                val scope = arg0 as CoroutineScope
                val scaleState = arg1 as MutableState<Float>
                val transformState = arg2 as e0.o_2
                val offsetState = arg3 as State<*>
                // A tap at normal scale zooms in, otherwise the zoom is reset
                if (scaleState.value == 1f) {
                    scope.launch(block = a0.m1_2(2, transformState, null))
                } else {
                    scope.launch(block = ZoomResetAnimation(transformState, scaleState, offsetState, null, 0))
                }
                // This branch ignores p1 and returns Unit once both launches are queued.
                return Unit
            }

            KIND_NAVIGATOR -> {
                val feature = arg0 as FeatureEntry
                val modifier = arg1 as Modifier
                val context = arg2 as NavigationContext
                val navigator = arg3 as AppNavigator
                val builder = p1 as NavGraphBuilder
                // A new FeatureNavigator wraps the same AppNavigator on every call.
                feature.graph.contribute(modifier, FeatureNavigator(navigator), builder, context)
                return Unit
            }

            KIND_RESTORE_STATE -> {
                val density = arg0 as x3.c_2
                val animationSpec = arg1 as a0.p_2
                val confirmValueChange = arg2 as Function1<*, *>
                val hostState = arg3 as d1.r7_2
                val value = p1 as d1.c1_2
                val state = d1.b1_2(value, animationSpec, confirmValueChange, hostState)
                // Density is set on the new object after construction, before it is returned.
                state.d = density
                return state
            }

            else -> {
                val navigator = arg0 as y6.i_2
                val popTransition = arg2 as (z.r_2) -> z.u0_2
                val transition = arg3 as (z.r_2) -> z.u0_2
                val inPredictiveBack = arg1 as MutableState<*>
                val scope = p1 as z.r_2
                // The result of scope.c() must be a NavBackStackEntry whose destination is a
                // ComposeNavigator.Destination, or the cast throws.
                val destination = (scope.c() as NavBackStackEntry).destination as ComposeNavigator.Destination
                // popTransition is used when either navigator.c or inPredictiveBack holds true.
                // Only when both are false does transition run. Both values must hold Booleans.
                return if (!(navigator.c.value as Boolean) && !(inPredictiveBack.value as Boolean)) {
                    for (hierarchyDestination in qj.b_2.t(destination)) {
                    }
                    transition(scope)
                } else {
                    for (hierarchyDestination in qj.b_2.t(destination)) {
                    }
                    popTransition(scope)
                }
            }
        }
    }

    private companion object {
        const val KIND_COROUTINE = 0
        const val KIND_NAVIGATOR = 1
        const val KIND_RESTORE_STATE = 2
        const val KIND_TRANSITION = 3
    }
}
