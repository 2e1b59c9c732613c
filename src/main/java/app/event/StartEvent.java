/*
 * Stateless sync event, used through its single shared INSTANCE.
 */
package app.event;

public final class StartEvent implements 
  SyncEvent {
  public static final StartEvent INSTANCE = 
    new StartEvent();
}
