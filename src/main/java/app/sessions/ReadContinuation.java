/*
 * Saved frame for FavoriteProjectRepository.observeFavoriteProject that keeps a UserItem along
 * with the label and last result. Resuming sets the label's sign bit and re-enters the method.
 */
package app.sessions;

import app.reports2.UserItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
  public UserItem item;
  public int label;
  public Object result;
  public final FavoriteProjectRepository this$0;
  public ReadContinuation(FavoriteProjectRepository context, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = context;
  }
  @Override 
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.observeFavoriteProject(this);
  }
}
