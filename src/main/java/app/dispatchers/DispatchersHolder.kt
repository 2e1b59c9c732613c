/*
 * Holds one CoroutineDispatchersProvider, exposed as a plain Java field through @JvmField.
 */
package app.dispatchers

import app.ui2.CoroutineDispatchersProvider

internal class DispatchersHolder(
    @JvmField val coroutineDispatchersProvider: CoroutineDispatchersProvider,
)
