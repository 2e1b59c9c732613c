/*
 * Runs GetDatesWithActivityQuery once through the source's Apollo client and turns the first
 * result into a ServerResponse. Failures thrown by the flow become a single error with empty data,
 * and each error is wrapped according to whether it has a message.
 */
package app.welredor

import app.coroutine.resume.QueryError
import app.coroutine.resume.QueryResult
import app.error.NoWrappedError
import app.error.WrappedError
import app.graphql.GetDatesWithActivityQuery
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class WelreDorFetch(
    val source: WelreDorSource,
    val fromInMillis: Long,
    val toInMillis: Long
) {

    suspend operator fun invoke(scope: CoroutineScope): ServerResponse {

        val apolloClient = source.graphQlApi.apolloClient

        AppLogger.log("requesting activity for $fromInMillis, $toInMillis, UTC")

        // first() takes only the first emitted response, and catch comes before it, so a thrown
        // exception yields a result with empty data instead of propagating.
        val result = apolloClient
            .query(GetDatesWithActivityQuery(toInMillis, fromInMillis, "UTC"))
            .toFlow()
            .map { response ->
                QueryResult(
                    response.data?.activitiesDate.orEmpty(),
                    response.errors?.map { QueryError(it.message, it.path, it.extensions) }
                )
            }
            .catch { error ->
                emit(QueryResult(emptyList(), listOf(QueryError(error.message.orEmpty(), null, null))))
            }
            .first()

        // Errors without a message are reported as a generic error.
        val errors = result.errors?.map {
            // For example, an exception with a null message becomes QueryError(""), which maps to
            // NoWrappedError here.
            if (it.message.isEmpty()) NoWrappedError else WrappedError(it.message, it.extensions)
        }
        return ServerResponse(
            result.data,
            errors
        )
    }
}
