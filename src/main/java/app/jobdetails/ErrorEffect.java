/*
 * Stateless JobDetailsEvent shared through the single INSTANCE.
 */
package app.jobdetails;

public final class ErrorEffect implements JobDetailsEvent {
    public static final ErrorEffect INSTANCE = new ErrorEffect();
}
