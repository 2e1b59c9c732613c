/*
 * Saves the anchor, pointer scope and scope of es.g_2.i across a suspension, and re-enters
 * es.g_2.i with this object when resumed.
 */
package app.compose.lambdas;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnchorContinuation extends ContinuationImpl {
   public r0.f1_2 anchor;
   public int label;
   public t2.t_2 pointerScope;
   public t2.g0_2 scope;
   public Object result;

   public AnchorContinuation(Continuation completion) {
      super(completion);
   }

   // Resumes the suspended call with the given result.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR sets only the sign bit to flag the resume and keeps the lower bits of label intact.
      this.label |= Integer.MIN_VALUE;
      return es.g_2.i(null, null, null, this);
   }
}
