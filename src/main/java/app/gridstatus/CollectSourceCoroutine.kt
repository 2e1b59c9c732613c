/*
 * Builds a snapshot flow from lazyState, passes it through jr.s_2 together with the data state,
 * and collects the result into a VisibilityCollector given visibleState. Its signature matches
 * ApplyFlagCoroutine's action parameter.
 */
package app.gridstatus

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import collectors.VisibilityCollector
import flows.FlowStep

public class CollectSourceCoroutine(
    private val lazyState: k0.b0_2,
) : suspend (State<*>, MutableState<Boolean>) -> Unit {

    override suspend fun invoke(data: State<*>, visibleState: MutableState<Boolean>) {
        val source = snapshotFlow(SnapshotSource(lazyState, 0))
        val stepped = jr.s_2.n(FlowStep(9), source)
        jr.s_2.o(jr.o0_2(stepped, data, 2)).collect(VisibilityCollector(visibleState, 9))
    }

}
