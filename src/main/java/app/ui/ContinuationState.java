/*
 * Continuation for ItemLoader.loadItem whose public fields hold its working values between
 * suspensions. invokeSuspend stores the resumed result and marks label. It then calls loadItem
 * again with null arguments and this object, so on that call loadItem receives its state only
 * through this continuation.
 */
package app.ui;

import app.suspend.ContinuationImpl;
import app.sync.MutexHandle;

import java.util.List;

public final class ContinuationState extends ContinuationImpl {
  public int page;
  public MutexHandle source;
  public DurationBase timeout;
  public String title;
  public String subtitle;
  public List items;

  public Object result;
  public final ItemLoader owner;

  // Current label for state machine
  public int label;

  public ContinuationState(ItemLoader outerInstance, ContinuationImpl completion) {
    super(completion);
    this.owner = outerInstance;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit and keeps the lower bits, so a label of 2 becomes Integer.MIN_VALUE + 2
    // and turns negative.
    this.label |= Integer.MIN_VALUE;
    return this.owner.loadItem((MutexHandle)null, (String)null, (String)null, (DurationBase)null, this);
 }
}
