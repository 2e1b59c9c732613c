/*
 * Collects values for one of two flows, and which constructor built the object decides how emit
 * behaves. With kind 0, each emitted String triggers a rebuild of the form's UI state, which is
 * written into a state holder. With kind 1, each item is mapped and forwarded downstream. The four
 * untyped fields are cast per kind inside emit.
 */
package app.forms2

import android.content.Context

import java.util.UUID

import app.fields.FormModel

import n1.f1_2

class FlowEmitter : jr.j_2 {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(downstream: jr.j_2, mapper: z9.i_2, request: bg.c_2, config: p9.f_2, timestamp: Long) {
        kind = 1
        first = downstream
        second = mapper
        third = request
        fourth = config
    }

    constructor(uiMapper: FormUiMapper, form: FormModel, context: Context, state: f1_2) {
        kind = 0
        first = uiMapper
        second = form
        third = context
        fourth = state
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a String even though only its arrival matters. Every emission
                // rebuilds the whole UI state from the form and context.
                value as String
                val state = fourth as f1_2
                val uiMapper = first as FormUiMapper
                val form = second as FormModel
                val context = third as Context
                state.setValue(uiMapper.toUiState(form, context))
            }
            else -> {
                // Maps each upstream value before passing it on.
                val downstream = first as jr.j_2
                val item = value as o9.k_2
                // The request's b field must be a UUID. Since downstream.emit suspends, each
                // mapped item is handed on before the next upstream value is taken.
                val mapped = z9.i_2.a(second as z9.i_2, item, (third as bg.c_2).b as UUID, fourth as p9.f_2)
                downstream.emit(mapped)
            }
        }
    }
}
