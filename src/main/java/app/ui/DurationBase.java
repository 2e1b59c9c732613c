/*
 * Base type that holds one immutable timeout in milliseconds for its subclasses.
 */
package app.ui;

public abstract class DurationBase {
    public final long timeoutMillis;

    public DurationBase(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

}
