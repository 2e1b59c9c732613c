/*
 * Screen state that carries only a visible flag next to its owning TimeTrackingState.
 */
package app.timer;

public final class VisibilityState extends ScreenState {
    public final boolean visible;

    public VisibilityState(TimeTrackingState owner, boolean visible) {
        super(owner);
        this.visible = visible;
    }
}
