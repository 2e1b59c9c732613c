/*
 * Stateless JobDetailsEvent shared through the single INSTANCE.
 */
package app.jobdetails;

public final class LoadingEffect implements JobDetailsEvent {
    public static final LoadingEffect INSTANCE = new LoadingEffect();
}
