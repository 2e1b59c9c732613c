/*
 * Unchecked exception type with no message or state of its own.
 */
package app.coroutines.util;

public final class ExecutionFailure extends RuntimeException {}
