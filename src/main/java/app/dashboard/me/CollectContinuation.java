/*
 * Continuation for ReportFlowCollector.emit. invokeSuspend stores the value it was resumed with,
 * sets the top bit of label, then calls emit again with a null value and this object, so emit can
 * pick up the state kept here. L$0, L$1 and I$0 are typed slots for state held across the
 * suspension.
 */
package app.dashboard.me;

import coroutines.Resumable;

import flow.ValueCollector;

import report.ReportFlowCollector;

import suspend.Continuation2;

import widgets.WidgetSnapshot;

public final class CollectContinuation extends Continuation2 {
   public ValueCollector L$0;
   public WidgetSnapshot L$1;
   public int I$0;
   public int label;
   public Object result;
   public final ReportFlowCollector this$0;

   public CollectContinuation(ReportFlowCollector $receiver, Resumable completion) {
      super(completion);
      this.this$0 = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object p0) {
      this.result = p0;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
