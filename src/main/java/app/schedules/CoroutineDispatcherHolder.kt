/*
 * Wraps a dispatchers provider so it can be passed as one object.
 */
package app.schedules

import app.ui2.CoroutineDispatchersProvider

class CoroutineDispatcherHolder(
    val coroutineDispatchersProvider: CoroutineDispatchersProvider
)
