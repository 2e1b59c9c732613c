/*
 * Field-less Trackable singleton that EmptyTrackerState returns when nothing is tracked.
 */
package app.tracker.state;

public final class UntrackableState implements Trackable {
   public static final UntrackableState INSTANCE = new UntrackableState();
}
