/*
 * Value holder for an AppLocation. Equality and the hash depend only on the location, and the
 * fixed ACTIVE type is mixed into the hash.
 */
package app.notification.events;

import applocation.AppLocation;

/**
 * A tracked location; its type is always {@link TrackingState#ACTIVE}.
 */
public final class TrackedLocation {
   public final AppLocation location;

   public TrackedLocation(AppLocation location) {
      this.location = location;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrackedLocation)) {
         return false;
      } else {
         TrackedLocation that = (TrackedLocation)other;
         return this.location.equals(that.location);
      }
   }

   @Override
   public final int hashCode() {
      int locationHash = this.location.hashCode();
      // A location hash of 2 gives 62 plus ACTIVE's hash; equal locations therefore always give
      // equal hashes.
      return locationHash * 31 + TrackingState.ACTIVE.hashCode();
   }

   @Override
   public final String toString() {
      TrackingState type = TrackingState.ACTIVE;
      return "TrackedLocation(location=" + this.location + ", type=" + type + ')';
   }
}
