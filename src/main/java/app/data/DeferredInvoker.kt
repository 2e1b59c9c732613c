/*
 * Adapts a z_2 block into a suspend function that runs it on each call.
 */
package app.data

import app.data.z_2

class DeferredInvoker(
    private val block: z_2,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = block.invoke()
}
