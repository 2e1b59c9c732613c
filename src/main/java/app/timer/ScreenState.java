/*
 * Base for timer screen states; it keeps a reference to the owning TimeTrackingState.
 */
package app.timer;

public abstract class ScreenState {

    public final TimeTrackingState owner;

    public ScreenState(TimeTrackingState owner) {
        this.owner = owner;
    }

}
