/*
 * Holds a CoroutineDispatchersProvider as one public, read-only property.
 */
package app.schedule

import app.ui2.CoroutineDispatchersProvider

class DispatcherHolder(
    val coroutineDispatchersProvider: CoroutineDispatchersProvider
)
