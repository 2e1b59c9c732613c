/*
 * Wraps a BreakItem as a Trackable whose identity is only source.id: equals and hashCode read
 * nothing else, so wrappers of two items with the same id are interchangeable as map keys.
 */
package app.tracker.state;

import app.reports2.BreakItem;

public final class BreakTrackable implements Trackable {
   public final BreakItem source;
   public final String id;

   public BreakTrackable(BreakItem source) {
      this.source = source;
      // Reading source.name makes a null source fail right here; id holds the name, not the
      // source.id used for equality.
      this.id = source.name;
   }

   @Override
   public final boolean equals(Object other) {
      boolean isBreak = other instanceof BreakTrackable;
      boolean notEqual = false;
      boolean result = notEqual;
      if(isBreak) {
         result = notEqual;
         // The cast cannot fail because instanceof passed; a null or foreign argument never
         // reaches it and yields false.
         if(((BreakTrackable)other).source.id == this.source.id) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return (int)this.source.id;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BreakTrackable(source=");
      builder.append(this.source);
      builder.append(')');
      return builder.toString();
   }
}
