/*
 * State for when nothing is tracked: it holds only a supportsLimits flag and always reports
 * UntrackableState.INSTANCE as its trackable, so two instances are equal exactly when their flags
 * match.
 */
package app.tracker.state;

public final class EmptyTrackerState implements TrackerState {
   public final boolean supportsLimits;

   public EmptyTrackerState(boolean supportsLimits) {
      this.supportsLimits = supportsLimits;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof EmptyTrackerState)) {
         return false;
      } else {
         EmptyTrackerState state = (EmptyTrackerState)other;
         return this.supportsLimits == state.supportsLimits;
      }
   }

   @Override
   public final Trackable getTrackable() {
      return UntrackableState.INSTANCE;
   }

   @Override
   public final int hashCode() {
      // Same values as Boolean.hashCode, 1231 for true and 1237 for false, so equal instances hash
      // alike.
      int hash;
      if(this.supportsLimits) {
         hash = 1231;
      } else {
         hash = 1237;
      }

      return hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("EmptyTrackerState(supportsLimits=");
      builder.append(this.supportsLimits);
      builder.append(')');
      return builder.toString();
   }
}
