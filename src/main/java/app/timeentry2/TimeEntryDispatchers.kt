/*
 * Holds a single CoroutineDispatchersProvider and nothing else.
 */
package app.timeentry2

import app.ui2.CoroutineDispatchersProvider

class TimeEntryDispatchers(
    val coroutineDispatchersProvider: CoroutineDispatchersProvider,
)
