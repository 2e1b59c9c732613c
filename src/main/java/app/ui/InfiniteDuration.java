/*
 * Duration whose shared INFINITE instance uses Long.MAX_VALUE, the largest representable timeout.
 */
package app.ui;

public final class InfiniteDuration extends DurationBase {
    public InfiniteDuration(long timeoutMillis) {
        super(timeoutMillis);
    }

    public static final InfiniteDuration INFINITE = new InfiniteDuration(Long.MAX_VALUE);

}
