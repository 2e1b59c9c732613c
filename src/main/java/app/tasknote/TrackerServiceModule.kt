/*
 * Bundles a work tracker and a coroutine dispatchers provider in one holder.
 */
package app.tasknote

import app.tracker.state.WorkTracker
import app.ui2.CoroutineDispatchersProvider

class TrackerServiceModule(
    val trackerService: WorkTracker,
    val dispatchersProvider: CoroutineDispatchersProvider,
)
