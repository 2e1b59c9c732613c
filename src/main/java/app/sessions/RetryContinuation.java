/*
 * Saved frame for FavoriteProjectRepository.removeFavorite that keeps a timestamp and a UserItem
 * between suspensions. Resuming sets the label's sign bit and re-enters the method.
 */
package app.sessions;

import app.reports2.UserItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
  public Object result;
  public long timestamp;
  public UserItem item;
  public int label;
  public final FavoriteProjectRepository this$0;
  public RetryContinuation(FavoriteProjectRepository context, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = context;
  }
  @Override 
  public final Object invokeSuspend(Object result) {
    // Re-entry passes 0 as the long argument; the saved timestamp field is kept separately in this
    // frame.
    long value = 0x00;
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.removeFavorite(value, this);
  }
}
