/*
 * Outcome of an update flow, with an optional error that explains a failure.
 */
package app.appupdate

data class AppUpdateResult(val success: Boolean, val error: Exception? = null)
