/*
 * Sync event holding a timestamp, a date and a count. The constructor takes the timestamp before
 * the date.
 */
package app.event;

import java.util.Date;

public final class TimedEvent implements 
  SyncEvent {
  public final Date date;
  public final long timestamp;
  public final int count;

  public TimedEvent(long timestamp, Date date, int count) {
    this.timestamp = timestamp;
    this.date = date;
    this.count = count;
  }
}
