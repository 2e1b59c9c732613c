/*
 * Builds a cold flow that fetches calendar pairs for the from–to range on the provider's IO
 * dispatcher, logs any errors, then emits the data once.
 */
package app.activitycalendar

import app.welredor.WelreDorFetch
import app.welredor.Output
import app.logging.AppLogger
import app.network.NetworkError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal fun loadCalendarFlow(interactor: ServerInteractorHolder, from: Long, to: Long): Flow<List<Pair<Long?, Long>>?> {
    return flow {
        val result: Output<List<Pair<Long?, Long>>> =
            withContext(interactor.serverInteractorModuleApi.dispatchersProvider.io()) {
                WelreDorFetch(interactor.serverInteractorModuleApi, from, to)
            }

        // Errors are only logged; the flow still emits whatever data came back, which may be null.
        // The first error that has a cause supplies the logged throwable.
        result.errors?.let { errors ->
            val message = errors.joinToString(separator = ",", transform = NetworkError::toLogString)

            AppLogger.d(errors.firstNotNullOfOrNull(NetworkError::cause), "ActivityCalendar error occurred: $message")
        }

        emit(result.data)
    }
}
