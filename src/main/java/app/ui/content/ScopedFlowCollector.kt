package app.ui.content

import app.lambdas.c3
import android.content.Context
import app.form2.FormInputField
import app.formvalues.FieldValueResolver
import gr.j1_2
import kotlin.jvm.internal.i0_2
import n1.f1_2

// Mode 0 refreshes a form field's state on each emitted value; any other mode runs the
// latest-value transform, restarting the block for every new value.
class ScopedFlowCollector(
    val owner: Any?,
    val scope: Any?,
    val target: Any?,
    val flow: Any?,
    val mode: Int,
) : jr.j_2<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The emitted string is only cast, and any other type throws here. The new state
                // comes from the resolver, field and context, not from the value itself.
                value as String
                val state = flow as f1_2<Any?>
                val resolver = owner as FieldValueResolver
                val field = scope as FormInputField
                val context = target as Context
                state.value = resolver.resolve(field, context)
            }
            else -> {
                // Cancel the block started for the previous value and wait for it before launching the next one.
                val jobRef = owner as i0_2<Any?>
                // This is null on the first emission, so nothing is cancelled then.
                val previous = jobRef.c as j1_2?
                if (previous != null) {
                    previous.i(kr.k_2("Child of the scoped flow was cancelled"))
                    previous.X()
                }
                // The new job is stored back in jobRef, so the next emission finds it and cancels
                // it.
                jobRef.c = gr.d0_2.y(
                    scope as gr.a0_2,
                    null,
                    gr.b0_2.UNDISPATCHED,
                    c3(target as kr.i_2<*, *>, flow as jr.j_2<*>, value, null, 11),
                    1,
                )
            }
        }
    }
}
