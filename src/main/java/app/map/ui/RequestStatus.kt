/*
 * A request status: its message plus error, critical and in-progress flags.
 */
package app.map.ui

data class RequestStatus(
    val message: String,
    val isError: Boolean,
    val isCritical: Boolean,
    val isInProgress: Boolean,
)
