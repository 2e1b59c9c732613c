/*
 * Duration with a fixed timeoutMillis of 4000, shared as DEFAULT.
 */
package app.ui;

public final class DefaultDuration extends DurationBase {


    public static final DefaultDuration DEFAULT = new DefaultDuration(4000);

    public DefaultDuration(long timeoutMillis) {
        super(timeoutMillis);
    }

}
