/*
 * Continuation that, when resumed, records the value and reenters flow.emit with itself.
 */
package dashboard.team;

public final class ConsumerContinuation extends wn.c_2 {
   public Object result;
   public int state;
   public final jr.c0_2 flow;

   public ConsumerContinuation(jr.c0_2 flow, un.c_2 completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Sets only the sign bit, keeping the low bits; state 1 becomes Integer.MIN_VALUE | 1.
      this.state |= Integer.MIN_VALUE;
      return this.flow.emit((Object)null, this);
   }
}
