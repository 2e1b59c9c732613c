/*
 * Value object for a tracking limit: a description, whether it is reached, and a list of details.
 * equals and hashCode cover all three fields, so instances with equal strings and element-wise
 * equal lists compare equal.
 */
package app.tracker.state;

import app.coroutines2.MiscHelpers;

import java.util.ArrayList;

public final class TrackerLimits {
   public final String limitInfo;
   public final boolean isReached;
   public final ArrayList limitDetails;

   /**
    * The list is stored by reference; a null limitInfo or limitDetails makes equals and hashCode
    * throw NullPointerException.
    */
   public TrackerLimits(String limitInfo, boolean isReached, ArrayList limitDetails) {
      this.limitInfo = limitInfo;
      this.isReached = isReached;
      this.limitDetails = limitDetails;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof TrackerLimits) {
            TrackerLimits limits = (TrackerLimits)other;
            if(this.limitInfo.equals(limits.limitInfo) && this.isReached == limits.isReached && this.limitDetails.equals(limits.limitDetails)) {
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
      int infoHash = this.limitInfo.hashCode();
      int reachedHash;
      if(this.isReached) {
         reachedHash = 1231;
      } else {
         reachedHash = 1237;
      }

      // With h the string hash and isReached true this is (h*31+1231)*31 plus the list hash, which
      // ArrayList derives from its elements in order.
      return this.limitDetails.hashCode() + (infoHash * 31 + reachedHash) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("TrackerLimits(limitInfo=");
      builder.append(this.limitInfo);
      builder.append(", isReached=");
      builder.append(this.isReached);
      builder.append(", limitDetails=");
      // Hands the closing ")" and the details list to MiscHelpers.appendListAndSuffix and returns
      // its string.
      return MiscHelpers.appendListAndSuffix(")", builder, this.limitDetails);
   }
}
