/*
 * Continuation handed to FlowEmitter.emit; on resume it stores the value, sets the sign bit of
 * state and calls emit again with itself.
 */
package dashboard.team;

import app.dashboard3.ObservableState;
import report.FlowEmitter;

public final class EmitContinuation extends wn.c_2 {
   public Object result;
   public int state;
   /**
    * collector, item and index are not set by this class.
    */
   public jr.j_2 collector;
   public ObservableState item;
   public int index;
   public final FlowEmitter flow;

   public EmitContinuation(FlowEmitter flow, un.c_2 completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.state |= Integer.MIN_VALUE;
      return this.flow.emit((Object)null, this);
   }
}
