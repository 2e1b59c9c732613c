package app.device;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved frame for awaitPrimaryDevice, keeping the resume label and the last result between
 * suspensions.
 */
public final class ResultContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final PrimaryDeviceRequester this$0;
  public ResultContinuation(PrimaryDeviceRequester requester, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = requester;
  }
  @Override 
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit marks this frame as resumed, so the call continues from its saved
    // label.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.awaitPrimaryDevice(this);
  }
}
