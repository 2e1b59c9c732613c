/*
 * Common type for tracker states, each naming the Trackable it concerns.
 */
package app.tracker.state;

public interface TrackerState {
   Trackable getTrackable();
}
