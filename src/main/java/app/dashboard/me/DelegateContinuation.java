/*
 * Continuation for MappingCollector.emit. invokeSuspend records the value it was resumed with,
 * sets the top bit of label, then re-enters emit with a null value and this object so emit can
 * read the kept state.
 */
package app.dashboard.me;

import coroutines.Resumable;

import suspend.Continuation2;

import app.ui4.MappingCollector;

public final class DelegateContinuation extends Continuation2 {
   public int label;
   public Object result;
   public final MappingCollector this$0;

   public DelegateContinuation(MappingCollector $receiver, Resumable completion) {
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
