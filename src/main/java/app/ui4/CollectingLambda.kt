/*
 * Starts collecting a Compose snapshotFlow over ValueSupplier(state, 0) through jr.s_2.l with a
 * ScrollToItemCollector, but only when enabled was true at construction.
 */
package app.ui4

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

internal class CollectingLambda(
    private val enabled: Boolean,
    private val state: k0.b0_2,
    private val onResult: (PagedListState) -> Unit,
    private val index: Int,
    private val flow: n1.f1_2<PagedList<MemberSorting?>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The coroutineScope argument is not read here.
        if (enabled) jr.s_2.l(
            snapshotFlow(ValueSupplier(state, 0)),
            ScrollToItemCollector(onResult, index, state, flow)
        )
    }
}
