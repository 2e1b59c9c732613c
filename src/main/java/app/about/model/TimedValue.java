/*
 * FundingState that carries a timestamp and a DateRange2, both fixed when it is built.
 */
package app.about.model;

import app.reports2.DateRange2;

public final class TimedValue implements FundingState {
   public final long timestamp;
   public final DateRange2 value;

   public TimedValue(long timestamp, DateRange2 value) {
      this.timestamp = timestamp;
      this.value = value;
   }
}
