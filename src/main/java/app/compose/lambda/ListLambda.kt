/*
 * Holds two single-argument callbacks chosen by branch, which here is the last constructor
 * argument. Branch 0 fills a lazy list with permission items, and any other branch reacts to an
 * exception by launching a snackbar retry coroutine. invoke returns Unit in both cases.
 */
package app.compose.lambda

import android.content.Context
import androidx.compose.runtime.MutableState
import app.callbacks.SnackbarRetryTask
import app.compose.ComposeLambda
import app.compose.ItemRangeChecker
import app.ui2.SnackbarManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ListLambda(
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val branch: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val state = this.p1 as PermissionsScreenState
                val expandedItems = this.p2 as ArrayList<*>
                val textResolver = this.p3 as PermissionTextResolver
                val onToggle = this.p4 as (Any?) -> Any?
                val lazyListScope = p1 as k0.k_2
                val items = state.items
                val itemKey = ComposeLambda(2)
                val size = items.size
                val key = IndexedItemLambda(0, itemKey, items)
                val contentType = ItemRangeChecker(items, 1)
                val content = LazyItemsComposable(items, expandedItems, textResolver, state, onToggle)
                // Count, key lambda, content-type lambda and row content all come from the same
                // items list, so 3 items give 3 rows whose keys come from ComposeLambda(2) called
                // with each index and item.
                lazyListScope.o(size, key, contentType, v1.c_2(2039820996, content, true))
            }
            else -> {
                val scope = this.p1 as CoroutineScope
                val snackbarManager = this.p2 as SnackbarManager
                val context = this.p3 as Context
                val errorJob = this.p4 as MutableState<Any?>
                p1 as Exception
                // The new Job replaces whatever the state held, so errorJob only reaches the
                // latest retry; the caught exception itself is not passed to the task.
                errorJob.value = scope.launch(
                    block = SnackbarRetryTask(13, snackbarManager, context, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
        return Unit
    }
}
