/*
 * Exception holding only a message; the cause passed to AppException is null.
 */
package app.errors

public class FailureException(message: String) : AppException(message, null)
