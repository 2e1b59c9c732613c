/*
 * Carries activity dates from the server, plus errors, which are null when the response reported
 * none.
 */
package app.welredor

import java.util.Date

data class ServerResponse(
    val data: List<Date>,
    val errors: List<Throwable>?
)
