/*
 * Scope over a given coroutine context whose close cancels that context, so a use-block ends its
 * coroutines.
 */
package app.coroutines4

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

public class ClosableScope(override val coroutineContext: CoroutineContext) :
    AutoCloseable,
    CoroutineScope {

    override fun close() {
        coroutineContext.cancel()
    }
}
