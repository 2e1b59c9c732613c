/*
 * Continuation for MultiFlowCollector.emit: resuming records the value, sets the sign bit of state
 * and calls source.emit again with itself as continuation.
 */
package dashboard.team;

import app.flow2.MultiFlowCollector;

public final class ProducerContinuation extends wn.c_2 {
   public Object result;
   public int state;
   public final MultiFlowCollector source;

   public ProducerContinuation(MultiFlowCollector source, un.c_2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.state |= Integer.MIN_VALUE;
      return this.source.emit((Object)null, this);
   }
}
