/*
 * Abstract base for a handler that has a fixed name and runs its action against an
 * AnalyticsTracker through execute.
 */
package app.analytics2;

public abstract class NamedHandler {
    public final String name;

    public abstract void execute(AnalyticsTracker analyticsTracker);

    public NamedHandler(String str) {
        this.name = str;
    }

    // The two extra arguments are ignored.
    public NamedHandler(String str, int i, int j) {
        this(str);
    }
}
