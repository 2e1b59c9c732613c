/*
 * Holds the coroutine dispatchers, core service module and tracker service that tracking code
 * needs.
 */
package app.tracking2

import app.core3.CoreServiceModule
import app.ui2.CoroutineDispatchersProvider
import com.obleza.norsarix.core.TrackerService

class TrackerDependencies(
    val coroutineDispatchersProvider: CoroutineDispatchersProvider,
    val systemServiceModuleApi: CoreServiceModule,
    val systemTrackerService: TrackerService
)
