/*
 * Suspension state for EventCollector.awaitResult: when resumed it stores the result and re-enters
 * awaitResult with itself, so the call can continue where it stopped.
 */
package accountconfirm2;

import app.ui2.EventCollector;
import un.Continuation;
import wn.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final EventCollector owner;

   public LoadContinuation(EventCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label so that awaitResult sees a resumed continuation rather than a
      // fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.awaitResult(null, this);
   }
}
