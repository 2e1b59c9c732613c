/*
 * Stateless sync event, used through its single shared INSTANCE.
 */
package app.event;

public final class StopEvent 
  implements SyncEvent {
  public static final StopEvent INSTANCE = new StopEvent();
}
