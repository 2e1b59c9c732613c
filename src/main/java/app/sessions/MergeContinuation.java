/*
 * Saved frame for MonitoredSitesSync.syncMonitoredSites that keeps an entries list along with the
 * label and last result. Resuming sets the label's sign bit and re-enters with a null argument.
 */
package app.sessions;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MergeContinuation extends ContinuationImpl {
  public ArrayList entries;
  public Object result;
  public int label;
  public final MonitoredSitesSync this$0;
  public MergeContinuation(MonitoredSitesSync context, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = context;
  }
  @Override 
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.syncMonitoredSites(null, this);
  }
}
