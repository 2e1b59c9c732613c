/*
 * For each FormController, emits its fields through snapshotFlow, which re-reads them whenever the
 * Compose state they read changes.
 */
package app.timeentry2

import androidx.compose.runtime.snapshotFlow
import app.form2.FormController
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FormLoadLambda : suspend (FlowCollector<Any?>, FormController) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: FormController) {
        // snapshotFlow does not complete on its own, so this runs until transformLatest cancels
        // it.
        collector.emitAll(snapshotFlow { value.fields })
    }
}
