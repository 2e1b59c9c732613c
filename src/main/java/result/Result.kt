/*
 * Carries an operation's success flag with an optional error message.
 */
package result

data class Result(val success: Boolean, val error: String?)
