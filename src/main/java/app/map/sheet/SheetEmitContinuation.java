/*
 * Continuation for FlowCollectorAdapter.emit. invokeSuspend records the value it was resumed with,
 * sets the top bit of label, then re-enters emit with a null value and this object so emit can
 * read the kept state.
 */
package app.map.sheet;

import app.dashboard.FlowCollectorAdapter;

import coroutines.Resumable;

import suspend.Continuation2;

public final class SheetEmitContinuation extends Continuation2 {
   public int label;
   public Object result;
   public final FlowCollectorAdapter this$0;

   public SheetEmitContinuation(FlowCollectorAdapter $receiver, Resumable completion) {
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
