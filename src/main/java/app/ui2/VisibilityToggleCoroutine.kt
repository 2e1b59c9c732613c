/*
 * Runs one of three suspend actions in a coroutine scope, selected by the opcode that each public
 * constructor fixes. The actions show or hide sheet content, animate a float to 1 or 0, or make a
 * one-time delayed request. The constructors store their arguments in payload, sink and
 * stateHolder in different orders, so each branch casts them back by position.
 */
package app.ui2

import app.lambdas.h3_2
import app.ui3.v5_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class VisibilityToggleCoroutine private constructor(
    val opcode: Int,
    val shown: Boolean,
    val payload: Any?,
    val sink: Any?,
    val stateHolder: Any?
) : suspend (CoroutineScope) -> Unit {

    constructor(animatable: a0.e_2<Float, *>, shown: Boolean, animationSpec: h3_2<Float>, onFinished: () -> Unit) :
        this(1, shown, animatable, animationSpec, onFinished)

    /**
     * The requester goes to payload, textValue to sink and loaded to stateHolder.
     */
    constructor(shown: Boolean, requester: o0.b_2?, loaded: n1.f1_2<*>, textValue: n1.f1_2<*>) :
        this(2, shown, requester, textValue, loaded)

    constructor(shown: Boolean, content: v1.c_2, sheetState: v5_2, sheetContent: n1.f1_2<*>) :
        this(0, shown, content, sheetState, sheetContent)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (opcode) {
            0 -> {
                val sheetState = sink as v5_2
                val sheetContent = stateHolder as n1.f1_2<Any?>
                // The content is set before c() so it is in place while c runs. On hide, b()
                // completes before the content is cleared, and nothing happens if the content is
                // already null.
                if (shown) {
                    sheetContent.value = payload as v1.c_2
                    sheetState.c()
                } else if (sheetContent.value != null) {
                    sheetState.b()
                    sheetContent.value = null
                }
            }
            1 -> {
                val animatable = payload as a0.e_2<Float, *>
                val target = if (shown) 1f else 0f
                // onFinished runs only after c returns; if c throws, including on cancellation, it
                // is skipped.
                animatable.c(target, sink as h3_2<Float>)
                (stateHolder as () -> Unit).invoke()
            }
            else -> {
                val loaded = stateHolder as n1.f1_2<Any?>
                // Returns early once loaded is true, when hidden, or when the text has any
                // characters, so the request happens at most once until loaded is reset.
                if (loaded.value as Boolean || !shown || ((sink as n1.f1_2<*>).value as p3.b0_2).a.d.length != 0) {
                    return
                }
                // If the coroutine is cancelled during the 100 ms delay, delay throws and loaded
                // stays false, so a later run can try again.
                delay(100L)
                val requester = payload as o0.b_2?
                if (requester != null) {
                    requester.a(null)
                }
                loaded.value = true
            }
        }
    }
}
