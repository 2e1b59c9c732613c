/*
 * A PhotoSource with no members of its own, shared through one INSTANCE.
 */
package app.sourcepicker;

public final class NoOpSourceHandler implements PhotoSource {

    public static final NoOpSourceHandler INSTANCE = new NoOpSourceHandler();
}
