/*
 * Suspension state for MappingCollector.emit: when resumed it records the result, marks label as
 * resumed and calls emit again with itself.
 */
package app.notification.events;

import app.ui4.MappingCollector;
import un.Continuation;
import wn.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final MappingCollector owner;

   public EmitContinuation(MappingCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit of label tells emit that this is a resumption, not a first call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
