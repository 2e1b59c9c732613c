/*
 * Immutable state for a running break, made of timing data, an overtime flag and the break being
 * tracked. getTrackable hands the break to TrackerState callers, and equals and hashCode compare
 * all three fields by value.
 */
package app.tracker.state;

public final class BreakTrackerState implements TrackerState {
   public final TimeTrackingData timerData;
   public final boolean breakOvertime;
   public final BreakTrackable trackable;

   public BreakTrackerState(TimeTrackingData timerData, boolean breakOvertime, BreakTrackable trackable) {
      this.timerData = timerData;
      this.breakOvertime = breakOvertime;
      this.trackable = trackable;
   }

   @Override
   public final Trackable getTrackable() {
      return this.trackable;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof BreakTrackerState) {
            BreakTrackerState state = (BreakTrackerState)other;
            if(this.timerData.equals(state.timerData) && this.breakOvertime == state.breakOvertime && this.trackable.equals(state.trackable)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Uses the 31-multiplier pattern with Boolean.hashCode's 1231 and 1237; e.g. a timer hash of
      // 0 and overtime true give (0*31+1231)*31 = 38161, to which source.id is added, the same
      // number trackable.hashCode() returns.
      int partial = (this.timerData.hashCode() * 31 + (this.breakOvertime ? 1231 : 1237)) * 31;
      return (int)this.trackable.source.id + partial;
   }

   @Override
   public final String toString() {
      // The labels differ from the field names (timerTrackingData, isBreakOvertime, target), so
      // look for these in logs.
      StringBuilder builder = new StringBuilder("BreakTrackerState(timerTrackingData=");
      builder.append(this.timerData);
      builder.append(", isBreakOvertime=");
      builder.append(this.breakOvertime);
      builder.append(", target=");
      builder.append(this.trackable);
      builder.append(')');
      return builder.toString();
   }
}
